// Stand-in for ExoPlayer's PlaybackParameters (com.google.android.exoplayer2.PlaybackParameters), a type only.
package g.n.b.b;

public class h1 {
}
