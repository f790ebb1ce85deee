// Stand-in for Google Mobile Ads' PublisherAdRequest (com.google.android.gms.ads.doubleclick.PublisherAdRequest):
// request is the internal request it carries.
package com.google.android.gms.ads.doubleclick;

import g.n.b.d.i.a.hn2;
import g.n.b.d.i.a.kn2;

public class PublisherAdRequest {
    public final hn2 request = new hn2(new kn2());
}
