/*
 * Tests the status saver screen with files placed in external storage before each test: a status
 * folder holding an older image and a newer video, and a download folder that starts empty. The
 * helpers reach the pager's page fragments by tag, lay out a page's grid at a fixed 480x800 so
 * that its view holders exist, and read the file URI from a share chooser. The tests check the
 * listing order and file types, page switching through the bottom navigation, and each tile's
 * download, share, view and delete actions on both pages.
 */
package com.norvalia.statusapp.statussave;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.statusapp.TestSupport;
import com.statusmaker.vidx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.statussaver.SavedStatusFragment;
import app.statussaver.StatusFragment;
import app.statussaver.StatusItem;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The status saver screen: its two pages, the bottom navigation, and the status and saved tiles. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Set in makeStatuses: the status folder, and the folder that saved copies go to.
     */
    File statuses, saved;

    /** WhatsApp's status folder holds an older image and a newer video; StatusDownloader does not exist yet. */
    @Before
    public void makeStatuses() throws Exception {
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        saved = new File(Environment.getExternalStorageDirectory(), "StatusDownloader");
        // The image gets 1,000,000 ms and the video 2,000,000 ms, so the video is newer and listed
        // first.
        makeStatus(statuses).setLastModified(1_000_000L);
        // The storage root is new for each test, so the FileProvider cache is cleared before the
        // share URIs below are built.
        TestSupport.forgetFileProviderPaths();
    }

    /** Writes a.jpg (a 4x3 PNG) and b.mp4 (a few bytes, newer) into dir; returns a.jpg. */
    static File makeStatus(File dir) throws Exception {
        dir.mkdirs();
        File image = new File(dir, "a.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The video's content is only compared byte for byte after download, so a few bytes
        // suffice.
        Files.write(new File(dir, "b.mp4").toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        new File(dir, "b.mp4").setLastModified(2_000_000L);
        return image;
    }

    /** The pager's fragment for page n (FragmentPagerAdapter tags it so). */
    static Fragment page(WhatsappActivity activity, int n) {
        // R.id.viewPager enters the tag as its numeric value, followed by the page index.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + n);
    }

    static View tile(Fragment page, int position, int id) {
        RecyclerView grid = page.getView().findViewById(R.id.recycler_view_status);
        // Measuring and laying out the grid at 480x800 makes it bind its rows, so a holder exists
        // for the position asked for.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The file a share chooser hands on, as the receiving app gets it. */
    static String stream(Intent chooser) {
        // Unwraps the chooser's target intent and returns its EXTRA_STREAM URI as a string.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM).toString();
    }

    @Test
    public void pagesListBothFoldersFollowTheNavigationAndUpCloses() {
        WhatsappActivity activity = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        StatusFragment statusPage = (StatusFragment) page(activity, 0);
        // Both files are listed, the video first because it is newer.
        assertEquals(2, statusPage.statuses.size());
        assertEquals("b.mp4", statusPage.statuses.get(0).name);
        assertFalse(statusPage.statuses.get(0).isImage);
        assertTrue(statusPage.statuses.get(1).isImage);

        // The second navigation item moves the pager to page 1, and moving the pager back to 0
        // selects the first item, so the link works both ways.
        activity.findViewById(R.id.action_profile).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(0);
        // bottomNavigation is read as a static field of the activity.
        assertEquals(R.id.action_home, WhatsappActivity.bottomNavigation.getSelectedItemId());

        // The action bar's up item finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statusTileDownloadsSharesAndOpensTheViewer() throws Exception {
        WhatsappActivity activity = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        StatusFragment statusPage = (StatusFragment) page(activity, 0);

        // Position 0 is b.mp4; its download shows a progress dialog that closes once the copy into
        // StatusDownloader is done, and the copy must match the source byte for byte.
        tile(statusPage, 0, R.id.iv_download).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TestSupport.waitFor(() -> !progress.isShowing());
        assertArrayEquals(Files.readAllBytes(new File(statuses, "b.mp4").toPath()), Files.readAllBytes(new File(saved, "b.mp4").toPath()));

        // Image share goes through a chooser aimed at the com.whatsapp package, with a content URI
        // from the app's provider under external_files.
        tile(statusPage, 1, R.id.iv_share).performClick();
        Intent chooser = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("com.whatsapp", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());
        assertEquals("content://com.statusmaker.vidx.provider/external_files/WhatsApp/Media/.Statuses/a.jpg", stream(chooser));
        tile(statusPage, 0, R.id.iv_share).performClick();
        assertEquals("content://com.statusmaker.vidx.provider/external_files/WhatsApp/Media/.Statuses/b.mp4", stream(TestSupport.nextStarted()));

        // Image tiles open StatusViewActivity with the absolute path as a string extra, and video
        // tiles open StatusVideoActivity with the serialized StatusItem.
        tile(statusPage, 1, R.id.iv_status).performClick();
        Intent image = TestSupport.nextStarted();
        assertEquals(StatusViewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(new File(statuses, "a.jpg").getAbsolutePath(), image.getStringExtra("data"));
        tile(statusPage, 0, R.id.iv_status).performClick();
        Intent video = TestSupport.nextStarted();
        assertEquals(StatusVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("b.mp4", ((StatusItem) video.getSerializableExtra("data")).name);
    }

    @Test
    public void savedTileReloadsOnShowDeletesSharesAndOpensInDeleteMode() throws Exception {
        WhatsappActivity activity = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        // The saved page is fetched while its folder is still empty; makeStatus then fills
        // StatusDownloader, and switching to the page reloads it so both files show.
        SavedStatusFragment savedPage = (SavedStatusFragment) page(activity, 1);
        makeStatus(saved);
        activity.findViewById(R.id.action_profile).performClick();
        assertEquals(2, savedPage.statuses.size());

        // Only b.mp4 gets an old timestamp here, so a.jpg, just written, is newer and sits at
        // position 0; saved tiles open the viewer with delete set to true.
        tile(savedPage, 0, R.id.iv_status).performClick();
        Intent viewer = TestSupport.nextStarted();
        assertTrue(viewer.getBooleanExtra("delete", false));
        tile(savedPage, 0, R.id.iv_share).performClick();
        assertEquals("content://com.statusmaker.vidx.provider/external_files/StatusDownloader/a.jpg", stream(TestSupport.nextStarted()));

        // Delete removes the file, drops it from the adapter and toasts, after which b.mp4 moves
        // up to position 0.
        tile(savedPage, 0, R.id.iv_delete).performClick();
        assertFalse(new File(saved, "a.jpg").exists());
        assertEquals(1, savedPage.adapter.getItemCount());
        assertEquals("Deleted Successfully.", ShadowToast.getTextOfLatestToast());
        tile(savedPage, 0, R.id.iv_share).performClick(); // b.mp4
        assertEquals("content://com.statusmaker.vidx.provider/external_files/StatusDownloader/b.mp4", stream(TestSupport.nextStarted()));
    }
}
