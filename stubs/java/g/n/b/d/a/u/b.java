// Stand-in for Google Mobile Ads' NativeAdOptions (shrunk g.n.b.d.a.u.b) and its Builder u.b.a (field d = videoOptions,
// a() = build). The built options keep nothing.
package g.n.b.d.a.u;

import g.n.b.d.a.r;

public class b {
    private b() {
    }

    public static class a {
        public r d;

        public b a() {
            return new b();
        }
    }
}
