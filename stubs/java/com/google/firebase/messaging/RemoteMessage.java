// Stand-in for Firebase Messaging's RemoteMessage (com.google.firebase.messaging.RemoteMessage): the message's
// Bundle e ("from", the "gcm.notification.*" keys and the data keys); getData() is the data payload (every key that is
// not "from" nor "google."/"gcm." prefixed), getNotification() the notification payload (null when there is none).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    public final Bundle e;

    public RemoteMessage(Bundle bundle) {
        e = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : e.keySet()) {
            Object value = e.get(key);
            if (value instanceof String && !key.equals("from") && !key.startsWith("google.") && !key.startsWith("gcm."))
                data.put(key, (String) value);
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : e.keySet())
            if (key.startsWith("gcm.notification."))
                return new Notification(e.getString("gcm.notification.body"));
        return null;
    }

    public static class Notification {

        public final String a;

        Notification(String body) {
            a = body;
        }
    }
}
