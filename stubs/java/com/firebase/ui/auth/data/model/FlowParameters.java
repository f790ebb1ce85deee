// Stand-in for FirebaseUI-Auth's FlowParameters (com.firebase.ui.auth.data.model.FlowParameters): the settings of one
// sign-in flow (app name, providers, theme, logo, terms and privacy links, flags), passed to the sign-in screen.
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.AuthUI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlowParameters implements Serializable {

    public final String appName;

    public final List<AuthUI.IdpConfig> providers;

    public final int themeId;

    public final int logoId;

    public final String termsOfServiceUrl;

    public final String privacyPolicyUrl;

    public final boolean[] flags;

    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, int themeId, int logoId,
                          String termsOfServiceUrl, String privacyPolicyUrl, boolean flag1, boolean flag2,
                          boolean flag3, boolean flag4, Object extra1, Object extra2) {
        this.appName = appName;
        this.providers = new ArrayList<>(providers);
        this.themeId = themeId;
        this.logoId = logoId;
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.flags = new boolean[]{flag1, flag2, flag3, flag4};
    }
}
