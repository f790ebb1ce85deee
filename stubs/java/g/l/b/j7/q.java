// Stand-in for Flurry Marketing's messaging switch (shrunk as g.l.b.j7.q): a() tells whether Flurry messaging is on.
// It is off here; only setEnabled(true) (a test's call) turns it on.
package g.l.b.j7;

public class q {

    private static boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean a() {
        return enabled;
    }
}
