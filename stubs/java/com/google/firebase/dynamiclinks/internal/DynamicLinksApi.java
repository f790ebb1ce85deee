// Stand-in for the Dynamic Links API client (a GoogleApi of the library, named here by its use): execute(method, call)
// runs the call and completes the returned task with its answer, or with its exception, on the main looper.
package com.google.firebase.dynamiclinks.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class DynamicLinksApi {

    public Task execute(int method, final CreateShortDynamicLinkCall call) {
        final TaskCompletionSource<ShortDynamicLink> source = new TaskCompletionSource<>();
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(call.createShortLink());
                } catch (RuntimeException e) {
                    source.setException(e);
                }
            }
        });
        return source.task;
    }
}
