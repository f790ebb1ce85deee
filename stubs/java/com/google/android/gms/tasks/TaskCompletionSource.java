// Stand-in for Play services Tasks' TaskCompletionSource (com.google.android.gms.tasks.TaskCompletionSource): task is
// the task it completes with setResult / setException.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {

    public final TaskImpl<T> task = new TaskImpl<>();

    public void setResult(T result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
