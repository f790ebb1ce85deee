// Stand-in for PRDownloader's Progress (com.downloader.Progress): e = bytes received, f = total bytes.
package g.i;

public class h_2 {
    public final long e;
    public final long f;

    public h_2(long e, long f) {
        this.e = e;
        this.f = f;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + e + ", totalBytes=" + f + "}";
    }
}
