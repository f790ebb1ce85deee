// Stand-in for Firebase's FirebaseApp (com.google.firebase.FirebaseApp, shrunk as g.n.d.d_2): c() is getInstance()
// of the default app, created on first use from the running application (as Firebase's start-up provider would);
// a_4 is its Context, b its name, c_3 its options, d its components (here the database component). a() is
// checkNotDeleted: apps are never deleted here.
package g.n.d;

import android.app.Application;
import android.content.Context;

import g.n.d.r.i_2;

public class d_2 {

    private static d_2 defaultApp;

    public final Context a_4;

    public final String b = "[DEFAULT]";

    public final FirebaseOptions c_3 = new FirebaseOptions();

    public final Components d = new Components();

    private d_2(Context context) {
        a_4 = context;
        d.put(i_2.class, new i_2());
    }

    public static synchronized d_2 c() {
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
        if (defaultApp == null || defaultApp.a_4 != application)
            defaultApp = new d_2(application);
        return defaultApp;
    }

    public void a() {
    }
}
