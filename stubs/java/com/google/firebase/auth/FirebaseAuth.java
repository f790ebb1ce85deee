// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth.FirebaseAuth): signs in locally. currentUser is
// null until someone signs in. signInAnonymously() makes a user with a new random uid, makes it current and completes
// the task on the main looper.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInAnonymously() {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), null);
                source.setResult(new AuthResult());
            }
        });
        return source.task;
    }
}
