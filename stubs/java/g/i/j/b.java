// Stand-in for PRDownloader's DefaultExecutorSupplier (com.downloader.core.DefaultExecutorSupplier):
// b runs downloads in the background, c posts to the main looper.
package g.i.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b {
    public final ExecutorService b = Executors.newFixedThreadPool(3);
    public final Executor c = command -> new Handler(Looper.getMainLooper()).post(command);
}
