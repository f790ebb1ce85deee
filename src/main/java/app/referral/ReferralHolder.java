package app.referral;

import g.n.d.r.e_2;

public class ReferralHolder {

    /**
     * Null until some other code assigns it, so readers must check for null.
     */
    public static e_2 referralClient = null;
}
