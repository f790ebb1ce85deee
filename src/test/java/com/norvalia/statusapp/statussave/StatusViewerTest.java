/*
 * Robolectric tests drive the image viewer and the video viewer through their download, share,
 * delete and back actions, then check files on the emulated external storage, dialogs, toasts and
 * started intents. Before each test, makeFiles points `saved` at the StatusDownloader folder where
 * downloads must land, gets the status image from StatusSaverTest.makeStatus and names b.mp4 in
 * that image's folder. imageViewer builds a fully set-up activity from the image path and two
 * flags. videoViewer passes a StatusItem and returns the controller, so a test can take the viewer
 * through pause, stop and destroy.
 */
package com.norvalia.statusapp.statussave;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import com.norvalia.statusapp.Activity.MainActivity;
import com.norvalia.statusapp.TestSupport;
import com.statusmaker.vidx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.statussaver.StatusItem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The image viewer (StatusViewActivity) and the video viewer (StatusVideoActivity). */
@RunWith(RobolectricTestRunner.class)
public class StatusViewerTest {
    /**
     * The storage permission is granted through the shadow application only where a test needs it;
     * the second test starts without it to reach the request flow.
     */
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Reassigned by makeFiles before every test, so no test sees another test's files.
     */
    File image, video, saved;

    @Before
    public void makeFiles() throws Exception {
        // Downloads are expected here; the tests read them back with listFiles.
        saved = new File(Environment.getExternalStorageDirectory(), "StatusDownloader");
        image = StatusSaverTest.makeStatus(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"));
        // Only a path; the video test compares its bytes with the copy saved under the same name.
        video = new File(image.getParentFile(), "b.mp4");
        TestSupport.forgetFileProviderPaths();
    }

    /**
     * delete true opens the viewer whose delete button removes the file and finishes; notification
     * true makes back start MainActivity, as the second test checks.
     */
    StatusViewActivity imageViewer(boolean delete, boolean notification) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusViewActivity.class)
                .putExtra("data", image.getAbsolutePath()).putExtra("delete", delete).putExtra("notification", notification);
        // setup() runs create, start and resume, so the views and the decoded image exist when
        // this returns.
        return Robolectric.buildActivity(StatusViewActivity.class, intent).setup().get();
    }

    /**
     * The controller is returned instead of the activity so the video test can destroy the first
     * viewer before opening a second one.
     */
    ActivityController<StatusVideoActivity> videoViewer(boolean delete) {
        StatusItem item = new StatusItem();
        item.name = video.getName();
        item.path = video.getAbsolutePath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusVideoActivity.class)
                .putExtra("data", item).putExtra("delete", delete);
        return Robolectric.buildActivity(StatusVideoActivity.class, intent).setup();
    }

    @Test
    public void imageViewerShowsDownloadsSharesAndDeletes() throws Exception {
        // Granted before the viewer opens, so the download click copies at once instead of asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        StatusViewActivity viewer = imageViewer(false, false);
        // A width of 4 shows the status file was decoded into imageView.
        assertEquals(4, ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap().getWidth());

        viewer.findViewById(R.id.iv_download).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The copy already exists while the progress dialog is still showing; only the dialog
        // closing and the toast come later, which is why the wait follows.
        File copy = saved.listFiles()[0];
        assertTrue(copy.getName().matches("Wing\\d+\\.jpg"));
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(copy.toPath()));
        TestSupport.waitFor(() -> !progress.isShowing());
        assertEquals("Image Download Successfully..", ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.iv_share).performClick();
        // Sharing first writes the image to a fixed name under a folder whose name ends in a
        // space.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Share Image /blouse.png").length() > 0);
        Intent chooser = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream inside the chooser's wrapped intent is a content Uri from the app's provider
        // authority, not a file path.
        assertEquals("com.statusmaker.vidx.provider", shared.getAuthority());

        // A second viewer on the same file, opened with delete true.
        StatusViewActivity savedViewer = imageViewer(true, false);
        savedViewer.findViewById(R.id.iv_delete).performClick();
        assertFalse(image.exists());
        assertTrue(savedViewer.isFinishing());

        viewer.findViewById(R.id.iv_download).performClick(); // its file is gone: nothing to copy
        // The dialog is looked up again because this click shows a new one.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Download Fail!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageViewerAsksForStorageThenRunsTheActionAndBackFromNotificationOpensMain() {
        StatusViewActivity viewer = imageViewer(false, true);
        viewer.findViewById(R.id.iv_download).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(viewer).getLastRequestedPermission();
        // 152 is the request code the viewer uses for storage and must also use when the result
        // comes back.
        assertEquals(152, asked.requestCode);
        viewer.onRequestPermissionsResult(152, new String[]{WRITE}, new int[]{-1}); // denied for good: not asked again
        assertSame(asked, shadowOf(viewer).getLastRequestedPermission());
        // A denial runs nothing: the StatusDownloader folder is not even created.
        assertFalse(saved.exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // The permission is granted first and then the result 0 (granted) is delivered, so the
        // download held back by the request runs and saves exactly one file.
        viewer.onRequestPermissionsResult(152, new String[]{WRITE}, new int[]{0});
        assertEquals(1, saved.listFiles().length);

        // This viewer was opened with notification true, so back starts MainActivity and finishes
        // the viewer.
        viewer.onBackPressed();
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void videoViewerPlaysDownloadsSharesDeletesAndBackLeavesThePlayerFirst() throws Exception {
        ActivityController<StatusVideoActivity> controller = videoViewer(false);
        StatusVideoActivity viewer = controller.get();
        JzvdStd player = viewer.findViewById(R.id.videoplayer);
        // The player is given the status file's absolute path as its URL.
        assertEquals(video.getAbsolutePath(), player.jzDataSource.getCurrentUrl().toString());

        viewer.findViewById(R.id.iv_download).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TestSupport.waitFor(() -> !progress.isShowing());
        // Unlike the image, which is saved as Wing<digits>.jpg, the video keeps its own name.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(saved, "b.mp4").toPath()));

        viewer.findViewById(R.id.iv_share).performClick();
        Intent chooser = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The provider maps the external storage root to the external_files segment, so the Uri
        // keeps the rest of the file's path.
        assertEquals("content://com.statusmaker.vidx.provider/external_files/WhatsApp/Media/.Statuses/b.mp4",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Playback must start before going fullscreen, which the next assertion checks.
        player.startButton.performClick();
        player.fullscreenButton.performClick();
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        // While fullscreen, the first back only returns the player to normal size and leaves the
        // viewer open; the second back finishes it.
        viewer.onBackPressed();
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertFalse(viewer.isFinishing());
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        // The first viewer is taken to destroy before the second opens, so only one viewer is
        // live.
        controller.pause().stop().destroy();

        StatusVideoActivity savedViewer = videoViewer(true).get();
        savedViewer.findViewById(R.id.iv_delete).performClick();
        assertFalse(video.exists());
        assertTrue(savedViewer.isFinishing());
        // Deleting from the video viewer also shows a toast, which this test checks.
        assertEquals("Deleted Successfully.", ShadowToast.getTextOfLatestToast());
    }
}
