// Stand-in for ExoPlayer's PlaybackParameters (com.google.android.exoplayer2.PlaybackParameters), a type only.
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
