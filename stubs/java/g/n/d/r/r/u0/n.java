// Stand-in for Firebase Database's Validation.validateWritableObject (shrunk as g.n.d.r.r.u0.n.c): every key of a
// value to be written must be a valid key (no '.', '#', '$', '[', ']' or '/').
package g.n.d.r.r.u0;

import java.util.Collection;
import java.util.Map;

import g.n.d.r.c;

public class n {

    public static void c(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (key.isEmpty() || key.matches(".*[.#$\\[\\]/].*"))
                    throw new c("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                c(entry.getValue());
            }
        } else if (value instanceof Collection) {
            for (Object child : (Collection<?>) value)
                c(child);
        }
    }
}
