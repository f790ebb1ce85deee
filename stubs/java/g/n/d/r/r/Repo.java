// Stand-in for Firebase Database's Repo (com.google.firebase.database.core.Repo; its shrunk name is not visible in
// the app): the database's data as an in-memory tree of maps. o(r) is scheduleNow (runs r on the config's run loop).
package g.n.d.r.r;

import java.util.LinkedHashMap;
import java.util.Map;

import g.n.d.r.t.m;

public class Repo {

    private final Map<String, Object> root = new LinkedHashMap<>();

    private final DatabaseConfig config;

    Repo(DatabaseConfig config) {
        this.config = config;
    }

    public void o(Runnable runnable) {
        config.runLoop.execute(runnable);
    }

    @SuppressWarnings("unchecked")
    public synchronized void set(k_2 path, m node) {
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

    public synchronized Object get(k_2 path) {
        Object value = root;
        for (String key : path.keys) {
            if (!(value instanceof Map))
                return null;
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }
}
