// Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2.SimpleExoPlayer): keeps the media, play-when-
// ready and repeat mode; prepare goes BUFFERING (2) then READY (3), told to the listeners on the main looper. It decodes
// nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    final Handler handler = new Handler(Looper.getMainLooper());
    final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    public Uri mediaUri;
    public boolean playWhenReady;
    public int repeatMode;
    int playbackState = STATE_IDLE;

    /**
     * Ignores the builder, which the library builds its renderers and parts from.
     */
    public SimpleExoPlayer(Builder builder) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            handler.post(() -> {
                for (Player.EventListener listener : listeners) listener.onPlayerStateChanged(this.playWhenReady, playbackState);
            });
        }
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void prepare(ExtractorMediaSource mediaSource) {
        mediaUri = mediaSource.uri;
        prepare();
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        playbackState = STATE_IDLE;
    }

    public void setMediaItem(MediaItem mediaItem) {
        mediaUri = mediaItem.uri;
    }

    public void prepare() {
        playbackState = STATE_BUFFERING;
        handler.post(() -> changeState(STATE_BUFFERING));
        // Reaches READY even when no media was set.
        handler.post(() -> changeState(STATE_READY));
    }

    void changeState(int state) {
        playbackState = state;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
            listener.onPlaybackStateChanged(state);
        }
    }

    public static class Builder {
        public boolean buildCalled;

        public Builder(Context context, DefaultRenderersFactory renderersFactory, DefaultExtractorsFactory extractorsFactory) {
        }
    }
}
