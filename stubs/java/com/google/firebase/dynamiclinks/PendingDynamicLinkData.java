// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (com.google.firebase.dynamiclinks.PendingDynamicLinkData):
// it holds the dynamic link's data (its deep link).
package com.google.firebase.dynamiclinks;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class PendingDynamicLinkData {

    public final DynamicLinkData dynamicLinkData;

    public PendingDynamicLinkData(DynamicLinkData data) {
        dynamicLinkData = data;
    }
}
