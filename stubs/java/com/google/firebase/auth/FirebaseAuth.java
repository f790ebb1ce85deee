// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth.FirebaseAuth): signs in locally. f is the
// current user (getCurrentUser(); null until someone signs in). c() is signInAnonymously(): it makes a user with a
// new random uid, makes it current and completes the task on the main looper.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public FirebaseUser f;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> c() {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                f = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), null);
                source.setResult(new AuthResult());
            }
        });
        return source.task;
    }
}
