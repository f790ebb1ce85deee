// Stand-in for FirebaseUI-Auth's HelperActivityBase (com.firebase.ui.auth.ui.HelperActivityBase): base of its
// screens; createBaseIntent gives a screen's Intent carrying the flow parameters.
package com.firebase.ui.auth.ui;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.data.model.FlowParameters;

public class HelperActivityBase extends AppCompatActivity {

    public static final String EXTRA_FLOW_PARAMS = "extra_flow_params";

    public static Intent createBaseIntent(Context context, Class<?> screen, FlowParameters params) {
        return new Intent(context, screen).putExtra(EXTRA_FLOW_PARAMS, params);
    }
}
