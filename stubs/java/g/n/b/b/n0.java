// Stand-in for ExoPlayer's DefaultRenderersFactory (com.google.android.exoplayer2.DefaultRenderersFactory).
package g.n.b.b;

import android.content.Context;

public class n0 {
    public n0(Context context) {
    }
}
