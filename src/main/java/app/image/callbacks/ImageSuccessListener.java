package app.image.callbacks;

import android.graphics.Bitmap;

import com.mopub.volley.Response;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageSuccessListener implements Response.Listener<Bitmap> {
    public final ImageLoader imageLoader;
    public final String cacheKey;

    public ImageSuccessListener(ImageLoader imageLoader, String key) {
        this.imageLoader = imageLoader;
        this.cacheKey = key;
    }

    @Override
    public void onResponse(Bitmap response) {
        ImageLoader loader = this.imageLoader;
        String key = this.cacheKey;
        // The bitmap goes into the cache even when no request for this key is left in flight.
        loader.cache.putBitmap(key, response);

        ImageLoader.BatchedImageRequest remove = loader.inFlightRequests.remove(key);
        // A null from remove skips delivery; otherwise the entry gets the bitmap before
        // batchResponse is called.
        if (remove != null) {
            remove.responseBitmap = response;
            loader.batchResponse(key, remove);
        }
    }
}
