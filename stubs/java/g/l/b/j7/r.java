// Stand-in for Flurry Marketing's messaging helper (shrunk as g.l.b.j7.r): d(message) is isFlurryMessage (its data
// holds the "fl.push" key), b(event, params) logs an event, a(context, message) is handed a message to show; it only
// logs the message's data (no notification is built here).
package g.l.b.j7;

import android.content.Context;
import android.util.Log;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class r {

    public static boolean d(RemoteMessage message) {
        return message.getData().containsKey("fl.push");
    }

    public static void b(String event, Map<String, String> params) {
        Log.i("FlurryAgent", "logEvent " + event + " " + params);
    }

    public static void a(Context context, FlurryMessage message) {
        Log.i("FlurryAgent", "showMessage " + message.data);
    }
}
