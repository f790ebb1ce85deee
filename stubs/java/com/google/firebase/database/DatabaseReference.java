// Stand-in for Firebase Database's DatabaseReference (com.google.firebase.database.DatabaseReference): a place in one
// database, its repo and path; child(name) is the reference below it.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public class DatabaseReference {

    public final Repo repo;

    public final Path path;

    public DatabaseReference(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(repo, path.child(child));
    }
}
