// Stand-in for a merged Preconditions helper (e.t.b.a.w0.a): t = checkNotNull.
package e.t.b.a.w0;

public class a {
    public static <T> T t(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
