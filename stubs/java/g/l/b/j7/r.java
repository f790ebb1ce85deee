// Stand-in for Flurry Marketing's messaging helper (shrunk as g.l.b.j7.r): d(message) is isFlurryMessage (its data
// holds the "fl.push" key), b(event, params) logs an event, a(context, message) shows the message as a notification
// (title "fl.title", text "fl.body" of its data).
package g.l.b.j7;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class r {

    public static final String CHANNEL_ID = "flurry_messaging";

    public static boolean d(RemoteMessage message) {
        return message.getData().containsKey("fl.push");
    }

    public static void b(String event, Map<String, String> params) {
        Log.i("FlurryAgent", "logEvent " + event + " " + params);
    }

    public static void a(Context context, FlurryMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon)
                .setContentTitle(message.p.get("fl.title"))
                .setContentText(message.p.get("fl.body"))
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null)
            builder.setContentIntent(PendingIntent.getActivity(context, message.r, launch, PendingIntent.FLAG_IMMUTABLE));
        manager.notify(message.r, builder.build());
    }
}
