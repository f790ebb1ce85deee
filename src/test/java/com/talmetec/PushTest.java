/*
 * Robolectric tests feed RemoteMessages built from string bundles into
 * HelixDevFirebaseMessagingService. They check its logs, WorkManager work tagged with
 * HelixDevWorker's class name, and the token held by b.c(). The second test switches q on. The
 * @After turns q off and clears the token, so that state does not carry over to the next test.
 */
package com.talmetec;

import android.app.Application;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.norvalia.statusapp.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import g.l.b.j7.b;
import g.l.b.j7.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The push service: plain FCM messages (data -> HelixDevWorker, notification body logged) and Flurry's branch. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The WorkManager lookups use this application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void flurryOff() {
        q.setEnabled(false);
        b.c().token = null;
    }

    /**
     * Each call builds and creates a fresh service instance.
     */
    private static HelixDevFirebaseMessagingService service() {
        return Robolectric.buildService(HelixDevFirebaseMessagingService.class).create().get();
    }

    /**
     * Arguments alternate key, value: message("video", "11") gives the bundle {from=sender,
     * video=11}. An odd count throws at keysAndValues[i + 1].
     */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        return new RemoteMessage(bundle);
    }

    /**
     * Blocks on the future from getWorkInfosByTag and wraps its checked exceptions so the lambdas
     * below can call this.
     */
    private List<WorkInfo> workers() {
        try {
            return WorkManager.getInstance(app).getWorkInfosByTag(HelixDevWorker.class.getName()).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void dataMessageRunsOneWorkerAndNotificationBodyIsLogged() {
        // Android starts the manifest's androidx.startup provider (WorkManager's initializer) with the process.
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        // Counts are compared with this baseline rather than zero.
        int before = workers().size();

        // A message with only a notification body is logged under HelixDevFMS and enqueues no
        // work.
        service().onMessageReceived(message("gcm.notification.body", "Hello there"));
        assertTrue(ShadowLog.getLogsForTag("HelixDevFMS").stream()
                .anyMatch(log -> log.msg.equals("Message Notification Body: Hello there")));
        assertEquals(before, workers().size());

        // Any data key enqueues one worker; the wait needs both the new count and every worker
        // finished, then all must have succeeded.
        service().onMessageReceived(message("video", "11"));
        TestSupport.waitFor(() -> workers().size() == before + 1 && workers().stream().allMatch(w -> w.getState().isFinished()));
        assertTrue(workers().stream().allMatch(w -> w.getState() == WorkInfo.State.SUCCEEDED));
    }

    @Test
    public void flurryMessageAndTokenGoToFlurryOnlyWhenItIsOn() {
        HelixDevFirebaseMessagingService service = service();
        // While q is off, a new token is not passed on, so b.c().token stays null.
        service.onNewToken("token-1");
        assertNull(b.c().token);

        q.setEnabled(true);
        service.onNewToken("token-2");
        assertEquals("token-2", b.c().token);

        // Messages with fl. keys are checked only through the FlurryAgent log lines: one event
        // entry and one showMessage entry that contains the title.
        service.onMessageReceived(message("fl.push", "1", "fl.title", "Sale", "fl.body", "New templates"));
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream()
                .anyMatch(log -> log.msg.startsWith("logEvent Flurry.PushReceived")));
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream()
                .anyMatch(log -> log.msg.startsWith("showMessage ") && log.msg.contains("fl.title=Sale")));
    }
}
