// Stand-in for ExoPlayer's TrackSelectionArray (com.google.android.exoplayer2.trackselection.TrackSelectionArray), a type only.
package g.n.b.b.l2;

public class k_2 {
}
