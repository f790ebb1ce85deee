// Stand-in for Firebase Database's ValidationPath (com.google.firebase.database.core.ValidationPath):
// validateWithObject(value) checks that the write location plus the value's nesting stays within 32 levels.
package com.google.firebase.database.core;

import com.google.firebase.database.DatabaseException;

import java.util.Collection;
import java.util.Map;

public class ValidationPath {

    private static final int MAX_DEPTH = 32;

    private final Path path;

    public ValidationPath(Path path) {
        this.path = path;
    }

    /**
     * Only depth is checked here; Firebase's ValidationPath also rejects a path longer than 768
     * bytes in UTF-8.
     */
    public void validateWithObject(Object value) {
        check(value, path.keys.length);
    }

    private void check(Object value, int depth) {
        if (depth > MAX_DEPTH)
            throw new DatabaseException("Path specified exceeds the maximum depth that can be written (" + MAX_DEPTH
                    + ") or object contains a cycle: " + path);
        if (value instanceof Map)
            for (Object child : ((Map<?, ?>) value).values())
                check(child, depth + 1);
        else if (value instanceof Collection)
            for (Object child : (Collection<?>) value)
                check(child, depth + 1);
    }
}
