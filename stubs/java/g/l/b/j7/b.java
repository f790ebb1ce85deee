// Stand-in for Flurry Marketing's messaging token holder (shrunk as g.l.b.j7.b): c() is the instance, b(token) stores
// the FCM token Flurry sends its pushes to (kept in token).
package g.l.b.j7;

public class b {

    private static final b instance = new b();

    public volatile String token;

    public static b c() {
        return instance;
    }

    public void b(String token) {
        this.token = token;
    }
}
