// Stand-in for PRDownloader's OnDownloadListener (com.downloader.OnDownloadListener): a() complete, b(error) failed.
package g.i;

public interface c {
    void a();

    void b(g.i.a error);
}
