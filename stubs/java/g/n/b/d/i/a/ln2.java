// Stand-in for Google Mobile Ads' internal interstitial manager (shrunk g.n.b.d.i.a.ln2) behind InterstitialAd and
// PublisherInterstitialAd. f(String) checks the ad unit id before a call, e is the remote manager (here this
// object). A load is answered posted on the main looper as MobileAds.fill says (no fill = error code 3); showing a
// loaded ad reports onAdOpened, then (posted) onAdClosed, and uses the ad up.
package g.n.b.d.i.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;

public class ln2 {
    public final ln2 e = this;
    public String adUnitId;
    public AdListener listener;
    public boolean loaded;

    public ln2(Context context) {
    }

    public void load(hn2 request) {
        if (adUnitId == null) throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = MobileAds.fill;
            if (listener == null) return;
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(3);
        });
    }

    public void f(String method) throws RemoteException {
        if (adUnitId == null) throw new IllegalStateException("The ad unit ID must be set before " + method + " is called.");
    }

    public void showInterstitial() throws RemoteException {
        if (!loaded) return;
        loaded = false;
        if (listener == null) return;
        listener.onAdOpened();
        new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
    }
}
