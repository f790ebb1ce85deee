// Stand-in for ExoPlayer's Player (com.google.android.exoplayer2.Player), with its EventListener (a, every method a
// default that does nothing, as in the library) and Events (b).
package g.n.b.b;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

public interface k1 {

    interface a {
        default void A(boolean offloadSchedulingEnabled) { j1.b(this, offloadSchedulingEnabled); }
        default void D(v1 timeline, Object manifest, int reason) {}
        default void E(int reason) {}
        default void F(y0 mediaItem, int reason) { j1.f(this, mediaItem, reason); }
        default void N(boolean playWhenReady, int reason) { j1.g(this, playWhenReady, reason); }
        default void P(TrackGroupArray trackGroups, g.n.b.b.l2.k_2 trackSelections) {}
        default void R(h1 playbackParameters) {}
        default void X(boolean isLoading) { j1.d(this, isLoading); }
        default void b() {}
        default void d(boolean isLoading) { j1.e(this, isLoading); }
        default void e(int repeatMode) {}
        default void g(int reason) { j1.j(this, reason); }
        default void k(boolean playWhenReady, int playbackState) { j1.l(this, playWhenReady, playbackState); }
        default void n(List metadata) { j1.q(this, metadata); }
        default void o(o0 error) {}
        default void r(boolean isPlaying) { j1.c(this, isPlaying); }
        default void u(v1 timeline, int reason) { j1.r(this, timeline, reason); }
        default void w(int playbackState) {}
        default void y(boolean shuffleModeEnabled) {}
        default void z(k1 player, b events) { j1.a(this, player, events); }
    }

    final class b {
    }
}
