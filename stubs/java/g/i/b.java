// Stand-in for PRDownloader's OnCancelListener (com.downloader.OnCancelListener).
package g.i;

public interface b {
    void a();
}
