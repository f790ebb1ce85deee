// Stand-in for a Google Mobile Ads internal (shrunk g.n.b.d.i.a.gk2): a(Context, hn2) turns a request into the form the
// loader's s3 takes (here the request itself).
package g.n.b.d.i.a;

import android.content.Context;

public class gk2 {
    public static hn2 a(Context context, hn2 request) {
        return request;
    }
}
