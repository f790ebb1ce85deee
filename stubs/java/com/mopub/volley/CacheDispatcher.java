// Stand-in for MoPub's bundled Volley CacheDispatcher (com.mopub.volley.CacheDispatcher): the network queue that cache
// misses are handed on to.
package com.mopub.volley;

import java.util.concurrent.BlockingQueue;

public class CacheDispatcher {
    public final BlockingQueue<Request<?>> networkQueue;

    public CacheDispatcher(BlockingQueue<Request<?>> networkQueue) {
        this.networkQueue = networkQueue;
    }
}
