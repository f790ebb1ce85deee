// Stand-in for Firebase Database's NodeUtilities.NodeFromJSON (shrunk as g.n.b.e.b.b.b): b(value, priority) makes the
// node for a plain Java value (the priority is not kept).
package g.n.b.e.b;

import g.n.d.r.t.m;

public class b {

    public static m b(Object value, m priority) {
        return new m(value);
    }
}
