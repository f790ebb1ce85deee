// Stand-in for the write job of Firebase Database's DatabaseReference.setValue (a Runnable, shrunk as g.n.d.r.d_2):
// run on the repo's run loop, it stores the node at the reference's path and reports to the completion listener.
package g.n.d.r;

import com.google.android.gms.tasks.Task;

import g.n.d.r.r.u0.f_2;
import g.n.d.r.r.u0.l;
import g.n.d.r.t.m;

public class d_2 implements Runnable {

    private final e_2 ref;

    private final m node;

    private final f_2<Task<Void>, l> onComplete;

    public d_2(e_2 ref, m node, f_2<Task<Void>, l> onComplete) {
        this.ref = ref;
        this.node = node;
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
        ref.a_4.set(ref.b, node);
        onComplete.second.a(null, ref);
    }
}
