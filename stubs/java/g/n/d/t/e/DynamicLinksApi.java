// Stand-in for the Dynamic Links API client (a GoogleApi; its shrunk name is not visible in the app): f(method, call)
// runs the call and completes the returned task with its answer, or with its exception, on the main looper.
package g.n.d.t.e;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import g.n.d.t.d_2;

public class DynamicLinksApi {

    public Task f(int method, final j_2 call) {
        final TaskCompletionSource<d_2> source = new TaskCompletionSource<>();
        TaskExecutors.MAIN_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(call.a());
                } catch (RuntimeException e) {
                    source.setException(e);
                }
            }
        });
        return source.task;
    }
}
