// Stand-in for Google Mobile Ads' InterstitialAd (shrunk g.n.b.d.a.j_2), the AdMob interstitial. a() is isLoaded, f() is
// show; the load and show go through the internal manager ln2 (answers as MobileAds.fill says).
package g.n.b.d.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

import g.n.b.d.i.a.hn2;
import g.n.b.d.i.a.ln2;

public class j_2 {
    private final ln2 manager;

    public j_2(Context context) {
        manager = new ln2(context);
    }

    public void setAdUnitId(String adUnitId) {
        manager.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        manager.listener = listener;
    }

    public void loadAd(hn2 request) {
        manager.load(request);
    }

    public boolean a() {
        return manager.loaded;
    }

    public void f() {
        try {
            manager.f("show");
            manager.e.showInterstitial();
        } catch (RemoteException e) {
            g.n.b.d.d.a.q3("#007 Could not call remote method.", e);
        }
    }
}
