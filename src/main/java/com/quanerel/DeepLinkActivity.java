package com.quanerel;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.statusmaker.vidx.R;

import app.auth.AnonymousSignInListener;
import app.referral.ReferralHolder;

import g.n.d.d_2;
import g.n.d.r.c;
import g.n.d.r.e_2;
import g.n.d.r.h_2;
import g.n.d.r.i_2;
import g.n.d.r.r.k_2;
import g.n.d.r.r.m0;
import g.n.d.r.r.u0.f_2;
import g.n.d.r.r.u0.g_2;
import g.n.d.r.r.u0.l;
import g.n.d.r.r.u0.m;
import g.n.d.r.r.u0.n;
import g.n.d.r.r.x;
import g.n.d.r.t.o;

import java.util.Objects;

/**
 * Entry point for dynamic links. It reads the "invitedby" query parameter and stores it as the
 * referrer of the current user. With no user signed in, it signs in anonymously first.
 */
public class DeepLinkActivity extends AppCompatActivity {

    public static String TAG = DeepLinkActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        setContentView(R.layout.layout_deeplink_activity);


        g.n.d.t.b.c().b(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        g.n.d.t.c pendingDynamicLinkData = (g.n.d.t.c) result;
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        // deepLink stays null when the result, its a field, or a.f is null.
                        if (pendingDynamicLinkData != null) {
                            if(pendingDynamicLinkData.a != null) {
                                String deepLinkUri = pendingDynamicLinkData.a.f;
                                if(deepLinkUri != null)
                                    deepLink = Uri.parse(deepLinkUri);
                            }

                            Log.d(TAG, "deeplink not null");

                        }
                        FirebaseUser user = FirebaseAuth.getInstance().f;

                        if(deepLink != null) {
                            // getBooleanQueryParameter is false when the parameter is missing or
                            // equals "false" or "0". So "?invitedby=abc" passes, but
                            // "?invitedby=0" is treated as missing.
                            if (deepLink.getBooleanQueryParameter("invitedby", false)) {
                                String referrerUid = deepLink.getQueryParameter("invitedby");
                                ((TextView)findViewById(R.id.extra_info)).setText(referrerUid);
                                Log.d(TAG, "referrerUid = " + referrerUid);

                                if (user == null) {
                                    // No user yet: the referrer is handed to
                                    // AnonymousSignInListener to record once sign-in finishes.
                                    createAnonymousAccountWithReferrerInfo(referrerUid);
                                } else {
                                    Log.i(TAG, "user is not null");
                                    saveReferrer(user, referrerUid);
                                }
                            } else {
                                Log.e(TAG, "invited by tag doesn't exist");
                            }
                        } else {
                            Log.e(TAG, "deeplink is null");
                        }


                    }
                });

    }


    /**
     * Writes referrerUid to users/<user.e0()>/referred_by. The database reference is built on the
     * first call only and kept in ReferralHolder.referralClient for later calls.
     */
    public void saveReferrer(FirebaseUser user, String referrerUid) {
        if(ReferralHolder.referralClient == null) {
            // resolve the database URL of the default app
            d_2 app = d_2.c();
            app.a();
            String databaseUrl = app.c_3.c;
            if (databaseUrl == null) {
                app.a();
                if (app.c_3.g_4 == null) {
                    throw new c("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
                app.a();
                databaseUrl = "https://" + app.c_3.g_4 + "-default-rtdb.firebaseio.com";
            }
            h_2 database;
            synchronized (h_2.class) {
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new c("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
                e.t.b.a.w0.a.t(app, "Provided FirebaseApp must not be null.");
                app.a();
                i_2 component = app.d.a(i_2.class);
                e.t.b.a.w0.a.t(component, "Firebase Database component is not present.");
                g_2 parsedUrl = m.c(databaseUrl);
                // The URL must point to the database root. A URL with any path segment, e.g.
                // ending in "/x", throws here.
                if (!parsedUrl.b.isEmpty()) {
                    throw new c("Specified Database URL '" + databaseUrl
                            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                            + parsedUrl.b.toString());
                }
                database = component.a(parsedUrl.a);
            }
            // database.c is created lazily, once, while holding the database's own lock.
            synchronized (database) {
                if (database.c == null) {
                    Objects.requireNonNull(database.a);
                    database.c = x.a(database.b, database.a, database);
                }
            }
            ReferralHolder.referralClient = new e_2(database.c, k_2.h);
        }
        e_2 userRef = ReferralHolder.referralClient.a("users").a(user.e0());

        // send referral info
        e_2 referredByRef = userRef.a("referred_by");
        g.n.d.r.t.m priority = o.b(referredByRef.b, null);
        k_2 path = referredByRef.b;
        g.n.d.r.t.b lastKey = path.D();
        // keys starting with "." can not be written
        if (lastKey != null && lastKey.e.startsWith(".")) {
            throw new c("Invalid write location: " + path.toString());
        }
        // The value is validated before it is converted and written.
        new m0(referredByRef.b).e(referrerUid);
        Object plainValue = g.n.d.r.r.u0.o.a.a(referrerUid);
        n.c(plainValue);
        g.n.d.r.t.m node = g.n.b.e.b.b.b(plainValue, priority);
        TaskCompletionSource taskSource = new TaskCompletionSource<>();
        l listener = new l(taskSource);
        f_2 taskAndListener = new f_2<>(taskSource.task, listener);
        // The write is queued asynchronously. This method returns before it completes, and nothing
        // here checks its result.
        referredByRef.a_4.o(new g.n.d.r.d_2(referredByRef, node, taskAndListener));

    }

    /**
     * Returns before sign-in completes; the referrer is stored only if the listener gets a
     * signed-in user.
     */
    private void createAnonymousAccountWithReferrerInfo(final String referrerUid) {

        Log.d(TAG, "createAnonymousAccountWithReferrerInfo");

        // create an anonymous account, the listener handles the referrer
        Task<AuthResult> signInTask = FirebaseAuth.getInstance().c();
        AnonymousSignInListener listener = new AnonymousSignInListener(this, referrerUid);
        signInTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
