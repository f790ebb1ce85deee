// Stand-in for ExoPlayer's ExoPlaybackException (com.google.android.exoplayer2.ExoPlaybackException).
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
