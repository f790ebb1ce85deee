// Stand-in for a merged static helper (g.k.a.a.e_2): K = checkNotNull, g0 = ExoPlayerFactory.newSimpleInstance,
// b = Flurry's FlurryMessage from a RemoteMessage, d0 = Flurry's note that a push was handled.
package g.k.a.a;

import android.content.Context;
import android.util.Log;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.firebase.messaging.RemoteMessage;

import g.n.b.b.e2.f_2;
import g.n.b.b.n0;
import g.n.b.b.t1;

import java.util.concurrent.atomic.AtomicInteger;

public class e_2 {
    static final AtomicInteger nextNotificationId = new AtomicInteger(1);

    public static void K(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    public static t1 g0(Context context, n0 renderersFactory, DefaultTrackSelector trackSelector) {
        t1.b builder = new t1.b(context, renderersFactory, new f_2());
        builder.q_2 = true;
        return new t1(builder);
    }

    public static FlurryMessage b(RemoteMessage remoteMessage) {
        FlurryMessage message = new FlurryMessage();
        message.r = nextNotificationId.getAndIncrement();
        message.p = remoteMessage.getData();
        return message;
    }

    public static void d0() {
        Log.d("Flurry", "push message handled");
    }
}
