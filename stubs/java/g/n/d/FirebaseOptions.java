// Stand-in for Firebase's FirebaseOptions (com.google.firebase.FirebaseOptions; its shrunk name is not visible in the
// app): the app's Firebase settings. There is no google-services file here: API_KEY is a placeholder standing for the
// app's API key, PROJECT_ID names a local project, and no database URL is set (the database URL is then derived from
// the project id).
package g.n.d;

public class FirebaseOptions {

    public static final String API_KEY = "local-placeholder-api-key";

    public static final String PROJECT_ID = "statusmaker-local";

    public final String apiKey = API_KEY;

    public final String c = null;

    public final String g_4 = PROJECT_ID;
}
