// Stand-in for Firebase Database's PriorityUtilities (com.google.firebase.database.snapshot.PriorityUtilities,
// shrunk as g.n.d.r.t.o): b(path, priority) is parsePriority; null gives the empty node.
package g.n.d.r.t;

import g.n.d.r.c;
import g.n.d.r.r.k_2;

public class o {

    public static m b(k_2 path, Object priority) {
        if (priority == null)
            return m.EMPTY;
        if (priority instanceof String || priority instanceof Number)
            return new m(priority);
        throw new c("Invalid Firebase Database priority (must be a string, number or null) at " + path);
    }
}
