// Stand-in for MoPub's bundled Volley ImageLoader (com.mopub.volley.toolbox.ImageLoader), shrunk: c (field) is the
// ImageCache, d the in-flight requests by cache key, nested c a batched request (b = bitmap, setError), and
// a(key, request) batches a finished request's response: it is handed to the request's listener at once.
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

    public static class c {
        public final Response.Listener<c> listener;
        public Bitmap b;
        public VolleyError error;

        public c(Response.Listener<c> listener) {
            this.listener = listener;
        }

        public void setError(VolleyError error) {
            this.error = error;
        }
    }

    public final ImageCache c;
    public final Map<String, c> d = new HashMap<>();

    public ImageLoader(ImageCache cache) {
        this.c = cache;
    }

    public void a(String key, c request) {
        if (request.listener != null) request.listener.onResponse(request);
    }
}
