// Stand-in for a Google Mobile Ads internal ad request (shrunk g.n.b.d.i.a.hn2), built from kn2 (it keeps nothing of it).
package g.n.b.d.i.a;

public class hn2 {
    public hn2(kn2 builder) {
    }
}
