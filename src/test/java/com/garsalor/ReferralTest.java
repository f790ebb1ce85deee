/*
 * Walks StartReferralActivity through its invite flow, with the sign-in screen run for real under
 * Robolectric. The invite button starts sign-in for a result, and invite() hands that result back
 * to the activity as the framework would. On success, the activity builds a short dynamic link and
 * opens a share chooser. KickoffActivity.signInName picks the sign-in outcome (null cancels), and
 * reset clears it and the signed-in user after each test. The second test also covers the share
 * failure listener and both results of the referral send.
 */
package com.garsalor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;
import com.statusmaker.vidx.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.referral.ShareFailureListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Referral: invite -> sign-in -> dynamic link -> share chooser, its failures, and the referral check screen. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @After
    public void reset() {
        KickoffActivity.signInName = null;
        FirebaseAuth.getInstance().currentUser = null;
    }

    /** Clicks invite and hands the sign-in screen's answer back, as Android would. */
    private static ShadowActivity.IntentForResult invite(StartReferralActivity activity) {
        activity.findViewById(R.id.invite_button).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity(); // the same start, in the plain list
        // The sign-in screen is built from the very intent the activity started, and its result
        // code and data are passed back through receiveResult, which calls the activity's
        // onActivityResult.
        Activity kickoff = Robolectric.buildActivity(KickoffActivity.class, signIn.intent).setup().get();
        shadowOf(activity).receiveResult(signIn.intent, shadowOf(kickoff).getResultCode(),
                shadowOf(kickoff).getResultIntent());
        // Idling runs whatever the activity posted after the result, so callers see its started
        // activities and toasts.
        shadowOf(Looper.getMainLooper()).idle();
        return signIn;
    }

    @Test
    public void inviteSignsInAndSharesReferralLink() {
        KickoffActivity.signInName = "Ann";
        StartReferralActivity activity = Robolectric.buildActivity(StartReferralActivity.class).setup().get();
        ShadowActivity.IntentForResult signIn = invite(activity);

        assertEquals(StartReferralActivity.RC_SIGN_IN, signIn.requestCode);
        assertEquals(KickoffActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // The flow parameters travel as a serializable extra; index 2 is checked, so the order in
        // which providers are added matters.
        FlowParameters flow = (FlowParameters) signIn.intent.getSerializableExtra(HelperActivityBase.EXTRA_FLOW_PARAMS);
        assertEquals(3, flow.providers.size());
        assertEquals("phone", flow.providers.get(2).providerId);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The link is taken as the text after the last space, so the share text must end with it;
        // e.g. "Join me L" yields "L".
        String link = text.substring(text.lastIndexOf(' ') + 1);
        Uri shortLink = Uri.parse(link);
        assertTrue(text, link.startsWith("https://vidx.page.link?"));
        // The long link sits inside the short link's "link" query parameter, and getQueryParameter
        // decodes it; it carries the signed-in user's uid and the name given at sign-in.
        assertEquals("https://statusmaker.example.com/invite?id=com.statusmaker.vidx&invitedby="
                + FirebaseAuth.getInstance().currentUser.getUid() + "&name=Ann", shortLink.getQueryParameter("link"));
        assertEquals("com.example.android", shortLink.getQueryParameter("apn"));
        // The apn and amv parameters are compared as plain strings.
        assertEquals("125", shortLink.getQueryParameter("amv"));
    }

    @Test
    public void cancelledSignInFailuresAndReferralResults() {
        StartReferralActivity activity = Robolectric.buildActivity(StartReferralActivity.class).setup().get();
        invite(activity); // signInName null: the sign-in screen cancels
        // A cancelled sign-in starts no chooser and shows no toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());

        // The listener is built straight on the activity; any exception given to onFailure shows
        // the same fixed message.
        new ShareFailureListener(activity).onFailure(new RuntimeException("offline"));
        assertEquals("Error creating message", ShadowToast.getTextOfLatestToast());

        // Referral results are fed in directly: RESULT_OK toasts "Success!", RESULT_CANCELED
        // toasts the send_failed string.
        activity.onActivityResult(StartReferralActivity.RC_REFERRAL, Activity.RESULT_OK, null);
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(StartReferralActivity.RC_REFERRAL, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.send_failed), ShadowToast.getTextOfLatestToast());
    }
}
