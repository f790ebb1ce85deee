package com.norvalia.statusapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.ads.FakeInterActivity;
import com.norvalia.statusapp.Activity.MainActivity;
import com.norvalia.statusapp.Activity.SplashActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: the stub API server, waiting on the main looper, and following started activities. */
public final class TestSupport {
    private static StubServer server;

    /** Starts the stub server once per JVM on the port of R.string.base_url (one already serving there is used). */
    public static synchronized void startServer() throws java.io.IOException {
        try {
            if (server == null) server = StubServer.start(18080, new File("stubs/server-data"));
        } catch (java.net.BindException alreadyServing) {
            // another run on this machine serves the same data folder on that port
        }
    }

    /** Runs the main looper, its clock moving on 100 ms a step, until the condition holds (at most 400 steps). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        if (!condition.getAsBoolean()) throw new AssertionError("condition not reached");
    }

    /** Runs the main looper, its clock moving on by the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Takes the intent of the activity that the app started next (null when none). */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Holds once the app has started the given activity (and nothing else before it). */
    public static BooleanSupplier started(Class<?> type) {
        return () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        };
    }

    /** Waits for done, passing the fake interstitial (no ad network fills) if the app shows one first. */
    public static void passInterstitial(BooleanSupplier done) {
        waitFor(() -> done.getAsBoolean() || started(FakeInterActivity.class).getAsBoolean());
        if (done.getAsBoolean()) return;
        ActivityController<FakeInterActivity> fake = start(FakeInterActivity.class);
        waitFor(fake.get()::isFinishing);
        fake.pause().stop().destroy();
        waitFor(done);
    }

    /** Launches the app from SplashActivity, as the launcher does, and follows it past the interstitial to MainActivity. */
    public static MainActivity launchMain() throws java.io.IOException {
        startServer();
        Robolectric.buildActivity(SplashActivity.class).setup();
        passInterstitial(started(MainActivity.class));
        return follow(MainActivity.class);
    }

    /** Creates and resumes the activity that the app started next, as Android would. */
    public static <T extends Activity> T follow(Class<T> expected) {
        return start(expected).get();
    }

    /** Like follow, but hands back the controller, so that a test can destroy the screen once it finishes. */
    public static <T extends Activity> ActivityController<T> start(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** FileProvider keeps the paths of the first test's external storage for the JVM, but Robolectric gives each test
     *  a new one: tests that share through the FileProvider forget them first. */
    public static void forgetFileProviderPaths() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
