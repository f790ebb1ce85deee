// Stand-in for Firebase Database's Repo (com.google.firebase.database.core.Repo): the database's data as an in-memory
// tree of maps. scheduleNow(r) runs r on the config's run loop.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.Node;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the data as nested maps in memory, where set writes or removes a path's value at once and
 * get reads it back; Firebase's Repo instead syncs writes with the server.
 */
public class Repo {

    private final Map<String, Object> root = new LinkedHashMap<>();

    private final DatabaseConfig config;

    Repo(DatabaseConfig config) {
        this.config = config;
    }

    public void scheduleNow(Runnable runnable) {
        config.runLoop.execute(runnable);
    }

    @SuppressWarnings("unchecked")
    public synchronized void set(Path path, Node node) {
        if (path.isEmpty()) {
            root.clear();
            if (node.value instanceof Map)
                root.putAll((Map<String, Object>) node.value);
            return;
        }
        Map<String, Object> parent = root;
        for (int i = 0; i < path.keys.length - 1; i++) {
            Object child = parent.get(path.keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                parent.put(path.keys[i], child);
            }
            parent = (Map<String, Object>) child;
        }
        String last = path.keys[path.keys.length - 1];
        if (node.value == null)
            parent.remove(last);
        else
            parent.put(last, node.value);
    }

    public synchronized Object get(Path path) {
        Object value = root;
        for (String key : path.keys) {
            if (!(value instanceof Map))
                return null;
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }
}
