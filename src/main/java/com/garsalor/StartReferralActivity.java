/*
 * Signs the user in through the FirebaseUI flow and, on success, asks Firebase Dynamic Links for a
 * short link whose deep link carries the user's id and name. A click on the invite button
 * validates a provider list, gets or creates the shared AuthUI instance for the default
 * FirebaseApp, and starts KickoffActivity with RC_SIGN_IN. onActivityResult then branches on the
 * request code. RC_SIGN_IN fills the link builder's two bundles, starts the short-link Task and
 * leaves the outcome to ShareListener and ShareFailureListener. RC_REFERRAL reports the outcome of
 * an activity started with that code, showing success only for RESULT_OK.
 */
package com.garsalor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.util.Preconditions;
import com.firebase.ui.auth.util.data.ProviderAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.internal.CreateShortDynamicLinkCall;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;
import com.statusmaker.vidx.R;

import app.referral.ShareFailureListener;
import app.referral.ShareListener;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class StartReferralActivity extends AppCompatActivity
        implements View.OnClickListener {
    /**
     * These are the request codes that onActivityResult switches on. They must stay distinct, or a
     * sign-in result would be handled as a referral result.
     */
    public final static int RC_REFERRAL = 0;
    public final static int RC_SIGN_IN = 1;
    public static final String logTag = StartReferralActivity.class.getSimpleName();


    @Override
    public void onClick(View view) {
        // Only the invite button is handled; any other view id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.invite_button:
                getPackageName();

                // Email, Google and phone providers, copied in this order into the list that
                // FlowParameters receives.
                List<AuthUI.IdpConfig> selectedProviders =
                        Arrays.asList(new AuthUI.IdpConfig.EmailBuilder().build(), new AuthUI.IdpConfig.GoogleBuilder().build(),
                                new AuthUI.IdpConfig.PhoneBuilder().build());

                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                // These two checks only log a warning when the optional provider libraries are
                // present; they leave the provider list unchanged.
                if (ProviderAvailability.IS_TWITTER_AVAILABLE) {
                    Log.w("AuthUI",
                            String.format("Beginning with FirebaseUI 6.2.0 you no longer need to include %s to sign in with %s. Go to %s for more information",
                            "the TwitterKit SDK", "Twitter",
                            "https://github.com/firebase/FirebaseUI-Android/releases/tag/6.2.0"));
                }
                if (ProviderAvailability.IS_GITHUB_AVAILABLE) {
                    Log.w("AuthUI",
                            String.format("Beginning with FirebaseUI 6.2.0 you no longer need to include %s to sign in with %s. Go to %s for more information",
                            "com.firebaseui:firebase-ui-auth-github", "GitHub",
                            "https://github.com/firebase/FirebaseUI-Android/releases/tag/6.2.0"));
                }

                // one AuthUI instance per FirebaseApp
                IdentityHashMap<FirebaseApp, AuthUI> instances = AuthUI.INSTANCES;
                AuthUI instance;
                // The lookup and the insert happen under the map's lock, so two callers cannot
                // create two AuthUI objects for the same FirebaseApp.
                synchronized (instances) {
                    instance = instances.get(firebaseApp);
                    if (instance == null) {
                        instance = new AuthUI(firebaseApp);
                        instances.put(firebaseApp, instance);
                    }
                }

                ArrayList<AuthUI.IdpConfig> providers = new ArrayList<>();
                Set<String> supportedProviders = AuthUI.SUPPORTED_PROVIDERS;
                Preconditions.checkNotNull(selectedProviders, "idpConfigs cannot be null");
                // A list holding only the anonymous provider is rejected. The three configs built
                // above never trigger this.
                if (selectedProviders.size() == 1 && selectedProviders.get(0).providerId.equals("anonymous")) {
                    throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
                }
                providers.clear();
                // Duplicates are detected with contains, which relies on IdpConfig.equals. The
                // first repeat throws IllegalArgumentException naming its provider id.
                for (AuthUI.IdpConfig config : selectedProviders) {
                    if (providers.contains(config)) {
                        throw new IllegalArgumentException("Each provider can only be set once. "
                                + config.providerId + " was set twice.");
                    }
                    providers.add(config);
                }
                // An empty list falls back to email sign-in alone; with the three providers above,
                // this branch is not taken.
                if (providers.isEmpty()) {
                    providers.add(new AuthUI.IdpConfig.EmailBuilder().build());
                }

                FirebaseApp authApp = instance.app;
                // Both reads of instance.app refer to the same FirebaseApp, and checkNotDeleted
                // throws if that app has been deleted before the flow starts.
                authApp.checkNotDeleted();
                Context appContext = authApp.applicationContext;
                FirebaseApp parametersApp = instance.app;
                parametersApp.checkNotDeleted();
                FlowParameters parameters = new FlowParameters(parametersApp.name, providers, R.style.FirebaseUI, -1, null,
                        null, true, true, false, false, null, null);
                // The sign-in result comes back through onActivityResult under RC_SIGN_IN.
                startActivityForResult(HelperActivityBase.createBaseIntent(appContext, KickoffActivity.class, parameters), RC_SIGN_IN);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);

        Log.d(logTag, "onCreate");
        findViewById(R.id.invite_button).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(logTag, "onActivityResult: requestCode=" + requestCode + ", resultCode=" +
                resultCode);
        switch(requestCode){
            case RC_REFERRAL:
                switch (resultCode) {
                    // Only RESULT_OK returns early. Cancelled, first-user and any other result
                    // code reach the failure toast after the inner switch.
                    case RESULT_OK:
                        Toasty.success(this, "Success!").show();

                        return;
                    case RESULT_CANCELED:
                        Log.e(logTag, "result cancelled");
                        break;
                    case RESULT_FIRST_USER:
                        Log.e(logTag, "result first user");
                        break;
                }
                Toast.makeText(this,R.string.send_failed,Toast.LENGTH_LONG).show();
                break;
            case RC_SIGN_IN:
                Log.d(logTag,"request sign in");
                Log.d(logTag,"resultCode = "+resultCode);
                IdpResponse response = IdpResponse.fromResultIntent(data);

                // Any non-OK sign-in result, including the user backing out, only logs and builds
                // no link.
                if (resultCode == RESULT_OK) {
                    Log.d(logTag,"process invite");

                    FirebaseUser currentUser = FirebaseAuth.getInstance().currentUser;
                    String myId = currentUser.getUid();
                    String myName = currentUser.getDisplayName();

                    // With package p, user id u1 and name Ann Lee, the suffix is
                    // "id=p&invitedby=u1&name=Ann%20Lee"; with no name, "name=" stays empty.
                    String customPath = "id="+getPackageName()+"&invitedby=";
                    String customName ="&name=";
                    // Both the id and the name go through Uri.encode, so spaces or an ampersand in
                    // a name cannot split the query string.
                    String deepLinkUrl = getResources().getString(R.string.final_ref_link) + customPath+Uri.encode(myId)+customName+(myName == null ? "" : Uri.encode(myName));

                    // build the referral dynamic link
                    DynamicLink.Builder linkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
                    Uri uri = Uri.parse(deepLinkUrl);
                    // fdlParameters is the builder's own bundle, so putting the link here changes
                    // the builder directly. bundle3 below refers to the same object.
                    Bundle bundle = linkBuilder.fdlParameters;
                    bundle.putParcelable("link", uri);

                    String prefix = getResources().getString(R.string.ref_domain_uri_prefix);


                    if (prefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") || prefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                        String domain = prefix.replace("https://", "");
                        linkBuilder.builderParameters.putString("domain", domain);
                    }
                    linkBuilder.builderParameters.putString("domainUriPrefix", prefix);

                    // These values are merged into the same fdlParameters bundle that already
                    // holds link, so they are sent together with it.
                    Bundle bundle2=new Bundle();
                    bundle2.putString("apn","com.example.android");
                    bundle2.putInt("amv",125);

                    Bundle bundle3 = linkBuilder.fdlParameters;
                    bundle3.putAll(bundle2);

                    // Nothing in this method sets apiKey, so the builder must already carry one;
                    // otherwise handling the sign-in result ends in this exception.
                    if (linkBuilder.builderParameters.getString("apiKey") == null) {
                        throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
                    }

                    final FirebaseDynamicLinksImpl fdlApi = linkBuilder.firebaseDynamicLinksImpl;
                    final Bundle params = linkBuilder.builderParameters;

                    Uri dynamicLink = (Uri) params.getParcelable("dynamicLink");
                    // domainUriPrefix was set just above, so this throws only when the prefix
                    // resource is empty and no dynamicLink was given.
                    if (TextUtils.isEmpty(params.getString("domainUriPrefix")) && dynamicLink == null) {
                        throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
                    }

                    // The request runs asynchronously and yields a Task; the two listeners below
                    // react to its success or failure.
                    final Task task = fdlApi.api.execute(1, new CreateShortDynamicLinkCall(params));

                    // The failure and success listeners both run on the main thread. The success listener
                    // gets the user's name.
                    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ShareFailureListener(this));
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ShareListener(this, myName));

                } else {
                    Log.e(logTag, "login failed");
                }
                break;
            default:
                Log.e(logTag, "unknown result code");

        }

    }
}
