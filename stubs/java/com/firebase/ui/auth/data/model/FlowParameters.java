// Stand-in for FirebaseUI-Auth's FlowParameters (com.firebase.ui.auth.data.model.FlowParameters): the settings of one
// sign-in flow, passed to the sign-in screen. Of the settings the app passes it keeps the providers only.
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.AuthUI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlowParameters implements Serializable {

    public final List<AuthUI.IdpConfig> providers;

    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, int themeId, int logoId,
                          String termsOfServiceUrl, String privacyPolicyUrl, boolean flag1, boolean flag2,
                          boolean flag3, boolean flag4, Object extra1, Object extra2) {
        this.providers = new ArrayList<>(providers);
    }
}
