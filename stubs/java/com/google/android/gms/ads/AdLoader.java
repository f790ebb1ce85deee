// Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads.AdLoader): its context and the built internal
// loader (g.n.b.d.i.a.ol2).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import g.n.b.d.i.a.gk2;
import g.n.b.d.i.a.ol2;

public class AdLoader {
    public final Context context;
    public final ol2 loader;

    public AdLoader(Context context, ol2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(PublisherAdRequest request) {
        try {
            loader.s3(gk2.a(context, request.request));
        } catch (RemoteException e) {
            g.n.b.d.d.a.V2("Failed to load ad.", e);
        }
    }
}
