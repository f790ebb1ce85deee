// Stand-in for PRDownloader's OnProgressListener (com.downloader.OnProgressListener).
package g.i;

public interface e_2 {
    void a(h_2 progress);
}
