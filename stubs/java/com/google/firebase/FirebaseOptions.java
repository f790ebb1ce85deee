// Stand-in for Firebase's FirebaseOptions (com.google.firebase.FirebaseOptions): the app's Firebase settings. There is
// no google-services file here: API_KEY is a placeholder standing for the app's API key, PROJECT_ID names a local
// project, and no database URL is set (the database URL is then derived from the project id).
package com.google.firebase;

public class FirebaseOptions {

    public static final String API_KEY = "local-placeholder-api-key";

    public static final String PROJECT_ID = "statusmaker-local";

    public final String apiKey = API_KEY;

    public final String databaseUrl = null;

    public final String projectId = PROJECT_ID;
}
