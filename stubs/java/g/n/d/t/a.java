// Stand-in for Firebase Dynamic Links' DynamicLink.Builder (com.google.firebase.dynamiclinks.DynamicLink.Builder,
// shrunk as g.n.d.t.a): a is the Dynamic Links implementation, b the builder parameters (seeded with the app's
// "apiKey" from the FirebaseApp options), c the link parameters ("link", "apn", ...), kept inside b as "parameters".
package g.n.d.t;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import g.n.d.t.e.e_2;

public class a {

    public final e_2 a;

    public final Bundle b = new Bundle();

    public final Bundle c = new Bundle();

    a(e_2 impl) {
        a = impl;
        b.putString("apiKey", FirebaseApp.getInstance().options.apiKey);
        b.putBundle("parameters", c);
    }
}
