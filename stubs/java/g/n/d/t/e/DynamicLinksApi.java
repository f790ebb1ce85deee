// Stand-in for the Dynamic Links API client (a GoogleApi; its shrunk name is not visible in the app): f(method, call)
// runs the call and completes the returned task with its answer, or with its exception, on the main looper.
package g.n.d.t.e;

import g.n.b.d.n.i_2;
import g.n.b.d.n.k_2;
import g.n.d.t.d_2;

public class DynamicLinksApi {

    public i_2 f(int method, final j_2 call) {
        final g.n.b.d.n.j_2<d_2> source = new g.n.b.d.n.j_2<>();
        k_2.a.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(call.a());
                } catch (RuntimeException e) {
                    source.setException(e);
                }
            }
        });
        return source.a_4;
    }
}
