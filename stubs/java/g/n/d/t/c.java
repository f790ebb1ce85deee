// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (com.google.firebase.dynamiclinks.PendingDynamicLinkData,
// shrunk as g.n.d.t.c): a holds the deep link (a.f).
package g.n.d.t;

import g.n.d.t.e.DynamicLinkData;

public class c {

    public final DynamicLinkData a;

    public c(DynamicLinkData data) {
        a = data;
    }
}
