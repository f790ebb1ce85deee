/*
 * Handles an incoming Firebase Dynamic Link and records who invited the user. When the link's deep
 * link carries an invitedby query parameter, the referrer id is shown in extra_info. It is then
 * either written under the current user's record or, when no user is signed in, handed to an
 * anonymous sign-in whose AnonymousSignInListener receives it. saveReferrer resolves the database
 * instance and validates the value by hand, using the Database SDK's internal classes. It then
 * queues a set of users/<uid>/referred_by on the repo.
 */
package com.quanerel;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.SetValueRunnable;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoManager;
import com.google.firebase.database.core.ValidationPath;
import com.google.firebase.database.core.utilities.Pair;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.utilities.WrappedCompletionListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.NodeUtilities;
import com.google.firebase.database.snapshot.PriorityUtilities;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.statusmaker.vidx.R;

import app.auth.AnonymousSignInListener;
import app.referral.ReferralHolder;


import java.util.Objects;

public class DeepLinkActivity extends AppCompatActivity {

    public static String TAG = DeepLinkActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        setContentView(R.layout.layout_deeplink_activity);


        // Reads the link from this activity's launch intent. The listener is bound to the
        // activity, so it is dropped if the activity stops before the task completes.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // The raw OnSuccessListener delivers an Object, so the result is cast. It
                        // can be null when the app was opened without a link.
                        PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) result;
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        // deepLink stays null when the result, its link data, or the deep link is null.
                        if (pendingDynamicLinkData != null) {
                            if(pendingDynamicLinkData.dynamicLinkData != null) {
                                String deepLinkUri = pendingDynamicLinkData.dynamicLinkData.deepLink;
                                if(deepLinkUri != null)
                                    deepLink = Uri.parse(deepLinkUri);
                            }

                            // Logged whenever the result itself is non-null, even when no deep
                            // link was found inside it.
                            Log.d(TAG, "deeplink not null");

                        }
                        FirebaseUser user = FirebaseAuth.getInstance().currentUser;

                        if(deepLink != null) {
                            // Uri.getBooleanQueryParameter returns false when the parameter is
                            // absent or equals "false" or "0". For example, invitedby=abc123
                            // passes and yields referrerUid "abc123", while invitedby=0 is treated
                            // like a missing parameter.
                            if (deepLink.getBooleanQueryParameter("invitedby", false)) {
                                String referrerUid = deepLink.getQueryParameter("invitedby");
                                ((TextView)findViewById(R.id.extra_info)).setText(referrerUid);
                                Log.d(TAG, "referrerUid = " + referrerUid);

                                // With no signed-in user there is no uid to write under yet, so a
                                // user is created first and the referrer is saved from the sign-in
                                // listener.
                                if (user == null) {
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
     * Writes referrerUid to users/<user.getUid()>/referred_by. The database reference is built on the
     * first call only and kept in ReferralHolder.referralClient for later calls.
     */
    public void saveReferrer(FirebaseUser user, String referrerUid) {
        if(ReferralHolder.referralClient == null) {
            // resolve the database URL of the default app
            FirebaseApp app = FirebaseApp.getInstance();
            app.checkNotDeleted();
            String databaseUrl = app.options.databaseUrl;
            if (databaseUrl == null) {
                app.checkNotDeleted();
                if (app.options.projectId == null) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
                app.checkNotDeleted();
                databaseUrl = "https://" + app.options.projectId + "-default-rtdb.firebaseio.com";
            }
            FirebaseDatabase database;
            // The lookup runs under the FirebaseDatabase class lock, and the database comes from
            // the app's database component keyed by the parsed repoInfo.
            synchronized (FirebaseDatabase.class) {
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                }
                Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.");
                app.checkNotDeleted();
                FirebaseDatabaseComponent component = app.components.get(FirebaseDatabaseComponent.class);
                Preconditions.checkNotNull(component, "Firebase Database component is not present.");
                ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
                if (!parsedUrl.path.isEmpty()) {
                    throw new DatabaseException("Specified Database URL '" + databaseUrl
                            + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                            + parsedUrl.path.toString());
                }
                database = component.get(parsedUrl.repoInfo);
            }
            // database.repo is created lazily, once, while holding the database's own lock.
            synchronized (database) {
                if (database.repo == null) {
                    Objects.requireNonNull(database.repoInfo);
                    database.repo = RepoManager.createRepo(database.config, database.repoInfo, database);
                }
            }
            // A reference to the database root. Every call then derives child references from it,
            // so all writes go to the same repo.
            ReferralHolder.referralClient = new DatabaseReference(database.repo, Path.EMPTY);
        }
        // Builds users/<uid>. The uid comes from the passed user, which must be non-null.
        DatabaseReference userRef = ReferralHolder.referralClient.child("users").child(user.getUid());

        // send referral info
        DatabaseReference referredByRef = userRef.child("referred_by");
        // No priority is set for this write; null is passed as the priority value.
        Node priority = PriorityUtilities.parsePriority(referredByRef.path, null);
        Path path = referredByRef.path;
        // getBack() is null only for the root path. Here the last key is referred_by, so the dot
        // check passes.
        ChildKey lastKey = path.getBack();
        // keys starting with "." can not be written
        if (lastKey != null && lastKey.key.startsWith(".")) {
            throw new DatabaseException("Invalid write location: " + path.toString());
        }
        // The value is validated against the path, converted to plain Java types and checked again
        // as writable before it becomes a Node.
        new ValidationPath(referredByRef.path).validateWithObject(referrerUid);
        Object plainValue = CustomClassMapper.convertToPlainJavaTypes(referrerUid);
        Validation.validateWritableObject(plainValue);
        Node node = NodeUtilities.NodeFromJSON(plainValue, priority);
        // The completion Task exists only to build the listener for SetValueRunnable and is not
        // kept. saveReferrer returns before the write finishes.
        TaskCompletionSource taskSource = new TaskCompletionSource<>();
        WrappedCompletionListener listener = new WrappedCompletionListener(taskSource);
        Pair taskAndListener = new Pair<>(taskSource.task, listener);
        // scheduleNow queues the write on the repo's run loop, and nothing here waits for it.
        referredByRef.repo.scheduleNow(new SetValueRunnable(referredByRef, node, taskAndListener));

    }

    private void createAnonymousAccountWithReferrerInfo(final String referrerUid) {

        Log.d(TAG, "createAnonymousAccountWithReferrerInfo");

        // create an anonymous account, the listener handles the referrer
        Task<AuthResult> signInTask = FirebaseAuth.getInstance().signInAnonymously();
        // The listener receives this activity and the referrer id. Only a success listener is
        // attached, on the main thread, so a failed sign-in does not reach it.
        AnonymousSignInListener listener = new AnonymousSignInListener(this, referrerUid);
        signInTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
