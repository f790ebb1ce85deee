/*
 * Keeps one process-wide registry of notification channels, keyed by channel name, and registers
 * its entries with the system notification manager. getInstance lazily builds a single shared
 * object, and init must be called on it with a Context before the context field is usable, since
 * init stores that context and reads the default channel id from resources. init adds the default
 * channel to the static map, then walks the whole map, so any channel put there earlier is created
 * again with the same light, vibration and lock-screen settings.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.statusmaker.vidx.R;

import java.util.HashMap;

public class NotificationChannels {
    public static String defaultChannelId = "HELIX_DEFAULT_CHANNEL_ID";
    public static NotificationChannels instance;
    /**
     * Static, so shared by every instance; keys are channel names, and a second put with the same
     * name replaces the earlier entry.
     */
    public static HashMap<String, ChannelInfo> channels = new HashMap<>();
    public static boolean initialized = false;
    public static String defaultChannelName = "DEFAULT NOTIFICATION CHANNEL";
    public void init(Context context, int icon) {
        initialized = true;
        this.context = context;
        // Replaces the field's initial value with the id from resources, so the default channel
        // always gets the id the resources define.
        defaultChannelId = context.getResources().getString(R.string.default_notification_channel_id);
        channels.put(defaultChannelName, new ChannelInfo(defaultChannelId, defaultChannelName));
        context.getPackageName();
        //recreating all the channels
        for(String channelName : channels.keySet()) {
            ChannelInfo channel = channels.get(channelName);
            // Channel objects exist only from Android O (API 26) on; on older versions the loop
            // stops at its first entry and nothing is registered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager =
                        (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = new NotificationChannel(channel.id, channel.name, NotificationManager.IMPORTANCE_DEFAULT);
                //Configure
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(this.context.getColor(R.color.red));
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                break;
            }
        }
    }

    public Context context;
    public static NotificationChannels getInstance() {
        if (instance == null) {
            instance = new NotificationChannels();
        }
        return instance;
    }
}
