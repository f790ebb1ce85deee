// Stand-in for Google Mobile Ads' RequestConfiguration (shrunk g.n.b.d.a.o): made from child/under-age tags, content
// rating and test device ids; the stand-in keeps none of them.
package g.n.b.d.a;

import java.util.List;

public class o {
    public o(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds, Object unused) {
    }
}
