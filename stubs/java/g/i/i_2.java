// Stand-in for PRDownloader's Status enum (com.downloader.Status).
package g.i;

public enum i_2 {
    RUNNING,
    CANCELLED
}
