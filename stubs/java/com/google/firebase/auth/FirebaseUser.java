// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase.auth.FirebaseUser): a local user; e0() is getUid(),
// L() is getDisplayName() (null for an anonymous user).
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    private final String displayName;

    public FirebaseUser(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    public String e0() {
        return uid;
    }

    public String L() {
        return displayName;
    }
}
