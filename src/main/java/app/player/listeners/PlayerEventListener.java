/*
 * Listens to the preview screen's player, and its only behaviour of its own is the activity's
 * progress bar: visible while the player buffers, invisible in every other state. Every other
 * callback is empty or defers to Player.EventListener, so none of them changes the screen.
 */
package app.player.listeners;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.norvalia.statusapp.Activity.VideoPreviewActivity;


import java.util.List;

public class PlayerEventListener implements Player.EventListener {
    public final VideoPreviewActivity activity;

    public PlayerEventListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Only STATE_BUFFERING shows the bar; idle, ready and ended all hide it.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        // INVISIBLE rather than GONE keeps the space the bar takes in the layout.
        if (state == Player.STATE_BUFFERING)
            activity.progressBar.setVisibility(View.VISIBLE);
        else
            activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void A(boolean enabled) {
        // The overrides with bodies pass their arguments on to the matching default method of
        // Player.EventListener.
        Player.EventListener.super.A(enabled);
    }

    /**
     * Timeline changes are ignored, like the other empty overrides in this class.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

    @Override
    public void E(int reason) {}

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean enabled, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(enabled, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    @Override
    public void X(boolean enabled) {
        Player.EventListener.super.X(enabled);
    }

    @Override
    public void onSeekProcessed() {}

    @Override
    public void d(boolean enabled) {
        Player.EventListener.super.d(enabled);
    }

    @Override
    public void e(int reason) {}

    @Override
    public void g(int value) {
        Player.EventListener.super.g(value);
    }

    /**
     * This legacy state callback goes to the default method, so the bar follows
     * onPlaybackStateChanged alone.
     */
    @Override
    public void onPlayerStateChanged(boolean enabled, int value) {
        Player.EventListener.super.onPlayerStateChanged(enabled, value);
    }

    @Override
    public void onStaticMetadataChanged(List list) {
        Player.EventListener.super.onStaticMetadataChanged(list);
    }

    /**
     * Playback errors are ignored here, so the bar keeps the visibility the last state change gave
     * it.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {}

    @Override
    public void r(boolean enabled) {
        Player.EventListener.super.r(enabled);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    /**
     * Left empty, so this callback does nothing.
     */
    @Override
    public void y(boolean enabled) {}

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.EventListener.super.onEvents(player, events);
    }
}
