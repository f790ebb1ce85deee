// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinksImpl (com.google.firebase.dynamiclinks.internal): api is the
// API client the link requests go through.
package com.google.firebase.dynamiclinks.internal;

public class FirebaseDynamicLinksImpl {

    public final DynamicLinksApi api = new DynamicLinksApi();
}
