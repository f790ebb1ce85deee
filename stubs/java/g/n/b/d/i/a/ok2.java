// Stand-in for a Google Mobile Ads internal (shrunk g.n.b.d.i.a.ok2): the client factory handed to vk2.
package g.n.b.d.i.a;

public class ok2 {
}
