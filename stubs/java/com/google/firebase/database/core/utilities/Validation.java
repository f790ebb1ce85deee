// Stand-in for Firebase Database's Validation (com.google.firebase.database.core.utilities.Validation):
// validateWritableObject wants every key of a value to be written to be a valid key (no '.', '#', '$', '[', ']' or '/').
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;

import java.util.Collection;
import java.util.Map;

public class Validation {

    public static void validateWritableObject(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (key.isEmpty() || key.matches(".*[.#$\\[\\]/].*"))
                    throw new DatabaseException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                validateWritableObject(entry.getValue());
            }
        } else if (value instanceof Collection) {
            for (Object child : (Collection<?>) value)
                validateWritableObject(child);
        }
    }
}
