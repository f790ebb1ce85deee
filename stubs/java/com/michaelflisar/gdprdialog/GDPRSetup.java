// Stand-in for the GDPR dialog library's GDPRSetup (com.michaelflisar.gdprdialog.GDPRSetup): what the consent
// question shows: the privacy-policy link, the ad publisher ids, the dialog theme and the location checks; the
// boolean flags keep the original dialog's options and the plain stand-in dialog does not use them.
package com.michaelflisar.gdprdialog;

import vendor.consent.dialog.LocationCheck;

public class GDPRSetup {

    public boolean h;

    public boolean l;

    public boolean n;

    public boolean o;

    public boolean q;

    public int customDialogTheme;

    public LocationCheck[] locationChecks = new LocationCheck[0];

    public String privacyPolicyUrl;

    public String[] publisherIds = new String[0];

    public GDPRSetup(Object... networks) {
    }

    public GDPRSetup withPrivacyPolicy(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
        return this;
    }

    public GDPRSetup withLoadAdMobNetworks(String... publisherIds) {
        this.publisherIds = publisherIds;
        return this;
    }
}
