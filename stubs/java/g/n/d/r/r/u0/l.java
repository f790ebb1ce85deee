// Stand-in for Firebase Database's completion listener that completes a write's task
// (Utilities.wrapOnComplete's listener, shrunk as g.n.d.r.r.u0.l): a(error, ref) sets the task's result, or its
// exception when the write failed.
package g.n.d.r.r.u0;

import com.google.android.gms.tasks.TaskCompletionSource;

import g.n.d.r.c;
import g.n.d.r.e_2;

public class l {

    private final TaskCompletionSource<Void> source;

    public l(TaskCompletionSource<Void> source) {
        this.source = source;
    }

    public void a(c error, e_2 ref) {
        if (error == null)
            source.setResult(null);
        else
            source.setException(error);
    }
}
