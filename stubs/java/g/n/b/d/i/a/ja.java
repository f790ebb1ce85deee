// Stand-in for a Google Mobile Ads internal (shrunk g.n.b.d.i.a.ja): the mediation adapter creator handed to vk2.
package g.n.b.d.i.a;

public class ja {
}
