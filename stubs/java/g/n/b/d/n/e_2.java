// Stand-in for Play services Tasks' OnFailureListener (com.google.android.gms.tasks.OnFailureListener, shrunk as
// g.n.b.d.n.e_2): d(e) is onFailure.
package g.n.b.d.n;

public interface e_2 {
    void d(Exception e);
}
