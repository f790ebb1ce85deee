/*
 * Runs the application under Robolectric and checks what its start leaves in the notification
 * manager. The first test uses the default application, where the fixed-notification setting was
 * never written, and reads back the default channel. The second swaps in FixedOnApp through
 * @Config, so the setting is stored before the real start runs and the fixed notification gets
 * posted. That test then fires the notification's cancel action and drains the main looper.
 * Afterwards it checks the stored setting, the latest toast and that no notification is left.
 */
package app.notify;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.norvalia.statusapp.StatusMakerApp;
import com.statusmaker.vidx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What StatusMakerApp's start sets up: the default notification channel and the fixed notification with its cancel action. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** The app started while the user's fixed-notification setting is on (from an earlier run). */
    public static class FixedOnApp extends StatusMakerApp {
        /**
         * The setting must be written before super.onCreate(), because the app's start reads it to
         * decide whether to post the fixed notification; commit() writes it synchronously, so the
         * value is in place before that read.
         */
        @Override
        public void onCreate() {
            getSharedPreferences("SETTINGS", MODE_PRIVATE).edit().putBoolean(getString(R.string.fixedNotificationToggle), true).commit();
            super.onCreate();
        }
    }

    /**
     * Wraps the real NotificationManager in its Robolectric shadow, which records what the app
     * posts; size() and getAllNotifications() read that record.
     */
    private static ShadowNotificationManager notifications(Context app) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void startCreatesDefaultChannelAndNoFixedNotificationWhileSettingIsOff() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationChannel channel = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(app.getString(R.string.default_notification_channel_id));
        // The channel is looked up by the id from resources, so a rename of that string changes
        // which channel is checked, not the assertions below.
        assertEquals("DEFAULT NOTIFICATION CHANNEL", channel.getName());
        assertTrue(channel.shouldShowLights());
        assertEquals(app.getColor(R.color.red), channel.getLightColor());
        assertTrue(channel.shouldVibrate());
        assertArrayEquals(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400}, channel.getVibrationPattern());
        // With the setting off, the channel is still created but nothing is posted.
        assertEquals(0, notifications(app).size());
    }

    @Test
    @Config(application = FixedOnApp.class)
    public void fixedNotificationIsPostedAndItsCancelActionTurnsItOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Exactly one notification is posted, and it sits on the same default channel that the
        // first test checks.
        assertEquals(1, notifications(app).size());
        Notification fixed = notifications(app).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.default_notification_channel_id), fixed.getChannelId());

        // Sends the PendingIntent of the notification's first action; Robolectric delivers it
        // through the main looper, so idle() must run before its effects can be seen.
        fixed.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The default passed to getBoolean is true, so this passes only if false was really
        // stored, not if the key was removed.
        assertFalse(app.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
                .getBoolean(app.getString(R.string.fixedNotificationToggle), true));
        assertEquals(app.getString(R.string.disabled_fixed_notification), ShadowToast.getTextOfLatestToast());
        assertEquals(0, notifications(app).size());
    }
}
