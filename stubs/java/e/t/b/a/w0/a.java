// Stand-in for a merged Preconditions helper (e.t.b.a.w0.a): t = checkNotNull, z = checkState.
package e.t.b.a.w0;

public class a {
    public static <T> T t(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void z(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
