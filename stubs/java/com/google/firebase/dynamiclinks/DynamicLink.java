// Stand-in for Firebase Dynamic Links' DynamicLink and its Builder (com.google.firebase.dynamiclinks.DynamicLink):
// the builder holds the Dynamic Links implementation, its parameters (seeded with the app's "apiKey" from the
// FirebaseApp options) and the link parameters ("link", "apn", ...), kept inside the builder parameters as
// "parameters".
package com.google.firebase.dynamiclinks;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public class DynamicLink {

    public static class Builder {

        public final FirebaseDynamicLinksImpl firebaseDynamicLinksImpl;

        public final Bundle builderParameters = new Bundle();

        public final Bundle fdlParameters = new Bundle();

        Builder(FirebaseDynamicLinksImpl impl) {
            firebaseDynamicLinksImpl = impl;
            builderParameters.putString("apiKey", FirebaseApp.getInstance().options.apiKey);
            builderParameters.putBundle("parameters", fdlParameters);
        }
    }
}
