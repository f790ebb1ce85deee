// Stand-in for a merged static helper (g.k.a.a.e_2): b = Flurry's FlurryMessage from a RemoteMessage,
// d0 = Flurry's note that a push was handled.
package g.k.a.a;

import android.util.Log;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.atomic.AtomicInteger;

public class e_2 {
    static final AtomicInteger nextNotificationId = new AtomicInteger(1);

    public static FlurryMessage b(RemoteMessage remoteMessage) {
        FlurryMessage message = new FlurryMessage();
        message.notificationId = nextNotificationId.getAndIncrement();
        message.data = remoteMessage.getData();
        return message;
    }

    public static void d0() {
        Log.d("Flurry", "push message handled");
    }
}
