// Stand-in for Firebase Database's component (com.google.firebase.database.FirebaseDatabaseComponent): one per
// FirebaseApp; get(repoInfo) gives the one FirebaseDatabase of that database URL.
package com.google.firebase.database;

import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.RepoInfo;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabaseComponent {

    private final Map<String, FirebaseDatabase> instances = new HashMap<>();

    public synchronized FirebaseDatabase get(RepoInfo repoInfo) {
        FirebaseDatabase database = instances.get(repoInfo.toString());
        if (database == null) {
            database = new FirebaseDatabase(repoInfo, new DatabaseConfig());
            instances.put(repoInfo.toString(), database);
        }
        return database;
    }
}
