// Stand-in for ExoPlayer's DefaultDataSourceFactory (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    /**
     * Ignores context and userAgent, unlike the library.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
