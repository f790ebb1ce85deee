// Stand-in for Firebase Database's FirebaseDatabase (com.google.firebase.database.FirebaseDatabase, shrunk as
// g.n.d.r.h_2): a is its repo info (the URL), b its config, c its repo (the in-memory tree), created on first use.
// valueAt(path) reads the in-memory tree, e.g. valueAt("users/<uid>/referred_by"); null when nothing is stored there.
package g.n.d.r;

import java.util.ArrayList;
import java.util.List;

import g.n.d.r.r.DatabaseConfig;
import g.n.d.r.r.Repo;
import g.n.d.r.r.RepoInfo;
import g.n.d.r.r.k_2;

public class h_2 {

    private static final List<h_2> databases = new ArrayList<>();

    public final RepoInfo a;

    public final DatabaseConfig b;

    public Repo c;

    h_2(RepoInfo repoInfo, DatabaseConfig config) {
        a = repoInfo;
        b = config;
        synchronized (databases) {
            databases.add(this);
        }
    }

    public static Object valueAt(String path) {
        synchronized (databases) {
            for (h_2 database : databases) {
                Object value = database.c == null ? null : database.c.get(new k_2(path));
                if (value != null)
                    return value;
            }
        }
        return null;
    }
}
