// Stand-in for Firebase Database's RepoManager (com.google.firebase.database.core.RepoManager, shrunk as g.n.d.r.r.x):
// a(config, repoInfo, database) is createRepo, one repo per database URL.
package g.n.d.r.r;

import java.util.HashMap;
import java.util.Map;

import g.n.d.r.h_2;

public class x {

    private static final Map<String, Repo> repos = new HashMap<>();

    public static synchronized Repo a(DatabaseConfig config, RepoInfo repoInfo, h_2 database) {
        Repo repo = repos.get(repoInfo.toString());
        if (repo == null) {
            repo = new Repo(config);
            repos.put(repoInfo.toString(), repo);
        }
        return repo;
    }
}
