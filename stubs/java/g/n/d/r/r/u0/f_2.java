// Stand-in for Firebase Database's Pair (com.google.firebase.database.core.utilities.Pair, shrunk as
// g.n.d.r.r.u0.f_2): here made of the write's task and its completion listener; only the listener (second) is kept.
package g.n.d.r.r.u0;

public class f_2<A, B> {

    public final B second;

    public f_2(A first, B second) {
        this.second = second;
    }
}
