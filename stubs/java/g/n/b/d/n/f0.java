// Stand-in for Play services Tasks' task implementation (com.google.android.gms.tasks.zzu, shrunk as g.n.b.d.n.f0):
// completes once with a result or an exception; each listener runs on its executor when the task completes (at once
// if it already has). f(Activity, ..) runs the listener on the main thread.
package g.n.b.d.n;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class f0<T> extends i_2<T> {

    private final List<Runnable> pending = new ArrayList<>();

    private boolean complete;

    private T result;

    private Exception exception;

    public void setResult(T result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    private void finish(T result, Exception exception) {
        List<Runnable> listeners;
        synchronized (this) {
            if (complete)
                throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
            this.exception = exception;
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners)
            listener.run();
    }

    private i_2<T> add(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                pending.add(listener);
                return this;
            }
        }
        listener.run();
        return this;
    }

    @Override
    public i_2<T> e(final Executor executor, final e_2 listener) {
        return add(new Runnable() {
            @Override
            public void run() {
                if (exception != null)
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.d(exception);
                        }
                    });
            }
        });
    }

    @Override
    public i_2<T> h(final Executor executor, final f_2 listener) {
        return add(new Runnable() {
            @Override
            public void run() {
                if (exception == null)
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(result);
                        }
                    });
            }
        });
    }

    @Override
    public i_2<T> f(Activity activity, f_2 listener) {
        return h(k_2.a, listener);
    }
}
