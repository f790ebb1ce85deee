// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinksImpl (shrunk as g.n.d.t.e.e_2): a_4 is the API client
// the link requests go through.
package g.n.d.t.e;

public class e_2 {

    public final DynamicLinksApi a_4 = new DynamicLinksApi();
}
