package app.image.callbacks;

import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.ImageLoader;

public class ImageErrorListener implements Response.ErrorListener {
    public final ImageLoader imageLoader;
    public final String cacheKey;

    public ImageErrorListener(ImageLoader imageLoader, String cacheKey) {
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ImageLoader loader = this.imageLoader;
        String key = this.cacheKey;
        // Unlike the success path, nothing is written to the cache on error.
        ImageLoader.BatchedImageRequest remove = loader.inFlightRequests.remove(key);
        // A null from remove skips delivery; otherwise the entry gets the error before batchResponse
        // is called.
        if (remove != null) {
            remove.setError(error);
            loader.batchResponse(key, remove);
        }
    }
}
