/*
 * Opens the preview screen for the video just made and closes the making activity. It passes the
 * file path, the file name and the video object, the last one as Gson JSON under "video_object".
 * The Callable returns null; the work is all side effects.
 */
package app.player.listeners;

import android.content.Intent;

import com.google.gson.Gson;
import com.norvalia.statusapp.Activity.VideoMakingActivity;
import com.norvalia.statusapp.Activity.VideoPreviewActivity;

import java.util.concurrent.Callable;

public class OpenPreviewCallable implements Callable {

    public final VideoMakingActivity activity;

    //region Constructors

    public OpenPreviewCallable(VideoMakingActivity activity) {
        super();
        this.activity = activity;
    }
    //endregion

    @Override
    public Object call() throws Exception {
        Intent intent = new Intent(this.activity, VideoPreviewActivity.class);
        intent.putExtra("filePath", this.activity.filePath);
        intent.putExtra("fileName", this.activity.fileName);
        intent.putExtra("video_object", new Gson().toJson(this.activity.videoObject));
        // The preview is started before finish(), so the new screen takes over before this
        // activity goes away.
        this.activity.startActivity(intent);
        this.activity.finish();
        return null;
    }
}
