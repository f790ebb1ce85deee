// Stand-in for a Google Mobile Ads internal ad request (shrunk g.n.b.d.i.a.hn2), built from kn2.
package g.n.b.d.i.a;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class hn2 {
    public final Set<String> testDevices;

    public hn2(kn2 builder) {
        testDevices = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
