// Stand-in for Google Mobile Ads' VideoOptions (shrunk g.n.b.d.a.r) and its Builder r.a (field a = startMuted, a() = build).
// The built options keep nothing.
package g.n.b.d.a;

public class r {
    private r() {
    }

    public static class a {
        public boolean a = true;

        public r a() {
            return new r();
        }
    }
}
