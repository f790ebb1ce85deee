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
        // The bitmap goes into loader.c even when no entry for this key is left in loader.d.
        loader.c.putBitmap(key, response);

        ImageLoader.c remove = loader.d.remove(key);
        // A null from remove skips delivery; otherwise the entry gets the bitmap before loader.a
        // is called.
        if (remove != null) {
            remove.b = response;
            loader.a(key, remove);
        }
    }
}
