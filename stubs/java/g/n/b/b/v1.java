// Stand-in for ExoPlayer's Timeline (com.google.android.exoplayer2.Timeline), a type only.
package g.n.b.b;

public class v1 {
}
