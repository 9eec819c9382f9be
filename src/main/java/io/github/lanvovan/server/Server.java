/*
 * Accepts connections one at a time on its own thread, reads a request array, invokes the named
 * method on the registered bean by reflection and writes the result back.
 */
package io.github.lanvovan.server;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class Server extends Thread {

    private final ServerSocket serverSocket;

    public Server(int port) {
        try {
            serverSocket = new ServerSocket(port);
        } catch (IOException e) {
            // A bind failure, such as a port in use, surfaces unchecked from the constructor.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void run() {
        while (true) {
            // Each connection carries exactly one call and is closed after the reply.
            try (Socket socket = serverSocket.accept()) {
                Object[] request = (Object[]) new ObjectInputStream(socket.getInputStream()).readObject();
                Object bean = RpcRegister.INSTANCE.get((String) request[0]);
                // getMethod finds only public methods whose parameter types exactly match the sent
                // types.
                new ObjectOutputStream(socket.getOutputStream()).writeObject(bean.getClass()
                        .getMethod((String) request[1], (Class<?>[]) request[2]).invoke(bean, (Object[]) request[3]));
            } catch (Exception e) {
                // Any failure, including an unknown bean name, is printed and the loop keeps
                // serving, but that caller gets no reply object.
                e.printStackTrace();
            }
        }
    }
}
