// Stand-in for ExoPlayer's MediaItem (com.google.android.exoplayer2.MediaItem) and its Builder (c: uri b, a() builds).
package g.n.b.b;

import android.net.Uri;

public class y0 {
    public final Uri uri;

    y0(Uri uri) {
        this.uri = uri;
    }

    public static class c {
        public Uri b;

        public y0 a() {
            return new y0(b);
        }
    }
}
