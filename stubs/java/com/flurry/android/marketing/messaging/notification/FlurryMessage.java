// Stand-in for Flurry Marketing's FlurryMessage (com.flurry.android.marketing.messaging.notification.FlurryMessage):
// one Flurry push: its notification id and its data (where "fl.title" and "fl.body" are the text it shows).
package com.flurry.android.marketing.messaging.notification;

import java.util.Map;

public class FlurryMessage {

    public int notificationId;

    public Map<String, String> data;
}
