// Stand-in for Dynamic Links' create-short-link API call (a class of the library, named here by its use):
// createShortLink() answers with the link made from the builder parameters: their "dynamicLink" when set, else the
// "domainUriPrefix" with each link parameter ("link", "apn", "amv", ...) as a query parameter.
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class CreateShortDynamicLinkCall {

    private final Bundle params;

    public CreateShortDynamicLinkCall(Bundle params) {
        this.params = params;
    }

    public ShortDynamicLink createShortLink() {
        Uri link = params.getParcelable("dynamicLink");
        if (link == null) {
            String prefix = params.getString("domainUriPrefix");
            Uri.Builder builder = Uri.parse(prefix.startsWith("http") ? prefix : "https://" + prefix).buildUpon();
            Bundle parameters = params.getBundle("parameters");
            for (String key : parameters.keySet())
                builder.appendQueryParameter(key, String.valueOf(parameters.get(key)));
            link = builder.build();
        }
        return new ShortDynamicLink(link);
    }
}
