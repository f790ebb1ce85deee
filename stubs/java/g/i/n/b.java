// Stand-in for PRDownloader's DownloadRequestQueue (com.downloader.internal.DownloadRequestQueue): the requests in
// flight, keyed by download id.
package g.i.n;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b {
    private static final b instance = new b();

    public final Map<Integer, g.i.o.a> a = new ConcurrentHashMap<>();
    final AtomicInteger nextId = new AtomicInteger(1);

    public static b a() {
        return instance;
    }

    public int add(g.i.o.a request) {
        request.q = nextId.getAndIncrement();
        a.put(request.q, request);
        return request.q;
    }
}
