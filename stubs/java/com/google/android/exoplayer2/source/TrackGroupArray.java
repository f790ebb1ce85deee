// Stand-in for ExoPlayer's TrackGroupArray (com.google.android.exoplayer2.source.TrackGroupArray), a type only.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
