// Stand-in for Play services Tasks' task implementation (an obfuscated class of the library, named here by its use):
// completes once with a result or an exception; each listener runs on its executor when the task completes (at once
// if it already has). addOnSuccessListener(Activity, ..) runs the listener on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskImpl<T> extends Task<T> {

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

    private Task<T> add(Runnable listener) {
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
    public Task<T> addOnFailureListener(final Executor executor, final OnFailureListener listener) {
        return add(new Runnable() {
            @Override
            public void run() {
                if (exception != null)
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(exception);
                        }
                    });
            }
        });
    }

    @Override
    public Task<T> addOnSuccessListener(final Executor executor, final OnSuccessListener listener) {
        return add(new Runnable() {
            @Override
            public void run() {
                if (exception == null)
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
            }
        });
    }

    /**
     * The activity is ignored in this stub: unlike Play services, which drops the listener when
     * the activity stops, it stays registered until the task completes and then runs on the main
     * thread.
     */
    @Override
    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
