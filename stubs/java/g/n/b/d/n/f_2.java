// Stand-in for Play services Tasks' OnSuccessListener (com.google.android.gms.tasks.OnSuccessListener, shrunk as
// g.n.b.d.n.f_2): a(result) is onSuccess.
package g.n.b.d.n;

public interface f_2 {
    void a(Object result);
}
