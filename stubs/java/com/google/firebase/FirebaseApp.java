// Stand-in for Firebase's FirebaseApp (com.google.firebase.FirebaseApp): getInstance() is the default app, created on
// first use from the running application (as Firebase's start-up provider would); its components hold the database
// component. Apps are never deleted here.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.database.FirebaseDatabaseComponent;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    public final Context applicationContext;

    public final String name = "[DEFAULT]";

    public final FirebaseOptions options = new FirebaseOptions();

    public final ComponentRuntime components = new ComponentRuntime();

    private FirebaseApp(Context context) {
        applicationContext = context;
        components.put(FirebaseDatabaseComponent.class, new FirebaseDatabaseComponent());
    }

    public static synchronized FirebaseApp getInstance() {
        Application application;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
        }
        if (application == null)
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        // one process, one application: a new one (a new test's) gets a new default app
        if (defaultApp == null || defaultApp.applicationContext != application)
            defaultApp = new FirebaseApp(application);
        return defaultApp;
    }

    public void checkNotDeleted() {
    }
}
