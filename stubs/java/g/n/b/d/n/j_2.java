// Stand-in for Play services Tasks' TaskCompletionSource (com.google.android.gms.tasks.TaskCompletionSource, shrunk
// as g.n.b.d.n.j_2): a_4 is the task it completes with setResult / setException.
package g.n.b.d.n;

public class j_2<T> {

    public final f0<T> a_4 = new f0<>();

    public void setResult(T result) {
        a_4.setResult(result);
    }

    public void setException(Exception e) {
        a_4.setException(e);
    }
}
