// Stand-in for Play services Tasks' Task (com.google.android.gms.tasks.Task): a result that arrives later.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class Task<T> {

    public abstract Task<T> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener listener);

    public abstract Task<T> addOnSuccessListener(Activity activity, OnSuccessListener listener);
}
