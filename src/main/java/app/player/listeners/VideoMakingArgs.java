/*
 * Holds a video-making activity together with an array of paths in final fields; the array is
 * stored as given, not copied.
 */
package app.player.listeners;

import com.norvalia.statusapp.Activity.VideoMakingActivity;

public final class VideoMakingArgs {
    public final VideoMakingActivity activity;
    public final String[] paths;

    public VideoMakingArgs(VideoMakingActivity activity, String[] paths) {
        this.activity = activity;
        this.paths = paths;
    }
}
