// Stand-in for PRDownloader's DownloadRequest (com.downloader.request.DownloadRequest): one HTTP download of url into
// <c>/<d>, written first to <c>/<d>.temp; the listeners are called on the main looper.
package g.i.o;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class a {
    public volatile g.i.i_2 r;
    public Future<?> f;
    public final String url;
    public final String c;
    public final String d;
    public int q;
    g.i.f_2 startListener;
    g.i.b cancelListener;
    g.i.e_2 progressListener;
    g.i.c downloadListener;

    public a(String url, String dirPath, String fileName) {
        this.url = url;
        this.c = dirPath;
        this.d = fileName;
    }

    public a setOnStartOrResumeListener(g.i.f_2 listener) {
        startListener = listener;
        return this;
    }

    // the stand-in never pauses a download, so the listener is not kept
    public a setOnPauseListener(g.i.d_2 listener) {
        return this;
    }

    public a setOnCancelListener(g.i.b listener) {
        cancelListener = listener;
        return this;
    }

    public a setOnProgressListener(g.i.e_2 listener) {
        progressListener = listener;
        return this;
    }

    public int start(g.i.c listener) {
        downloadListener = listener;
        r = g.i.i_2.RUNNING;
        int id = g.i.n.b.a().add(this);
        f = ((g.i.j.b) g.i.j.a.a().a).b.submit(this::download);
        return id;
    }

    void download() {
        Executor main = ((g.i.j.b) g.i.j.a.a().a).c;
        if (startListener != null) {
            main.execute(() -> {
                if (r != g.i.i_2.CANCELLED) startListener.a();
            });
        }
        File temp = new File(c, d + ".temp");
        HttpURLConnection connection = null;
        g.i.a error = new g.i.a();
        try {
            new File(c).mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code >= 400) {
                error.a = true;
                error.c = "HTTP " + code + " " + connection.getResponseMessage();
                error.d = url;
            } else {
                long total = connection.getContentLengthLong();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    int n;
                    while (r != g.i.i_2.CANCELLED && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (progressListener != null && total > 0) {
                            final g.i.h_2 progress = new g.i.h_2(done, total);
                            main.execute(() -> {
                                if (r != g.i.i_2.CANCELLED) progressListener.a(progress);
                            });
                        }
                    }
                }
                if (r == g.i.i_2.CANCELLED) {
                    return;
                }
                File target = new File(c, d);
                target.delete();
                if (!temp.renameTo(target)) {
                    throw new java.io.IOException("cannot rename " + temp + " to " + target);
                }
                error = null;
            }
        } catch (Exception e) {
            if (r == g.i.i_2.CANCELLED) {
                return;
            }
            error.b = true;
            error.c = String.valueOf(e.getMessage());
            error.d = e;
        } finally {
            if (connection != null) connection.disconnect();
        }
        g.i.n.b.a().a.remove(q);
        final g.i.a result = error;
        main.execute(() -> {
            if (r == g.i.i_2.CANCELLED || downloadListener == null) return;
            if (result == null) downloadListener.a();
            else downloadListener.b(result);
        });
    }
}
