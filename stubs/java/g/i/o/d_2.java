// Stand-in for the runnable PRDownloader posts to deliver a request's cancel event (its OnCancelListener).
package g.i.o;

public class d_2 implements Runnable {
    public final a request;

    public d_2(a request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request.cancelListener != null) {
            request.cancelListener.a();
        }
    }
}
