/*
 * WorkManager worker that HelixDevFirebaseMessagingService enqueues for each data message. doWork
 * only logs and returns success, so the work is never retried.
 */
package com.talmetec;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class HelixDevWorker extends Worker {

    public HelixDevWorker(
            Context context,
            WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {

        Log.d("MyWorker", "Performing long running task in scheduled job");

        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }

}
