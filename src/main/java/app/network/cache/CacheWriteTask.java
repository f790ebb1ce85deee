/*
 * Wraps one request so that running it on some thread puts the request on the dispatcher's network
 * queue; put waits if the queue has no room.
 */
package app.network.cache;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

public class CacheWriteTask implements Runnable {
    public final CacheDispatcher dispatcher;
    public final Request request;

    public CacheWriteTask(CacheDispatcher dispatcher, Request request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            dispatcher.networkQueue.put(this.request);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the thread can still see it; the
            // request is not queued in that case.
            Thread.currentThread().interrupt();
        }
    }
}
