// Stand-in for Firebase Database's ParsedUrl (com.google.firebase.database.core.utilities.ParsedUrl, shrunk as
// g.n.d.r.r.u0.g_2): a is the repo info, b the path part of the URL.
package g.n.d.r.r.u0;

import g.n.d.r.r.RepoInfo;
import g.n.d.r.r.k_2;

public class g_2 {

    public final RepoInfo a;

    public final k_2 b;

    public g_2(RepoInfo repoInfo, k_2 path) {
        a = repoInfo;
        b = path;
    }
}
