// Stand-in for Dynamic Links' create-short-link API call (shrunk as g.n.d.t.e.j_2): a() answers with the link made
// from the builder parameters: their "dynamicLink" when set, else the "domainUriPrefix" with each link parameter
// ("link", "apn", "amv", ...) as a query parameter.
package g.n.d.t.e;

import android.net.Uri;
import android.os.Bundle;

import g.n.d.t.d_2;

public class j_2 {

    private final Bundle params;

    public j_2(Bundle params) {
        this.params = params;
    }

    public d_2 a() {
        Uri link = params.getParcelable("dynamicLink");
        if (link == null) {
            String prefix = params.getString("domainUriPrefix");
            Uri.Builder builder = Uri.parse(prefix.startsWith("http") ? prefix : "https://" + prefix).buildUpon();
            Bundle parameters = params.getBundle("parameters");
            for (String key : parameters.keySet())
                builder.appendQueryParameter(key, String.valueOf(parameters.get(key)));
            link = builder.build();
        }
        return new d_2(link);
    }
}
