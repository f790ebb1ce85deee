// Stand-in for the holder of ExoPlayer's Player.EventListener default-method bodies (desugared; g.n.b.b.j1): the
// library's defaults do nothing.
package g.n.b.b;

import java.util.List;

public final class j1 {
    public static void a(k1.a listener, k1 player, k1.b events) {}
    public static void b(k1.a listener, boolean value) {}
    public static void c(k1.a listener, boolean value) {}
    public static void d(k1.a listener, boolean value) {}
    public static void e(k1.a listener, boolean value) {}
    public static void f(k1.a listener, y0 mediaItem, int reason) {}
    public static void g(k1.a listener, boolean value, int reason) {}
    public static void j(k1.a listener, int value) {}
    public static void l(k1.a listener, boolean value, int state) {}
    public static void q(k1.a listener, List list) {}
    public static void r(k1.a listener, v1 timeline, int reason) {}
}
