package app.network.redeliver;

import com.mopub.network.MoPubRequestQueue;
import com.mopub.volley.Request;

public class RedeliverTask implements Runnable {

    public final Request request;
    public final MoPubRequestQueue.DelayedRequestHelper owner;
    // the queue that owns the delayed request
    public final MoPubRequestQueue queue;
    public RedeliverTask(MoPubRequestQueue.DelayedRequestHelper owner, MoPubRequestQueue queue, Request request) {
        this.owner = owner;
        this.queue = queue;
        this.request = request;
    }

    @Override
    public void run() {
        // Removes the request from queue.delayedRequests before passing the same object to queue.add; owner is
        // stored but run never reads it.
        queue.delayedRequests.remove(request);
        queue.add(request);
    }
}
