// Stand-in for ExoPlayer's Util (com.google.android.exoplayer2.util.Util): E = getUserAgent.
package g.n.b.b.o2;

import android.content.Context;
import android.os.Build;

public final class h0 {
    public static String E(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
