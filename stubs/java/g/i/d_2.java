// Stand-in for PRDownloader's OnPauseListener (com.downloader.OnPauseListener).
package g.i;

public interface d_2 {
    void onPause();
}
