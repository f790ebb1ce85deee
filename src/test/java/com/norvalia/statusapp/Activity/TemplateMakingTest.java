/*
 * Exercises the template, making and preview screens against the stub server on port 18080 and
 * real files in external storage. templateScreen starts the server and opens PlayVideoActivity
 * with a JSON video object pointing at that server. makingScreen copies a template folder from
 * stubs/server-data into storage, registers the base video's duration and opens
 * VideoMakingActivity on it. chosen unwraps the share chooser the app started, and run executes an
 * external command such as ffmpeg or ffprobe, returning its standard output and failing the test
 * on a non-zero exit, so the render test needs both tools on the PATH.
 */
package com.norvalia.statusapp.Activity;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.statusapp.TestSupport;
import com.statusmaker.vidx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;

import app.player.listeners.ShareScanListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Template screen (download, unzip, save/share), making screen (pick, render with ffmpeg) and preview screen. */
@RunWith(RobolectricTestRunner.class)
public class TemplateMakingTest {
    /**
     * Same host and port as TestSupport.startServer; every URL in the video JSON is built from it.
     */
    static final String BASE = "http://localhost:18080/media/";

    static PlayVideoActivity templateScreen(String zip) throws Exception {
        TestSupport.startServer();
        // Single-quoted JSON; the zip name feeds both the download URL and the zip field, so a
        // name the server lacks makes the download fail with HTTP 404.
        String video = "{'title':'Love Hearts','video_url':'" + BASE + "videos/love1.mp4','zip_url':'" + BASE + "zips/" + zip + "','zip':'" + zip + "'}";
        return Robolectric.buildActivity(PlayVideoActivity.class, new Intent().putExtra("video_object", video)).setup().get();
    }

    static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    static VideoMakingActivity makingScreen() throws Exception {
        // Named love1 to match the template files copied into it.
        File template = storage("love1");
        template.mkdirs();
        // Relative path, so the tests must run with the project root as the working directory.
        for (File file : new File("stubs/server-data/templates/love1").listFiles())
            Files.copy(file.toPath(), new File(template, file.getName()).toPath());
        // the system reads the base video's length (2 s) from its metadata
        ShadowMediaMetadataRetriever.addMetadata(new File(template, "base.mp4").getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        return Robolectric.buildActivity(VideoMakingActivity.class, new Intent().putExtra("templatePath", template.getPath())).setup().get();
    }

    static Intent chosen(Activity activity) {
        // Consumes the next started intent, so two calls read two different starts; it asserts
        // that the start is a chooser and returns the target intent wrapped inside it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static String run(String... command) throws Exception {
        // Standard error is discarded so that only standard output is read; reading it fully
        // before waitFor keeps a large output from blocking the process.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // ISO-8859-1 maps each byte to a char of the same value, so raw pixel bytes from ffmpeg
        // can be read back with charAt.
        String out = new String(process.getInputStream().readAllBytes(), "ISO-8859-1");
        assertEquals(0, process.waitFor());
        return out;
    }

    @Test
    public void templateDownloadCancelledThenUnzippedOpensMakingScreen() throws Exception {
        PlayVideoActivity screen = templateScreen("love1.zip");
        assertEquals(BASE + "videos/love1.mp4", screen.player.mediaUri.toString());
        // The first download is cancelled: the layout hides, and after a second of real time plus
        // a looper run no activity has been started.
        screen.findViewById(R.id.btn_download).performClick();
        screen.findViewById(R.id.btn_cancel_download).performClick();
        assertEquals(View.GONE, screen.downloadLayout.getVisibility());
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TestSupport.nextStarted());

        // The second download runs through; waitFor polls until VideoMakingActivity is the next
        // start, which comes after unzipping.
        screen.findViewById(R.id.btn_download).performClick();
        TestSupport.waitFor(TestSupport.started(VideoMakingActivity.class));
        assertEquals("Downloading... 100%", screen.downloadStatusText.getText().toString());
        assertEquals(100, screen.downloadProgressView.progress);
        assertEquals(View.GONE, screen.downloadLayout.getVisibility());
        VideoMakingActivity making = TestSupport.follow(VideoMakingActivity.class);
        // The zip unpacks into downloadDir/love1, that path is handed to the making screen, and
        // the image for slot 1 must exist on disk.
        assertEquals(new File(screen.downloadDir, "love1").getAbsolutePath(), making.templatePath);
        assertTrue(new File(making.images.get(1).getImagePath()).isFile());
    }

