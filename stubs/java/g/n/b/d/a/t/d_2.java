// Stand-in for Google Mobile Ads' PublisherInterstitialAd (shrunk g.n.b.d.a.t.d_2), the Google Ad Manager interstitial:
// a() is isLoaded, a_4 the internal manager the app shows it through (answers as MobileAds.fill says).
package g.n.b.d.a.t;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

import g.n.b.d.i.a.ln2;

public class d_2 {
    public final ln2 a_4;

    public d_2(Context context) {
        a_4 = new ln2(context);
    }

    public void setAdUnitId(String adUnitId) {
        a_4.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        a_4.listener = listener;
    }

    public void loadAd(c request) {
        a_4.load(request.a);
    }

    public boolean a() {
        return a_4.loaded;
    }
}
