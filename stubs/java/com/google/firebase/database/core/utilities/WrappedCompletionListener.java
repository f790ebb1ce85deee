// Stand-in for the completion listener Firebase Database's Utilities.wrapOnComplete makes for a write (named here by
// its use): onComplete(error, ref) sets the task's result, or its exception when the write failed.
package com.google.firebase.database.core.utilities;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;

public class WrappedCompletionListener {

    private final TaskCompletionSource<Void> source;

    public WrappedCompletionListener(TaskCompletionSource<Void> source) {
        this.source = source;
    }

    public void onComplete(DatabaseException error, DatabaseReference ref) {
        if (error == null)
            source.setResult(null);
        else
            source.setException(error);
    }
}
