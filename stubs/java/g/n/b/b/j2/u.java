// Stand-in for ExoPlayer's ExtractorMediaSource (com.google.android.exoplayer2.source.ExtractorMediaSource): the uri to play.
package g.n.b.b.j2;

import android.net.Uri;
import android.os.Handler;

import g.n.b.b.e2.f_2;
import g.n.b.b.n2.s;

public class u {
    public final Uri uri;

    public u(Uri uri, s dataSourceFactory, f_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
    }
}
