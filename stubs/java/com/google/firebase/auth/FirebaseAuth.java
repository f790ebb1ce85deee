// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth.FirebaseAuth): signs in locally. f is the
// current user (getCurrentUser(); null until someone signs in). c() is signInAnonymously(): it makes a user with a
// new random uid, makes it current and completes the task on the main looper.
package com.google.firebase.auth;

import java.util.UUID;

import g.n.b.d.n.i_2;
import g.n.b.d.n.j_2;
import g.n.b.d.n.k_2;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public FirebaseUser f;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public i_2<AuthResult> c() {
        final j_2<AuthResult> source = new j_2<>();
        k_2.a.execute(new Runnable() {
            @Override
            public void run() {
                f = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), null);
                source.setResult(new AuthResult());
            }
        });
        return source.a_4;
    }
}
