// Stand-in for ExoPlayer's ExoPlayerFactory (com.google.android.exoplayer2.ExoPlayerFactory): newSimpleInstance builds
// a SimpleExoPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultRenderersFactory renderersFactory,
                                                    DefaultTrackSelector trackSelector) {
        // Drops trackSelector, which the library's player uses to pick tracks.
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context, renderersFactory, new DefaultExtractorsFactory());
        builder.buildCalled = true;
        return new SimpleExoPlayer(builder);
    }
}
