// Stand-in for Google Mobile Ads' AdLoader (shrunk g.n.b.d.a.d_2): a_4 is the context, b the built internal loader
// (g.n.b.d.i.a.ol2), b(PublisherAdRequest) is loadAd.
package g.n.b.d.a;

import android.content.Context;
import android.os.RemoteException;

import g.n.b.d.i.a.gk2;
import g.n.b.d.i.a.ol2;

public class d_2 {
    public final Context a_4;
    public final ol2 b;

    public d_2(Context context, ol2 loader) {
        this.a_4 = context;
        this.b = loader;
    }

    public void b(g.n.b.d.a.t.c request) {
        try {
            b.s3(gk2.a(a_4, request.a));
        } catch (RemoteException e) {
            g.n.b.d.d.a.V2("Failed to load ad.", e);
        }
    }
}
