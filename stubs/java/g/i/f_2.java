// Stand-in for PRDownloader's OnStartOrResumeListener (com.downloader.OnStartOrResumeListener).
package g.i;

public interface f_2 {
    void a();
}
