// Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2.SimpleExoPlayer): keeps the media, play-when-
// ready and repeat mode; prepare goes BUFFERING (2) then READY (3), told to the listeners on the main looper. It decodes
// nothing. b is its Builder (q_2: build called).
package g.n.b.b;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import g.n.b.b.e2.f_2;
import g.n.b.b.j2.u;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class t1 implements k1 {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3;

    final Handler handler = new Handler(Looper.getMainLooper());
    final List<k1.a> listeners = new CopyOnWriteArrayList<>();
    public Uri mediaUri;
    public boolean playWhenReady;
    public int repeatMode;
    int playbackState = STATE_IDLE;

    public t1(b builder) {
    }

    // setPlayWhenReady
    public void z0(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            handler.post(() -> {
                for (k1.a listener : listeners) listener.k(this.playWhenReady, playbackState);
            });
        }
    }

    // getPlaybackState
    public int o0() {
        return playbackState;
    }

    // prepare(MediaSource)
    public void r(u mediaSource) {
        mediaUri = mediaSource.uri;
        d();
    }

    // setRepeatMode
    public void D0(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    // addListener
    public void w0(k1.a listener) {
        listeners.add(listener);
    }

    // release
    public void s() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    // setMediaItem
    public void v(y0 mediaItem) {
        mediaUri = mediaItem.uri;
    }

    // prepare
    public void d() {
        playbackState = STATE_BUFFERING;
        handler.post(() -> changeState(STATE_BUFFERING));
        handler.post(() -> changeState(STATE_READY));
    }

    void changeState(int state) {
        playbackState = state;
        for (k1.a listener : listeners) {
            listener.k(playWhenReady, state);
            listener.w(state);
        }
    }

    public static class b {
        public boolean q_2;

        public b(Context context, n0 renderersFactory, f_2 extractorsFactory) {
        }
    }
}
