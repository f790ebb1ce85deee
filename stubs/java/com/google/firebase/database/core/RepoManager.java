// Stand-in for Firebase Database's RepoManager (com.google.firebase.database.core.RepoManager): createRepo gives one
// repo per database URL.
package com.google.firebase.database.core;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public class RepoManager {

    private static final Map<String, Repo> repos = new HashMap<>();

    public static synchronized Repo createRepo(DatabaseConfig config, RepoInfo repoInfo, FirebaseDatabase database) {
        Repo repo = repos.get(repoInfo.toString());
        if (repo == null) {
            repo = new Repo(config);
            repos.put(repoInfo.toString(), repo);
        }
        return repo;
    }
}
