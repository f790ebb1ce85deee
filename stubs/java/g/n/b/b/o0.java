// Stand-in for ExoPlayer's ExoPlaybackException (com.google.android.exoplayer2.ExoPlaybackException).
package g.n.b.b;

public class o0 extends Exception {
}
