// Stand-in for Firebase Dynamic Links' DynamicLinkData (its shrunk name is not visible in the app): f is the deep
// link a dynamic link carries.
package g.n.d.t.e;

public class DynamicLinkData {

    public final String f;

    public DynamicLinkData(String deepLink) {
        f = deepLink;
    }
}
