// Stand-in for Firebase Database's Node (com.google.firebase.database.snapshot.Node, shrunk as g.n.d.r.t.m): a value
// in plain Java types; EMPTY is the empty node (no value).
package g.n.d.r.t;

public class m {

    public static final m EMPTY = new m(null);

    public final Object value;

    public m(Object value) {
        this.value = value;
    }
}
