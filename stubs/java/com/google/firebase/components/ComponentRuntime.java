// Stand-in for Firebase's component runtime (com.google.firebase.components.ComponentRuntime): hands out the
// components registered for one FirebaseApp by their class.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

public class ComponentRuntime {

    private final Map<Class<?>, Object> components = new HashMap<>();

    public <T> void put(Class<T> type, T component) {
        components.put(type, component);
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
