// Stand-in for Google Mobile Ads' AdSize (shrunk g.n.b.d.a.f_2); a(Context, widthDp) is the anchored adaptive banner size.
package g.n.b.d.a;

import android.content.Context;

public class f_2 {
    public final int height;

    private f_2(int height) {
        this.height = height;
    }

    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp < 728 ? 50 : 90);
    }
}
