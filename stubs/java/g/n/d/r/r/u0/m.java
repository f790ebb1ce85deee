// Stand-in for Firebase Database's url parser (com.google.firebase.database.core.utilities.Utilities.parseUrl,
// shrunk as g.n.d.r.r.u0.m.c): splits a database URL into its repo info (host, https) and path.
package g.n.d.r.r.u0;

import java.net.URI;
import java.net.URISyntaxException;

import g.n.d.r.c;
import g.n.d.r.r.RepoInfo;
import g.n.d.r.r.k_2;

public class m {

    public static g_2 c(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getHost() == null)
                throw new c("Invalid Firebase Database url specified: " + url);
            String host = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
            String path = uri.getPath() == null ? "" : uri.getPath();
            return new g_2(new RepoInfo(host, "https".equals(uri.getScheme())), new k_2(path));
        } catch (URISyntaxException e) {
            throw new c("Invalid Firebase Database url specified: " + url);
        }
    }
}
