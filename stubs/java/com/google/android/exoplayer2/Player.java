// Stand-in for ExoPlayer's Player (com.google.android.exoplayer2.Player), with its EventListener (every method a
// default that does nothing, as in the library) and Events. The one-letter methods are listener methods whose
// library names the app's use does not show.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;

public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3;
    int REPEAT_MODE_ALL = 2;

    interface EventListener {
        default void A(boolean enabled) {}
        default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}
        default void E(int reason) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        default void X(boolean enabled) {}
        default void onSeekProcessed() {}
        default void d(boolean enabled) {}
        default void e(int value) {}
        default void g(int value) {}
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void onStaticMetadataChanged(List metadata) {}
        default void onPlayerError(ExoPlaybackException error) {}
        default void r(boolean enabled) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onPlaybackStateChanged(int playbackState) {}
        default void y(boolean enabled) {}
        default void onEvents(Player player, Events events) {}
    }

    final class Events {
    }
}
