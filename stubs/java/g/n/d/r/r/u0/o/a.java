// Stand-in for Firebase Database's CustomClassMapper.convertToPlainJavaTypes (shrunk as g.n.d.r.r.u0.o.a.a): turns a
// value into the plain types the tree stores (null, String, Boolean, Number, Map with String keys, List).
package g.n.d.r.r.u0.o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import g.n.d.r.c;

public class a {

    public static Object a(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number)
            return value;
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String))
                    throw new c("Maps with non-string keys are not supported");
                map.put((String) entry.getKey(), a(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object child : (Collection<?>) value)
                list.add(a(child));
            return list;
        }
        throw new c("Class " + value.getClass().getName() + " is not supported by the database");
    }
}
