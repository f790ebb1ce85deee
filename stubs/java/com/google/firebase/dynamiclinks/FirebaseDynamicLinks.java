// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (com.google.firebase.dynamiclinks.FirebaseDynamicLinks).
// The link an intent carries is its data Uri: its "link" query parameter when it has one (a dynamic link), else the
// Uri itself; the task gets null when the intent has no data.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    private final FirebaseDynamicLinksImpl impl = new FirebaseDynamicLinksImpl();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(impl);
    }

    public Task getDynamicLink(Intent intent) {
        final TaskCompletionSource<PendingDynamicLinkData> source = new TaskCompletionSource<>();
        final Uri data = intent == null ? null : intent.getData();
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                if (data == null) {
                    source.setResult(null);
                    return;
                }
                String link = data.getQueryParameter("link");
                source.setResult(new PendingDynamicLinkData(new DynamicLinkData(link != null ? link : data.toString())));
            }
        });
        return source.task;
    }
}
