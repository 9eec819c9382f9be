/*
 * Holds one process-wide, thread-safe map from names to beans, which the server queries for each
 * request.
 */
package io.github.lanvovan.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum RpcRegister {
    INSTANCE;

    private final Map<String, Object> beans = new ConcurrentHashMap<>();

    public void register(Object bean, String name) {
        // Registering a name again replaces the earlier bean.
        beans.put(name, bean);
    }

    public Object get(String name) {
        return beans.get(name);
    }
}
