/*
 * Checks that back on the main screen opens the exit dialog with the native ad preloaded as the
 * splash does, that cancel closes it and keeps the activity, and that a second back followed by
 * the disconnect button finishes the activity. The static MoPub.fill flag is turned on only inside
 * the test and reset afterwards.
 */
package com.norvalia.statusapp.Activity;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mopub.common.MoPub;
import com.statusmaker.vidx.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    @After
    public void reset() {
        // MoPub.fill is static and lives for the whole JVM, so it goes back to false after every
        // test to keep later tests from getting a fill.
        MoPub.fill = false;
    }

    @Test
    public void backOnTheMainScreenShowsTheExitDialogWithItsNative() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MoPub.fill = true;
        AdManager.getInstance().preloadNative(0, main); // as the splash screen does
        // Runs the queued main-looper work so the native load has completed before back is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        AlertDialog dialog = AdManager.getInstance().loader;
        assertEquals("Sample ad", ((TextView) dialog.findViewById(R.id.native_title)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing() || main.isFinishing());

        main.onBackPressed();
        AdManager.getInstance().loader.findViewById(R.id.btn_disconnect).performClick();
        assertTrue(main.isFinishing());
    }
}
