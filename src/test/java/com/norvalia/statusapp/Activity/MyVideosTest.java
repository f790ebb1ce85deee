/*
 * Drives the my-videos list and player screens under Robolectric with real files in the test's
 * external storage. The helper created makes empty files with chosen modification times and, when
 * asked, registers a video size for them with the shadow metadata retriever, so the list's
 * filtering and ordering can be checked. The tests follow the started player activity through
 * share, the delete confirmation and the back interstitial, and check that the list's empty state
 * follows the folder on each resume.
 */
package com.norvalia.statusapp.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.FakeInterActivity;
import com.norvalia.statusapp.TestSupport;
import com.statusmaker.vidx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;

import app.ads.AdManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My videos: the created videos newest first, the empty state, and the player screen (share, delete, back). */
@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
    /**
     * Creates an empty file under My Video/Created with the given timestamp; when sized is set it
     * registers height 320 and width 240 for its path, which the list reads back (see the height
     * assertion).
     */
    static File created(String name, long modified, boolean sized) throws Exception {
        File file = TemplateMakingTest.storage("My Video/Created/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        file.setLastModified(modified);
        if (sized) {
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "320");
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "240");
        }
        return file;
    }

    @Test
    public void listsCreatedVideosNewestFirstAndPlaysSharesDeletes() throws Exception {
        created("old.mp4", 1_000_000L, true);
        File newest = created("new.3gp", 2_000_000L, true);
        // Of the four files only two are listed, newest first, with new.3gp at the top: nosize.mp4
        // (no registered size) and notes.txt (newest and sized) would otherwise outrank it, so
        // both are left out.
        created("nosize.mp4", 3_000_000L, false);
        created("notes.txt", 4_000_000L, true);
        MyVideosActivity list = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        assertEquals(2, list.creations.size());
        assertEquals(newest.getPath(), list.creations.get(0).getFilePath());
        assertEquals(320, list.creations.get(0).getHeight());
        ((RecyclerView) list.findViewById(R.id.rv_video_list)).getChildAt(0).findViewById(R.id.cv_video_list).performClick();

        // follow fails the test unless the tile click started PlayMyVideoActivity next.
        PlayMyVideoActivity player = TestSupport.follow(PlayMyVideoActivity.class);
        assertEquals(newest.getPath(), player.player.mediaUri.getPath());
        assertEquals(2, player.player.repeatMode);
        // The storage root is new for this test, so FileProvider's cached roots are cleared before
        // the share.
        TestSupport.forgetFileProviderPaths();
        player.ib_share.performClick();
        assertEquals("com.norvalia.provider", ((Uri) TemplateMakingTest.chosen(player).getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        player.ib_delete.performClick();
        // Taken right after the click, so it is the delete confirmation; "no" must keep the file
        // and close the dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_no).performClick();
        assertTrue(newest.exists() && !confirm.isShowing());
        // Second delete, confirmed this time: the file is removed and the player finishes.
        player.ib_delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertFalse(newest.exists());
        assertTrue(player.isFinishing());
    }

    @Test
    public void backFromPlayerShowsInterstitialThenCloses() throws Exception {
        Intent intent = new Intent().putExtra("videoFilePath", created("clip.mp4", 1_000_000L, true).getPath());
        PlayMyVideoActivity player = Robolectric.buildActivity(PlayMyVideoActivity.class, intent).setup().get();
        AdManager.getInstance().lastInterstitialTime = 0; // past the interval: no network fills, so the fake one
        player.onBackPressed();
        // Back starts the fake interstitial instead of finishing at once; passInterstitial then
        // runs that screen until it finishes and waits for the player to finish.
        TestSupport.waitFor(TestSupport.started(FakeInterActivity.class));
        assertFalse(player.isFinishing());
        TestSupport.passInterstitial(player::isFinishing);
    }

    @Test
    public void emptyFolderOffersStartCreatingAndEachResumeFollowsTheFolder() throws Exception {
        // The controller is kept so pause and resume can be replayed after the folder changes.
        ActivityController<MyVideosActivity> screen = Robolectric.buildActivity(MyVideosActivity.class).setup();
        MyVideosActivity list = screen.get();
        assertEquals(View.VISIBLE, list.startCreatingLayout.getVisibility());
        File clip = created("clip.mp4", 1_000_000L, true);
        // The resume re-reads the folder: the empty layout hides at once, and the list rows are
        // checked after the looper runs 100 ms.
        screen.pause().resume();
        assertEquals(View.GONE, list.startCreatingLayout.getVisibility());
        TestSupport.idle(100);
        assertEquals(1, list.videoListView.getChildCount());
        clip.delete();
        screen.pause().resume();
        assertEquals(View.VISIBLE, list.startCreatingLayout.getVisibility());
        TestSupport.idle(100);
        assertEquals(0, list.videoListView.getChildCount());
        // Start creating opens MainActivity and finishes this screen.
        list.startCreatingButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
