// Stand-in for MoPub's bundled Volley ImageLoader (com.mopub.volley.toolbox.ImageLoader): the image cache, the in-flight
// requests by cache key (each a BatchedImageRequest with its bitmap or error), and batchResponse(key, request), which
// hands a finished request's response to the request's listener at once.
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class ImageLoader {
    public interface ImageCache {
        void putBitmap(String url, Bitmap bitmap);
    }

    public static class BatchedImageRequest {
        public final Response.Listener<BatchedImageRequest> listener;
        public Bitmap responseBitmap;
        public VolleyError error;

        public BatchedImageRequest(Response.Listener<BatchedImageRequest> listener) {
            this.listener = listener;
        }

        public void setError(VolleyError error) {
            this.error = error;
        }
    }

    public final ImageCache cache;
    public final Map<String, BatchedImageRequest> inFlightRequests = new HashMap<>();

    public ImageLoader(ImageCache cache) {
        this.cache = cache;
    }

    public void batchResponse(String key, BatchedImageRequest request) {
        if (request.listener != null) request.listener.onResponse(request);
    }
}
