// Stand-in for the write job of Firebase Database's DatabaseReference.setValue (a Runnable of the library, named here by
// its use): run on the repo's run loop, it stores the node at the reference's path and reports to the completion
// listener.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.core.utilities.Pair;
import com.google.firebase.database.core.utilities.WrappedCompletionListener;
import com.google.firebase.database.snapshot.Node;

public class SetValueRunnable implements Runnable {

    private final DatabaseReference ref;

    private final Node node;

    private final Pair<Task<Void>, WrappedCompletionListener> onComplete;

    public SetValueRunnable(DatabaseReference ref, Node node, Pair<Task<Void>, WrappedCompletionListener> onComplete) {
        this.ref = ref;
        this.node = node;
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
        ref.repo.set(ref.path, node);
        onComplete.second.onComplete(null, ref);
    }
}
