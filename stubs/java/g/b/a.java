// Stand-in for the fixed-notification helper (g.b.a): while the "SETTINGS" preference named by
// R.string.fixedNotificationToggle is on, it keeps an ongoing notification that opens the given activity and carries a
// cancel action handled by com.belrivio.ButtonReceiver.
package g.b;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.belrivio.ButtonReceiver;
import com.statusmaker.vidx.R;

public class a {
    public static final int NOTIFICATION_ID = 1001;
    private static final a instance = new a();

    public static a a() {
        return instance;
    }

    public void b(Context context, Class<?> activity, boolean defaultOn) {
        boolean on = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
                .getBoolean(context.getString(R.string.fixedNotificationToggle), defaultOn);
        if (!on) {
            return;
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, activity), flags);
        Intent cancel = new Intent(context, ButtonReceiver.class).putExtra("notificationId", NOTIFICATION_ID);
        PendingIntent cancelAction = PendingIntent.getBroadcast(context, 0, cancel, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setOngoing(true)
                .setContentIntent(open)
                .addAction(0, context.getString(android.R.string.cancel), cancelAction);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
