// Stand-in for PRDownloader's DefaultExecutorSupplier (com.downloader.core.DefaultExecutorSupplier): downloads run in
// the background, listener calls are posted to the main looper.
package com.downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultExecutorSupplier {
    public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(3);
    public final Executor mainThreadExecutor = command -> new Handler(Looper.getMainLooper()).post(command);
}
