/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. A message for which
 * both q.a() and r.d(...) return true takes the branch that calls into q, r and e_2. Any other
 * message with a data payload enqueues one HelixDevWorker run through WorkManager, and its
 * notification body is only logged. A new token is passed to b.c().b(...) when q.a() is true, and
 * then to sendRegistrationToServer.
 */
package com.talmetec;

import android.content.Context;
import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import g.k.a.a.e_2;
import g.l.b.j7.b;
import g.l.b.j7.q;
import g.l.b.j7.r;

import java.util.Collections;
import java.util.List;

public class HelixDevFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "HelixDevFMS";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.bundle.getString("from"));

        // Check if message is a Flurry message
        if (q.a() && r.d(remoteMessage)) {

            Log.d(TAG, "is flurry message");

            FlurryMessage message = q.a() ? e_2.b(remoteMessage) : null;

            if (q.a()) {
                int pushId = message.notificationId;
                r.b("Flurry.PushReceived", message.data);
            }

            e_2.d0();

            Context context = getApplicationContext();
            if (q.a()) {
                r.a(context, message);
            }

        } else {

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());

                // Get a reference to the work manager
                WorkManagerImpl workManager = WorkManagerImpl.getInstance();
                // getInstance() gives null when WorkManager was never initialised, and the work
                // cannot be enqueued without it.
                if (workManager == null) {
                    throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
                }

                // Create the work object from your worker class
                OneTimeWorkRequest OneTimeRequest = new OneTimeWorkRequest.Builder(HelixDevWorker.class).build();

                // A single-element list, so the isEmpty guard never throws here.
                List<OneTimeWorkRequest> requests = Collections.singletonList(OneTimeRequest);
                if (requests.isEmpty()) {
                    throw new IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.");
                }
                // Each data message enqueues a new, separate one-time request. No unique work name
                // is used, so repeated messages are not merged.
                WorkContinuationImpl continuation = new WorkContinuationImpl(workManager, requests);
                // Enqueue the work instance
                continuation.enqueue();
            }

            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().body);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        // The token reaches b.c().b only when q.a() is true, while sendRegistrationToServer is
        // called either way.
        if (q.a())
            b.c().b(token);

        sendRegistrationToServer();
    }

    // No registration with an app server is done.
    public final void sendRegistrationToServer() {
    }
}
