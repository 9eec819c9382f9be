/*
 * Runs an end-to-end call: it starts a Spring context with Processor and the provider class, then
 * calls echo through a proxy on localhost.
 */
package io.github.lanvovan;

import io.github.lanvovan.annotation.RpcClient;
import io.github.lanvovan.annotation.RpcProvider;
import io.github.lanvovan.client.RpcProxy;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.EnableAsync;

public class RpcTest {

    @RpcClient(name = "echo")
    public interface Echo {
        String echo(String text);
    }

    @EnableAsync
    @RpcProvider(name = "echo")
    public static class EchoImpl implements Echo {
        public String echo(String text) {
            return "echo " + text;
        }

        @Async
        public void ping() {
        }
    }

    @Test
    public void callsProvider() {
        // The property is set before the context is built, and its value matches the port the
        // proxy connects to below.
        System.setProperty("rpc.port", "9876");
        new AnnotationConfigApplicationContext(Processor.class, EchoImpl.class);
        // With "hi", EchoImpl.echo returns "echo " plus the argument, giving "echo hi".
        Assert.assertEquals("echo hi", RpcProxy.create(Echo.class, "localhost", 9876).echo("hi"));
    }
}
