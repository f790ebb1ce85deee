/*
 * Static holder for one shared database reference, null until other code assigns it.
 */
package app.referral;

import com.google.firebase.database.DatabaseReference;

public class ReferralHolder {

    public static DatabaseReference referralClient = null;
}
