// Stand-in for the runnable PRDownloader posts to deliver a request's cancel event (its OnCancelListener).
package com.downloader.request;

public class CancelDelivery implements Runnable {
    public final DownloadRequest request;

    public CancelDelivery(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request.cancelListener != null) {
            request.cancelListener.onCancel();
        }
    }
}
