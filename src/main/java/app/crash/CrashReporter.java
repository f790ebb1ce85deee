package app.crash;

import android.util.Log;

/**
 * Reports caught exceptions to the log with their stack trace.
 */
public class CrashReporter {
    public static String TAG = CrashReporter.class.getSimpleName();
    public static CrashReporter instance;

    public static CrashReporter getInstance() {
        if (instance == null) instance = new CrashReporter();
        return instance;
    }

    public void report(String where, Exception e) {
        Log.e(TAG, where, e);
    }
}
