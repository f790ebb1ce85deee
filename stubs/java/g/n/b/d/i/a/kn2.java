// Stand-in for a Google Mobile Ads internal request builder (shrunk g.n.b.d.i.a.kn2); d holds the test device ids.
package g.n.b.d.i.a;

import java.util.HashSet;
import java.util.Set;

public class kn2 {
    public final Set<String> d = new HashSet<>();
}
