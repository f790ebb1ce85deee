// Stand-in for PRDownloader's Core (com.downloader.core.Core): holds the executors.
package g.i.j;

public class a {
    private static final a instance = new a();

    public final b a = new b();

    public static a a() {
        return instance;
    }
}
