// Stand-in for Google Mobile Ads' PublisherAdRequest (shrunk g.n.b.d.a.t.c); a is the internal request it carries.
package g.n.b.d.a.t;

import g.n.b.d.i.a.hn2;
import g.n.b.d.i.a.kn2;

public class c {
    public final hn2 a = new hn2(new kn2());
}
