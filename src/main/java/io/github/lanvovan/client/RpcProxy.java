/*
 * Creates a dynamic proxy for an annotated interface, so that each method call opens a new socket,
 * sends the call's details and returns whatever object the server writes back.
 */
package io.github.lanvovan.client;

import io.github.lanvovan.annotation.RpcClient;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.net.Socket;

public class RpcProxy {

    public static <T> T create(Class<T> type, String host, int port) {
        // If the interface lacks the annotation, getAnnotation returns null and this line throws
        // NullPointerException; the name selects the server-side bean.
        String name = type.getAnnotation(RpcClient.class).name();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            try (Socket socket = new Socket(host, port)) {
                // The request is an array of bean name, method name, parameter types and
                // arguments, which the server reads back by those positions.
                new ObjectOutputStream(socket.getOutputStream())
                        .writeObject(new Object[]{name, method.getName(), method.getParameterTypes(), args});
                return new ObjectInputStream(socket.getInputStream()).readObject();
            }
        }));
    }
}
