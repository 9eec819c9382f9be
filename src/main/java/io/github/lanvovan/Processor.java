/*
 * Starts the RPC server on the configured port when Spring supplies the application context, then
 * registers each bean annotated with RpcProvider with the shared RpcRegister, using that
 * annotation's name.
 */
package io.github.lanvovan;

import io.github.lanvovan.annotation.RpcProvider;
import io.github.lanvovan.server.RpcRegister;
import io.github.lanvovan.server.Server;

import org.springframework.aop.support.AopUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class Processor implements ApplicationContextAware {

    @Value("${rpc.port}")
    private int port;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        Server server = new Server(port);
        server.start();
        // AopUtils.getTargetClass looks past Spring proxies, so the annotation is read from the
        // bean's own class; a provider with no name set registers under the empty default.
        applicationContext.getBeansWithAnnotation(RpcProvider.class).values()
                .forEach((bean)-> RpcRegister.INSTANCE.register(bean,AopUtils.getTargetClass(bean).getAnnotation(RpcProvider.class).name()));
    }
}
