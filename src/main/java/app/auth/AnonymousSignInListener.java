package app.auth;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.quanerel.DeepLinkActivity;

/**
 * Once the anonymous sign-in succeeds, stores the referrer for the user it signed in.
 */
public class AnonymousSignInListener implements OnSuccessListener {

    public final DeepLinkActivity activity;
    public final String referrerUid;

    public AnonymousSignInListener(DeepLinkActivity activity, String referrerUid) {
        this.activity = activity;
        this.referrerUid = referrerUid;
    }

    @Override
    public void onSuccess(Object authResult) {
        activity.saveReferrer(FirebaseAuth.getInstance().currentUser, referrerUid);
    }
}
