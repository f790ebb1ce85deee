/*
 * Holds the making screen and, on each playback state change, shows its loadingProgressBar while
 * the player buffers and hides it in every other state. The remaining callbacks either pass
 * straight to the interface default or have empty bodies that drop the event; none of them touches
 * the screen.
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
import com.norvalia.statusapp.Activity.VideoMakingActivity;


import java.util.List;

/**
 * Player listener for the making screen. Only playback state changes drive the UI; other events
 * use the interface defaults or are ignored.
 */
public class MakingPlayerEventListener implements Player.EventListener {

    /**
     * Set once in the constructor; its loadingProgressBar is read on every playback state change,
     * so that view must exist before playback starts.
     */
    public final VideoMakingActivity activity;

    //region Constructors

    public MakingPlayerEventListener(VideoMakingActivity activity) {
        super();
        this.activity = activity;
    }
    //endregion

    @Override
    public void X(boolean playWhenReady) {
        // Methods that call Player.EventListener.super keep the interface default behaviour, and the empty ones
        // replace it with nothing.
        Player.EventListener.super.X(playWhenReady);
    }

    @Override
    public void d(boolean isLoading) {
        Player.EventListener.super.d(isLoading);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The older combined callback only passes through; the UI reacts only in
        // onPlaybackStateChanged, so this listener acts on each state once.
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // For example STATE_BUFFERING shows the bar and the following STATE_READY hides it;
        // STATE_IDLE and STATE_ENDED hide it too.
        if (playbackState == Player.STATE_BUFFERING) {
            this.activity.loadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so hiding it does
            // not move other views.
            this.activity.loadingProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * Empty body: a player error causes no change on the screen from this listener.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    /**
     * Both timeline overloads only pass through, so timeline changes leave the screen as it is.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
    }

    /**
     * Empty body: track changes are dropped.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.EventListener.super.onEvents(player, events);
    }

    @Override
    public void onStaticMetadataChanged(List metadata) {
        Player.EventListener.super.onStaticMetadataChanged(metadata);
    }

    @Override
    public void r(boolean playWhenReady) {
        Player.EventListener.super.r(playWhenReady);
    }

    /**
     * Empty body, so the interface default is not run for this callback.
     */
    @Override
    public void e(int repeatMode) {

    }

    @Override
    public void y(boolean shuffleModeEnabled) {

    }

    @Override
    public void g(int reason) {
        Player.EventListener.super.g(reason);
    }

    @Override
    public void A(boolean isEnabled) {
        Player.EventListener.super.A(isEnabled);
    }

    /**
     * Empty as well, dropping the event.
     */
    @Override
    public void E(int playbackParametersState) {

    }

}
