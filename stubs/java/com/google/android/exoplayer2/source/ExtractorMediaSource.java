// Stand-in for ExoPlayer's ExtractorMediaSource (com.google.android.exoplayer2.source.ExtractorMediaSource): the uri to play.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class ExtractorMediaSource {
    public final Uri uri;

    public ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
                                Handler eventHandler, Object eventListener) {
        // Keeps only uri; the factories, handler and listener are ignored.
        this.uri = uri;
    }
}
