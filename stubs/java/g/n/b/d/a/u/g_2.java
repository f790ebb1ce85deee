// Stand-in for a Google Mobile Ads formats type (shrunk g.n.b.d.a.u.g_2); the app only declares a field of it.
package g.n.b.d.a.u;

public class g_2 {
}
