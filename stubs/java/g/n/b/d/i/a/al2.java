// Stand-in for a Google Mobile Ads internal (shrunk g.n.b.d.i.a.al2): the singleton j whose b is the client factory.
package g.n.b.d.i.a;

public class al2 {
    public static final al2 j = new al2();
    public final ok2 b = new ok2();
}
