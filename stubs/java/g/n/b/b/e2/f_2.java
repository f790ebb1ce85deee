// Stand-in for ExoPlayer's DefaultExtractorsFactory (com.google.android.exoplayer2.extractor.DefaultExtractorsFactory).
package g.n.b.b.e2;

public class f_2 {
}
