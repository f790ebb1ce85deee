// Stand-in for ExoPlayer's DefaultDataSourceFactory (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory).
package g.n.b.b.n2;

import android.content.Context;

public class s {
    public s(Context context, String userAgent) {
    }
}
