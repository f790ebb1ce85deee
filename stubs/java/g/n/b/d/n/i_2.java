// Stand-in for Play services Tasks' Task (com.google.android.gms.tasks.Task, shrunk as g.n.b.d.n.i_2): a result that
// arrives later; listeners are added with e (addOnFailureListener), h and f (addOnSuccessListener).
package g.n.b.d.n;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class i_2<T> {

    public abstract i_2<T> e(Executor executor, e_2 listener);

    public abstract i_2<T> h(Executor executor, f_2 listener);

    public abstract i_2<T> f(Activity activity, f_2 listener);
}
