// Stand-in for Firebase Database's component (com.google.firebase.database.FirebaseDatabaseComponent, shrunk as
// g.n.d.r.i_2): one per FirebaseApp; a(repoInfo) gives the one FirebaseDatabase of that database URL.
package g.n.d.r;

import java.util.HashMap;
import java.util.Map;

import g.n.d.r.r.DatabaseConfig;
import g.n.d.r.r.RepoInfo;

public class i_2 {

    private final Map<String, h_2> instances = new HashMap<>();

    public synchronized h_2 a(RepoInfo repoInfo) {
        h_2 database = instances.get(repoInfo.toString());
        if (database == null) {
            database = new h_2(repoInfo, new DatabaseConfig());
            instances.put(repoInfo.toString(), database);
        }
        return database;
    }
}
