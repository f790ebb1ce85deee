// Stand-in for MoPub's MoPubRequestQueue (com.mopub.network.MoPubRequestQueue), shrunk: l holds the delayed requests
// (mDelayedRequests) with their helper c (DelayedRequestHelper); add(request) queues a request in a.
package com.mopub.network;

import com.mopub.volley.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class MoPubRequestQueue {
    public static class c {
    }

    public final Map<Request<?>, c> l = new HashMap<>();
    public final BlockingQueue<Request<?>> a = new LinkedBlockingQueue<>();

    public Request<?> add(Request<?> request) {
        a.add(request);
        return request;
    }
}
