// Stand-in for Firebase Database's ChildKey (com.google.firebase.database.snapshot.ChildKey, shrunk as
// g.n.d.r.t.b): e is the key's name.
package g.n.d.r.t;

public class b {

    public final String e;

    public b(String key) {
        e = key;
    }
}
