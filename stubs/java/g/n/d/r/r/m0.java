// Stand-in for Firebase Database's ValidationPath (com.google.firebase.database.core.ValidationPath, shrunk as
// g.n.d.r.r.m0): e(value) checks that the write location plus the value's nesting stays within 32 levels.
package g.n.d.r.r;

import java.util.Collection;
import java.util.Map;

import g.n.d.r.c;

public class m0 {

    private static final int MAX_DEPTH = 32;

    private final k_2 path;

    public m0(k_2 path) {
        this.path = path;
    }

    public void e(Object value) {
        check(value, path.keys.length);
    }

    private void check(Object value, int depth) {
        if (depth > MAX_DEPTH)
            throw new c("Path specified exceeds the maximum depth that can be written (" + MAX_DEPTH
                    + ") or object contains a cycle: " + path);
        if (value instanceof Map)
            for (Object child : ((Map<?, ?>) value).values())
                check(child, depth + 1);
        else if (value instanceof Collection)
            for (Object child : (Collection<?>) value)
                check(child, depth + 1);
    }
}
