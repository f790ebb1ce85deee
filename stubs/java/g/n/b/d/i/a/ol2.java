// Stand-in for Google Mobile Ads' internal ad loader builder / ad loader (shrunk g.n.b.d.i.a.ol2): w3 adds the
// native-loaded listener, e3 the AdListener, x5 the native options, p7 builds (this object is also the built loader) and
// s3 loads. The answer is posted on the main looper: with MobileAds.fill a UnifiedNativeAd goes to the native listener,
// otherwise the AdListener gets onAdFailedToLoad(3) (no fill).
package g.n.b.d.i.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.zzadz;

public class ol2 {
    private final String adUnitId;
    private g5 nativeListener;
    private zj2 adListener;

    ol2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void w3(g5 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void e3(zj2 listener) throws RemoteException {
        adListener = listener;
    }

    public void x5(zzadz options) throws RemoteException {
    }

    public ol2 p7() throws RemoteException {
        if (adUnitId == null) throw new IllegalStateException("The ad unit ID must be set");
        return this;
    }

    public void s3(hn2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.fill && nativeListener != null) {
                nativeListener.a.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            } else if (!MobileAds.fill && adListener != null) {
                adListener.a.onAdFailedToLoad(3);
            }
        });
    }
}
