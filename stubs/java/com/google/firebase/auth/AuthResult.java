// Stand-in for Firebase Auth's AuthResult (com.google.firebase.auth.AuthResult): the result of a sign-in; getUser()
// is the signed-in user.
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
