// Stand-in for ExoPlayer's DefaultRenderersFactory (com.google.android.exoplayer2.DefaultRenderersFactory).
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    /**
     * Ignores context, which the library keeps for building renderers.
     */
    public DefaultRenderersFactory(Context context) {
    }
}
