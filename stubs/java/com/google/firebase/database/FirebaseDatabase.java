// Stand-in for Firebase Database's FirebaseDatabase (com.google.firebase.database.FirebaseDatabase): its repo info (the
// URL), config and repo (the in-memory tree, created on first use).
package com.google.firebase.database;

import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoInfo;

public class FirebaseDatabase {

    public final RepoInfo repoInfo;

    public final DatabaseConfig config;

    public Repo repo;

    FirebaseDatabase(RepoInfo repoInfo, DatabaseConfig config) {
        this.repoInfo = repoInfo;
        this.config = config;
    }
}
