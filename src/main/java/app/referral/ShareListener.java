/*
 * Success callback for the referral short link: it reads the link from the result, logs the
 * referrer name, and opens the system share chooser with a plain-text subject and a message that
 * ends with the link. referrerName is only logged and never appears in the message.
 */
package app.referral;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.garsalor.StartReferralActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class ShareListener implements OnSuccessListener {

    public final StartReferralActivity activity;
    public final String referrerName;

    public ShareListener(StartReferralActivity startReferralActivity, String referrerName) {
        this.activity = startReferralActivity;
        this.referrerName = referrerName;
    }

    @Override
    public void onSuccess(Object o) {

        // o must be a ShortDynamicLink; any other type throws ClassCastException here.
        ShortDynamicLink shortLinkAsync = (ShortDynamicLink) o;
        Uri shortLink = shortLinkAsync.getShortLink();
        Log.d(StartReferralActivity.logTag, "refer name = " + this.referrerName);
        // The link goes into the text as the string form of the Uri.
        String link = shortLink.toString();
        //create intent
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // With type text/plain only apps that accept shared plain text are offered.
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try out the best document viewer on Play Store");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Like I said this is the best app on the PlayStore - use this app to view any kind of document. Use this link - "+link);

        // Start the chooser for sharing
        this.activity.startActivity(Intent.createChooser(sendIntent, "Spread the love..."));
    }
}
