/*
 * Keeps a list of Callable<Void> callbacks in one lazily created shared instance; getInstance
 * creates it on first call and logs the current list size on every call.
 */
package ads.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class CallableQueue {
    public static CallableQueue instance;
    public static String logTag = "a";

    public ArrayList<Callable<Void>> callbacks = new ArrayList<>();

    public static CallableQueue getInstance() {
        if (instance == null) instance = new CallableQueue();

        Log.d(logTag, "getInstance, current callbacks = " + instance.callbacks.size());

        return instance;
    }
}
