// Stand-in for PRDownloader's Error (com.downloader.Error): why a download failed.
package g.i;

public class a {
    public boolean a; // server error (HTTP status >= 400)
    public boolean b; // connection error
    public String c;  // message
    public Object d;  // cause
}
