// Stand-in for Firebase Dynamic Links' ShortDynamicLink (com.google.firebase.dynamiclinks.ShortDynamicLink, shrunk as
// g.n.d.t.d_2): w() is getShortLink().
package g.n.d.t;

import android.net.Uri;

public class d_2 {

    private final Uri link;

    public d_2(Uri link) {
        this.link = link;
    }

    public Uri w() {
        return link;
    }
}
