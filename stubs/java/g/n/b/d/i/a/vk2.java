// Stand-in for a Google Mobile Ads internal (shrunk g.n.b.d.i.a.vk2): the call that creates the native ad loader
// builder (ol2) for an ad unit; b(Context, boolean) runs it.
package g.n.b.d.i.a;

import android.content.Context;

public class vk2 {
    private final String adUnitId;

    public vk2(ok2 factory, Context context, String adUnitId, ja adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean remote) {
        return new ol2(adUnitId);
    }
}
