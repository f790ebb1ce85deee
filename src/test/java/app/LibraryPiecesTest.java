/*
 * Robolectric tests that call small callback and task classes directly and check what each passes
 * on. One checks that connection events reach a listener unchanged. One checks how image success
 * and error listeners fill an ImageLoader's cache and answer only the batch waiting under their
 * key. One checks that a cache-write task queues a request for the network unless the thread is
 * interrupted, and that a redeliver task moves a delayed request back to the queue. The last
 * checks the data-binding mapper's dependency list.
 */
package app;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.account.service.ConnectionCallbacksAdapter;
import app.client.callbacks.ConnectionListener;
import app.image.callbacks.ImageErrorListener;
import app.image.callbacks.ImageSuccessListener;
import app.network.cache.CacheWriteTask;
import app.network.redeliver.RedeliverTask;

import com.mopub.network.MoPubRequestQueue;
import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

// Robolectric for Bitmap/Bundle; the pieces are called as their outside callers would call them.
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void adapterHandsEventsToListener() {
        List<Object> seen = new ArrayList<>();
        ConnectionCallbacksAdapter adapter = new ConnectionCallbacksAdapter(new ConnectionListener() {
            public void onConnected(Bundle hint) { seen.add(hint); }
            public void onConnectionSuspended(int cause) { seen.add(cause); }
        });
        Bundle hint = new Bundle();
        adapter.onConnected(hint);
        // Cause 2 is boxed, so the check against seen.get(1) compares Integer values.
        adapter.onConnectionSuspended(2);
        assertEquals(2, seen.size());
        assertSame(hint, seen.get(0));
        assertEquals(2, seen.get(1));
    }

    @Test
    public void imageListenersCacheAndDeliverOnlyToWaitingEntry() {
        Map<String, Bitmap> cache = new HashMap<>();
        List<ImageLoader.BatchedImageRequest> delivered = new ArrayList<>();
        // The loader's cache write is cache::put, so caching shows up in this map.
        ImageLoader loader = new ImageLoader(cache::put);
        ImageLoader.BatchedImageRequest waiting = new ImageLoader.BatchedImageRequest(delivered::add);
        // A batch registered under "k" marks a request still waiting for that key's image.
        loader.inFlightRequests.put("k", waiting);
        Bitmap bmp = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

        // Success caches the bitmap, sets it on the waiting batch, delivers that batch and removes
        // its entry from inFlightRequests.
        new ImageSuccessListener(loader, "k").onResponse(bmp);
        assertSame(bmp, cache.get("k"));
        assertSame(bmp, waiting.responseBitmap);
        assertEquals(List.of(waiting), delivered);
        assertTrue(loader.inFlightRequests.isEmpty());

        // no entry waits any more: cached again, nothing delivered
        new ImageSuccessListener(loader, "k").onResponse(bmp);
        new ImageErrorListener(loader, "k").onErrorResponse(new VolleyError("x"));
        // One delivery only: with no entry left under "k", the repeated success and the error both
        // reach nobody.
        assertEquals(1, delivered.size());

        ImageLoader.BatchedImageRequest failing = new ImageLoader.BatchedImageRequest(delivered::add);
        loader.inFlightRequests.put("e", failing);
        VolleyError err = new VolleyError("boom");
        // An error sets the batch's error and delivers it as the second item, and it caches
        // nothing.
        new ImageErrorListener(loader, "e").onErrorResponse(err);
        assertSame(err, failing.error);
        assertSame(failing, delivered.get(1));
        assertFalse(cache.containsKey("e"));
    }

    @Test
    public void cacheWriteAndRedeliverRequeue() {
        BlockingQueue<Request<?>> network = new LinkedBlockingQueue<>();
        Request<?> req = new Request<Object>("http://x/a");
        // run() is called on this thread, so the request is on the network queue as soon as it
        // returns.
        new CacheWriteTask(new CacheDispatcher(network), req).run();
        assertSame(req, network.poll());

        // The interrupt flag is set on this test thread before the second run, and nothing may
        // reach the queue.
        Thread.currentThread().interrupt();
        new CacheWriteTask(new CacheDispatcher(network), req).run();
        assertTrue(Thread.interrupted()); // flag kept (and cleared here)
        assertTrue(network.isEmpty());

        MoPubRequestQueue queue = new MoPubRequestQueue();
        MoPubRequestQueue.DelayedRequestHelper helper = new MoPubRequestQueue.DelayedRequestHelper();
        queue.delayedRequests.put(req, helper);
        // RedeliverTask drops the request's entry from delayedRequests and puts the request on the
        // live queue.
        new RedeliverTask(helper, queue, req).run();
        assertTrue(queue.delayedRequests.isEmpty());
        assertSame(req, queue.queue.poll());
    }

    @Test
    public void mapperCollectsOnlyBaseAdapters() {
        List<androidx.databinding.DataBinderMapper> deps = new com.norvalia.statusapp.DataBinderMapperImpl().collectDependencies();
        // Exactly one dependency, and it is the base adapters mapper.
        assertEquals(1, deps.size());
        assertTrue(deps.get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }
}
