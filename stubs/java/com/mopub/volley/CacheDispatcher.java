// Stand-in for MoPub's bundled Volley CacheDispatcher (com.mopub.volley.CacheDispatcher): f is the network queue
// (shrunk mNetworkQueue) that cache misses are handed on to.
package com.mopub.volley;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher {
    public final BlockingQueue<Request<?>> f;

    public CacheDispatcher(BlockingQueue<Request<?>> networkQueue) {
        this.f = networkQueue;
    }
}
