// Stand-in for Firebase Database's DatabaseException (com.google.firebase.database.DatabaseException, shrunk as
// g.n.d.r.c): unchecked, as in the library.
package g.n.d.r;

public class c extends RuntimeException {

    public c(String message) {
        super(message);
    }
}
