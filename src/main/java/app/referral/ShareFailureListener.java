/*
 * Failure callback for building the referral share link: it logs the exception message under the
 * activity's log tag and shows an error toast on that activity.
 */
package app.referral;

import android.util.Log;

import com.garsalor.StartReferralActivity;
import com.google.android.gms.tasks.OnFailureListener;

import es.dmoral.toasty.Toasty;

public class ShareFailureListener implements OnFailureListener {
    public final StartReferralActivity activity;

    public ShareFailureListener(StartReferralActivity startReferralActivity) {
        this.activity = startReferralActivity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e(StartReferralActivity.logTag, "failed with msg = " + e.getMessage());
        Toasty.error(this.activity, "Error creating message").show();
    }
}
