// Stand-in for Firebase Database's RepoInfo (com.google.firebase.database.core.RepoInfo; its shrunk name is not
// visible in the app): the host of one database and whether it is reached over https.
package g.n.d.r.r;

public class RepoInfo {

    public final String host;

    public final boolean secure;

    public RepoInfo(String host, boolean secure) {
        this.host = host;
        this.secure = secure;
    }

    @Override
    public String toString() {
        return (secure ? "https://" : "http://") + host;
    }
}
