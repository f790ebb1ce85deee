// Stand-in for PRDownloader's DownloadRequest (com.downloader.request.DownloadRequest): one HTTP download of url into
// <dirPath>/<fileName>, written first to <dirPath>/<fileName>.temp; the listeners are called on the main looper.
package com.downloader.request;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.internal.DownloadRequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class DownloadRequest {
    public volatile Status status;
    public Future<?> future;
    public final String url;
    public final String dirPath;
    public final String fileName;
    public int downloadId;
    OnStartOrResumeListener startListener;
    OnCancelListener cancelListener;
    OnProgressListener progressListener;
    OnDownloadListener downloadListener;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    // the stand-in never pauses a download, so the listener is not kept
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        downloadListener = listener;
        status = Status.RUNNING;
        int id = DownloadRequestQueue.getInstance().add(this);
        future = Core.getInstance().executorSupplier.downloadExecutor.submit(this::download);
        return id;
    }

    void download() {
        Executor main = Core.getInstance().executorSupplier.mainThreadExecutor;
        if (startListener != null) {
            main.execute(() -> {
                if (status != Status.CANCELLED) startListener.onStartOrResume();
            });
        }
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        Error error = new Error();
        try {
            new File(dirPath).mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code >= 400) {
                error.serverError = true;
                error.message = "HTTP " + code + " " + connection.getResponseMessage();
                error.cause = url;
            } else {
                long total = connection.getContentLengthLong();
                long done = 0;
                byte[] buffer = new byte[8192];
                // The temp file is always rewritten from its first byte; PRDownloader instead
                // resumes an existing partial temp file with a Range request.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    int n;
                    while (status != Status.CANCELLED && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (progressListener != null && total > 0) {
                            final Progress progress = new Progress(done, total);
                            main.execute(() -> {
                                if (status != Status.CANCELLED) progressListener.onProgress(progress);
                            });
                        }
                    }
                }
                if (status == Status.CANCELLED) {
                    return;
                }
                File target = new File(dirPath, fileName);
                target.delete();
                if (!temp.renameTo(target)) {
                    throw new java.io.IOException("cannot rename " + temp + " to " + target);
                }
                error = null;
            }
        } catch (Exception e) {
            if (status == Status.CANCELLED) {
                return;
            }
            error.connectionError = true;
            error.message = String.valueOf(e.getMessage());
            error.cause = e;
        } finally {
            if (connection != null) connection.disconnect();
        }
        DownloadRequestQueue.getInstance().currentRequestMap.remove(downloadId);
        final Error result = error;
        main.execute(() -> {
            if (status == Status.CANCELLED || downloadListener == null) return;
            if (result == null) downloadListener.onDownloadComplete();
            else downloadListener.onError(result);
        });
    }
}