    @Test
    public void downloadErrorToastsAndResetsTheView() throws Exception {
        // The stub server has no missing.zip, so the failure's HTTP 404 message is toasted and the
        // screen returns to idle with the download button enabled.
        PlayVideoActivity missing = templateScreen("missing.zip");
        missing.findViewById(R.id.btn_download).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("HTTP 404"));
        assertEquals(View.GONE, missing.downloadLayout.getVisibility());
        assertTrue(missing.downloadButton.isEnabled());
    }

    @Test
    public void previewVideoSavedAndSharedThroughMediaScan() throws Exception {
        PlayVideoActivity screen = templateScreen("love1.zip");
        screen.findViewById(R.id.btn_save).performClick();
        // The progress dialog is captured before waiting so that its closing can be checked after
        // the success toast.
        Dialog hud = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> "Video Successfully Downloaded!".equals(ShadowToast.getTextOfLatestToast()));
        File saved = storage("My Video/Downloads/love1.mp4");
        // The saved copy must have the stub video's byte count.
        assertEquals(new File("stubs/server-data/videos/love1.mp4").length(), saved.length());
        assertFalse(hud.isShowing());

        // Share scans the saved file first; the test waits until the shadow scanner has recorded
        // the path.
        screen.findViewById(R.id.btn_share).performClick();
        TestSupport.waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        Uri media = Uri.parse("content://media/external/video/media/7"); // Robolectric's scanner never answers
        // The listener is called by hand with that URI, and the chooser must carry exactly this
        // URI as its stream.
        new ShareScanListener(screen).onScanCompleted(saved.getPath(), media);
        assertEquals(media, chosen(screen).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void makingScreenRendersPickedPhotoIntoPreviewedVideo() throws Exception {
        File photo = storage("photo.png");
        // Makes a 64x64 solid blue PNG to pick.
        run("ffmpeg", "-f", "lavfi", "-i", "color=blue:s=64x64", "-frames:v", "1", photo.getPath());
        VideoMakingActivity making = makingScreen();
        // Preparing the player and running one main-looper task shows the loading spinner; it is
        // INVISIBLE again once the picked photo is in place.
        making.player.prepare();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, making.loadingProgressBar.getVisibility());
        RecyclerView slots = making.findViewById(R.id.rv_images);
        // The love1 template has two image slots; an empty slot shows the plus sign.
        assertEquals(2, slots.getChildCount());
        View tile = slots.getChildAt(0);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.iv_plus).getVisibility());
        tile.performClick();
        // The slot dialog's close button dismisses it without picking; the second click goes on to
        // the picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tile.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_image).performClick();
        assertEquals(9162, shadowOf(making).getNextStartedActivityForResult().requestCode);
        Intent pick = shadowOf(making).getNextStartedActivity();
        // receiveResult returns the photo's file URI as if the picker succeeded; the first tile
        // loses its plus sign once the photo is loaded.
        shadowOf(making).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestSupport.waitFor(() -> slots.getChildAt(0).findViewById(R.id.iv_plus).getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, making.loadingProgressBar.getVisibility());

        // Create shows the progress layout; the app may show the interstitial before the preview,
        // and passInterstitial handles both paths.
        making.findViewById(R.id.btn_create).performClick();
        assertEquals(View.VISIBLE, making.progressLayout.getVisibility());
        TestSupport.passInterstitial(TestSupport.started(VideoPreviewActivity.class));
        assertTrue(making.progressView.progress >= 90); // from the last time= line
        VideoPreviewActivity preview = TestSupport.follow(VideoPreviewActivity.class);
        assertEquals(making.filePath, preview.player.mediaUri.getPath());
        // The rendered file is written under My Video/Created.
        assertEquals(storage("My Video/Created").getPath(), new File(making.filePath).getParent());
        // ffprobe prints the first video stream's codec, width, height and duration: mpeg4 at
        // 240x320 lasting 2 s, the duration registered for base.mp4.
        assertEquals("mpeg4,240,320,2.000000\n", run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=codec_name,width,height,duration", "-of", "csv=p=0", making.filePath));
        // slot 1 sits at 20,40 (100x100): the picked blue photo, not the red default
        String pixel = run("ffmpeg", "-i", making.filePath, "-vf", "format=rgb24,crop=1:1:70:90", "-frames:v", "1", "-f", "rawvideo", "-");
        // rgb24 rawvideo gives three bytes, R, G then B, for the single cropped pixel at x=70,
        // y=90, the centre of the slot (20+50, 40+50); blue above 200 and red below 60 tell the
        // picked photo from the default.
        assertTrue(pixel.charAt(2) > 200 && pixel.charAt(0) < 60);
    }

    @Test
    public void pickingAnotherPhotoCancelsTheRender() throws Exception {
        // No photo is made here: the render starts with the template's own images and is then
        // interrupted.
        VideoMakingActivity making = makingScreen();
        making.findViewById(R.id.btn_create).performClick();
        // Opening slot 1's picker while rendering cancels the execution; executionId returns to
        // -1, the progress layout hides, and no error toast appears.
        making.onImageSlotClicked(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_image).performClick();
        TestSupport.waitFor(() -> making.executionId == -1);
        assertEquals(View.GONE, making.progressLayout.getVisibility());
        assertNull(ShadowToast.getLatestToast());
        // The only start is the picker's GET_CONTENT intent; no preview screen follows the
        // cancelled render.
        assertEquals(Intent.ACTION_GET_CONTENT, TestSupport.nextStarted().getAction());
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void previewPlaysOnRepeatAndShares() throws Exception {
        TestSupport.forgetFileProviderPaths();
        File video = storage("My Video/Created/clip.mp4");
        video.getParentFile().mkdirs();
        // An empty file is enough, since the player is only prepared and never played through.
        video.createNewFile();
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, new Intent().putExtra("filePath", video.getPath())).setup().get();
        assertEquals(video.getPath(), preview.player.mediaUri.getPath());
        assertEquals(2, preview.player.repeatMode);
        preview.player.prepare();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, preview.progressBar.getVisibility());

        preview.findViewById(R.id.iv_share).performClick();
        assertEquals("com.norvalia.provider", ((Uri) chosen(preview).getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // Without the com.whatsapp package installed, the dedicated button only toasts and starts
        // nothing; once the shadow package manager has it, the chooser targets that package.
        preview.findViewById(R.id.iv_wa).performClick();
        assertEquals("Please Install WhatsApp", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(preview.getPackageManager()).installPackage(whatsapp);
        preview.findViewById(R.id.iv_wa).performClick();
        assertEquals("com.whatsapp", chosen(preview).getPackage());

        // The home button starts MainActivity and finishes the preview.
        preview.findViewById(R.id.ib_back_home).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }
}
