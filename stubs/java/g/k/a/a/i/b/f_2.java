// Stand-in for FirebaseUI-Auth's ProviderAvailability (shrunk as g.k.a.a.i.b.f_2): a (GitHub) and b (Twitter) tell
// whether that provider's sign-in library is on the class path.
package g.k.a.a.i.b;

public final class f_2 {

    public static final boolean a = exists("com.firebase.ui.auth.data.remote.GitHubSignInHandler");

    public static final boolean b = exists("com.twitter.sdk.android.core.identity.TwitterAuthClient");

    private static boolean exists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
