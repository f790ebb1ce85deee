// Stand-in for FirebaseUI-Auth's ProviderAvailability (com.firebase.ui.auth.util.data.ProviderAvailability): whether the
// GitHub and Twitter sign-in libraries are on the class path.
package com.firebase.ui.auth.util.data;

public final class ProviderAvailability {

    public static final boolean IS_GITHUB_AVAILABLE = exists("com.firebase.ui.auth.data.remote.GitHubSignInHandler");

    public static final boolean IS_TWITTER_AVAILABLE = exists("com.twitter.sdk.android.core.identity.TwitterAuthClient");

    private static boolean exists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
