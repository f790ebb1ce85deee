// Stand-in for Firebase Database's DatabaseReference (com.google.firebase.database.DatabaseReference, shrunk as
// g.n.d.r.e_2): a place in one database; a_4 is the repo, b the path, a(child) the reference below it.
package g.n.d.r;

import g.n.d.r.r.Repo;
import g.n.d.r.r.k_2;

public class e_2 {

    public final Repo a_4;

    public final k_2 b;

    public e_2(Repo repo, k_2 path) {
        a_4 = repo;
        b = path;
    }

    public e_2 a(String child) {
        return new e_2(a_4, b.child(child));
    }
}
