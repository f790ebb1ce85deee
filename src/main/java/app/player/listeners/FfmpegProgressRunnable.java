/*
 * Parses one line of ffmpeg output for its "time=" timestamp and turns it into a percent of the
 * video's duration. The percent is stored in the callback holder's shared progress array, and the
 * making activity's progress view shows it. A line without a timestamp leaves the stored value as
 * it was, and that value is shown again.
 */
package app.player.listeners;

import android.util.Log;

import com.norvalia.statusapp.Activity.VideoMakingActivity.ExecuteCallback;

public class FfmpegProgressRunnable implements Runnable {

    public final String line;
    public final ExecuteCallback holder;

    //region Constructors

    public FfmpegProgressRunnable(ExecuteCallback holder, String line) {
        super();
        this.holder = holder;
        this.line = line;
    }

    //endregion

    /*
     * Parse time information, publish the progress
     */
    @Override
    public void run() {
        if (line.contains("time=")) {
            // For "time=00:01:30.50 bitrate=..." the parts are "00", "01" and "30.50 bitrate=...".
            final String[] parts = line.split("time=")[1].split(":");
            String seconds = parts[2].split(" ")[0];
            // From the example: 0*3600 + 1*60 + 30.5 = 90.5 seconds.
            final float secondsProgress = Integer.parseInt(parts[0]) * 60 * 60  + Integer.parseInt(parts[1]) * 60  + Float.valueOf(seconds);
            // The duration is cast to int before dividing. With a duration of 181, 90.5 / 181 *
            // 100 gives 50.
            holder.progress[0] = (int) (secondsProgress  / (int) holder.activity.videoDuration * 100);

            Log.d("progress", "time in seconds : " + secondsProgress);
            Log.d("progress", "duration : " + (int) holder.activity.videoDuration);
            Log.d("progress", "progress : " + holder.progress[0]);
        }
        // Values above 100 are not shown, so the view never goes past full.
        if (holder.progress[0] <= 100)
            holder.activity.progressView.b(holder.progress[0], true);


    }
}
