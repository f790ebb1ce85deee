// Stand-in for MoPub's MoPubRequestQueue (com.mopub.network.MoPubRequestQueue): the delayed requests with their
// DelayedRequestHelper; add(request) queues a request.
package com.mopub.network;

import com.mopub.volley.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class MoPubRequestQueue {
    public static class DelayedRequestHelper {
    }

    public final Map<Request<?>, DelayedRequestHelper> delayedRequests = new HashMap<>();
    public final BlockingQueue<Request<?>> queue = new LinkedBlockingQueue<>();

    public Request<?> add(Request<?> request) {
        queue.add(request);
        return request;
    }
}
