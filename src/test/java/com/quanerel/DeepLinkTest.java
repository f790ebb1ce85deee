/*
 * Robolectric tests open DeepLinkActivity with a VIEW intent whose data is a page.link URL
 * carrying the real invite link in its link parameter. They then check the referrer shown in
 * extra_info and the value written under users/<uid>/referred_by. The tests set
 * FirebaseAuth.getInstance().currentUser directly, and the @After clears it. storedAt reads the
 * referral database through ReferralHolder.referralClient's repo.
 */
package com.quanerel;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.statusmaker.vidx.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.referral.ReferralHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** DeepLinkActivity: the referrer carried by a dynamic link is shown and stored for the current user. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @After
    public void reset() {
        // Leaves each test starting with no signed-in user.
        FirebaseAuth.getInstance().currentUser = null;
    }

    private static DeepLinkActivity open(String deepLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A null link gives an intent with no data at all.
        if (deepLink != null)
            intent.setData(Uri.parse("https://vidx.page.link").buildUpon().appendQueryParameter("link", deepLink).build());
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();
        // Running the main looper's queued work lets posted callbacks finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The value stored at path in the database the app writes referrals to (null when nothing is stored there). */
    private static Object storedAt(String path) {
        // Null when the activity never set up the referral client, which the test reads as nothing
        // stored.
        DatabaseReference root = ReferralHolder.referralClient;
        if (root == null)
            return null;
        DatabaseReference ref = root.child(path);
        // Reads the value the repo holds at the child's path directly, without listeners.
        return ref.repo.get(ref.path);
    }

    @Test
    public void linkStoresReferrerForNewAnonymousUser() {
        // No user is signed in beforehand; after opening, currentUser is set, and its uid keys the
        // stored referrer.
        DeepLinkActivity activity = open("https://statusmaker.example.com/invite?id=com.statusmaker.vidx&invitedby=ref1&name=Ann");
        assertEquals("ref1", ((TextView) activity.findViewById(R.id.extra_info)).getText().toString());
        String uid = FirebaseAuth.getInstance().currentUser.getUid();
        assertEquals("ref1", storedAt("users/" + uid + "/referred_by"));
    }

    @Test
    public void signedInUserAndLinksWithoutReferrer() {
        // With a user already signed in, its uid me42 is used as the key.
        FirebaseAuth.getInstance().currentUser = new FirebaseUser("me42", "Me");
        open("https://statusmaker.example.com/invite?invitedby=ref2");
        assertEquals("ref2", storedAt("users/me42/referred_by"));

        FirebaseAuth.getInstance().currentUser = new FirebaseUser("you7", "You");
        // A link without invitedby, then no link with no user, store nothing, and the second open
        // leaves currentUser null.
        open("https://statusmaker.example.com/invite?id=com.statusmaker.vidx&name=Ann");
        FirebaseAuth.getInstance().currentUser = null;
        open(null);
        assertNull(storedAt("users/you7/referred_by"));
        assertNull(FirebaseAuth.getInstance().currentUser);
    }
}
