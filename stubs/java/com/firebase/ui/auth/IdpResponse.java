// Stand-in for FirebaseUI-Auth's IdpResponse (com.firebase.ui.auth.IdpResponse): what a sign-in flow answers;
// fromResultIntent is null when the result carries none (e.g. a cancelled sign-in).
package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

public class IdpResponse implements Serializable {

    public static final String EXTRA = "extra_idp_response";

    public static IdpResponse fromResultIntent(Intent data) {
        return data == null ? null : (IdpResponse) data.getSerializableExtra(EXTRA);
    }
}
