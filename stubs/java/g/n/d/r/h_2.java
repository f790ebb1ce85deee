// Stand-in for Firebase Database's FirebaseDatabase (com.google.firebase.database.FirebaseDatabase, shrunk as
// g.n.d.r.h_2): a is its repo info (the URL), b its config, c its repo (the in-memory tree), created on first use.
package g.n.d.r;

import g.n.d.r.r.DatabaseConfig;
import g.n.d.r.r.Repo;
import g.n.d.r.r.RepoInfo;

public class h_2 {

    public final RepoInfo a;

    public final DatabaseConfig b;

    public Repo c;

    h_2(RepoInfo repoInfo, DatabaseConfig config) {
        a = repoInfo;
        b = config;
    }
}
