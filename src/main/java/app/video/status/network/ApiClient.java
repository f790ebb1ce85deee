package app.video.status.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.statusmaker.vidx.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client. Its base URL is the string resource base_url, read through the
 * application context that init keeps; callbacks run on the main thread.
 */
public class ApiClient {

    public static Context context;
    public static Retrofit retrofit;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
