// Stand-in for Firebase Database's ChildKey (com.google.firebase.database.snapshot.ChildKey): the key's name.
package com.google.firebase.database.snapshot;

public class ChildKey {

    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }
}
