// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (com.google.firebase.dynamiclinks.FirebaseDynamicLinks,
// shrunk as g.n.d.t.b): c() is getInstance(), a() createDynamicLink(), b(intent) getDynamicLink(intent). The link a
// intent carries is its data Uri: its "link" query parameter when it has one (a dynamic link), else the Uri itself;
// the task gets null when the intent has no data.
package g.n.d.t;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import g.n.d.t.e.DynamicLinkData;
import g.n.d.t.e.e_2;

public class b {

    private static final b instance = new b();

    private final e_2 impl = new e_2();

    public static b c() {
        return instance;
    }

    public a a() {
        return new a(impl);
    }

    public Task b(Intent intent) {
        final TaskCompletionSource<c> source = new TaskCompletionSource<>();
        final Uri data = intent == null ? null : intent.getData();
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                if (data == null) {
                    source.setResult(null);
                    return;
                }
                String link = data.getQueryParameter("link");
                source.setResult(new c(new DynamicLinkData(link != null ? link : data.toString())));
            }
        });
        return source.task;
    }
}
