// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase.auth.FirebaseUser): a local user (an anonymous one has
// no display name).
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    private final String displayName;

    public FirebaseUser(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }
}
