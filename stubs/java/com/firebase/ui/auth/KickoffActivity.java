// Stand-in for FirebaseUI-Auth's KickoffActivity (com.firebase.ui.auth.KickoffActivity), the sign-in screen. There
// is no sign-in provider here: it finishes at once with RESULT_CANCELED. Test switch: set signInName to a display
// name and it signs in a local user of that name (FirebaseAuth's current user) and finishes with RESULT_OK and an
// IdpResponse.
package com.firebase.ui.auth;

import android.content.Intent;
import android.os.Bundle;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.UUID;

public class KickoffActivity extends HelperActivityBase {

    public static String signInName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (signInName == null) {
            setResult(RESULT_CANCELED);
        } else {
            FirebaseAuth.getInstance().currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), signInName);
            setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA, new IdpResponse()));
        }
        finish();
    }
}
