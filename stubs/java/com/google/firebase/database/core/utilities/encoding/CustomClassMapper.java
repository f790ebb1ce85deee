// Stand-in for Firebase Database's CustomClassMapper (com.google.firebase.database.core.utilities.encoding):
// convertToPlainJavaTypes turns a value into the plain types the tree stores (null, String, Boolean, Number, Map with
// String keys, List).
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomClassMapper {

    public static Object convertToPlainJavaTypes(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number)
            return value;
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String))
                    throw new DatabaseException("Maps with non-string keys are not supported");
                map.put((String) entry.getKey(), convertToPlainJavaTypes(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object child : (Collection<?>) value)
                list.add(convertToPlainJavaTypes(child));
            return list;
        }
        // Firebase's mapper instead writes enums by name and other classes through their public
        // getters and fields; here any such value throws.
        throw new DatabaseException("Class " + value.getClass().getName() + " is not supported by the database");
    }
}
