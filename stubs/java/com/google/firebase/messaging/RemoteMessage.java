// Stand-in for Firebase Messaging's RemoteMessage (com.google.firebase.messaging.RemoteMessage): the message's
// bundle ("from", the "gcm.notification.*" keys and the data keys); getData() is the data payload (every key that is
// not "from" nor "google."/"gcm." prefixed), getNotification() the notification payload (null when there is none).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.startsWith("google.") && !key.startsWith("gcm."))
                data.put(key, (String) value);
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : bundle.keySet())
            if (key.startsWith("gcm.notification."))
                return new Notification(bundle.getString("gcm.notification.body"));
        return null;
    }

    public static class Notification {

        public final String body;

        Notification(String body) {
            this.body = body;
        }
    }
}
