// Stand-in for Firebase's component runtime (com.google.firebase.components.ComponentRuntime; its shrunk name is not
// visible in the app): hands out the components registered for one FirebaseApp by their class.
package g.n.d;

import java.util.HashMap;
import java.util.Map;

public class Components {

    private final Map<Class<?>, Object> components = new HashMap<>();

    <T> void put(Class<T> type, T component) {
        components.put(type, component);
    }

    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
