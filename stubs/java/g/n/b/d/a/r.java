// Stand-in for Google Mobile Ads' VideoOptions (shrunk g.n.b.d.a.r) and its Builder r.a (field a = startMuted, a() = build).
package g.n.b.d.a;

public class r {
    public final boolean startMuted;

    private r(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class a {
        public boolean a = true;

        public r a() {
            return new r(a);
        }
    }
}
