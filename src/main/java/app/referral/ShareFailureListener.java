package app.referral;

import android.util.Log;

import com.garsalor.StartReferralActivity;

import es.dmoral.toasty.Toasty;
import g.n.b.d.n.e_2;

public class ShareFailureListener implements e_2 {
    public final StartReferralActivity activity;

    public ShareFailureListener(StartReferralActivity startReferralActivity) {
        this.activity = startReferralActivity;
    }

    @Override
    public void d(Exception e) {
        // If the exception has no message, the log shows "null".
        Log.e(StartReferralActivity.logTag, "failed with msg = " + e.getMessage());
        Toasty.error(this.activity, "Error creating message").show();
    }
}
