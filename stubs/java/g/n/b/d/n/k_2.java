// Stand-in for Play services Tasks' TaskExecutors (com.google.android.gms.tasks.TaskExecutors, shrunk as
// g.n.b.d.n.k_2): a is MAIN_THREAD, an Executor that posts to the main looper.
package g.n.b.d.n;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {

    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
