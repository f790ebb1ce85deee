package app.player.listeners;

import android.view.View;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.norvalia.statusapp.Activity.VideoMakingActivity;

import g.n.b.b.h1;
import g.n.b.b.k1;
import g.n.b.b.l2.k_2;
import g.n.b.b.o0;
import g.n.b.b.v1;
import g.n.b.b.y0;

import java.util.List;

/**
 * Player listener for the making screen. Only playback state changes drive the UI; other events
 * use the interface defaults or are ignored.
 */
public class MakingPlayerEventListener implements k1.a {

    public final VideoMakingActivity activity;

    //region Constructors

    public MakingPlayerEventListener(VideoMakingActivity activity) {
        super();
        this.activity = activity;
    }
    //endregion

    @Override
    public void X(boolean playWhenReady) {
        // Methods that call k1.a.super keep the interface default behaviour, and the empty ones
        // replace it with nothing.
        k1.a.super.X(playWhenReady);
    }

    @Override
    public void d(boolean isLoading) {
        k1.a.super.d(isLoading);
    }

    @Override
    public void b() {
        k1.a.super.b();
    }

    @Override
    public void N(boolean playWhenReady, int reason) {
        k1.a.super.N(playWhenReady, reason);
    }

    @Override
    public void k(boolean playWhenReady, int playbackState) {
        k1.a.super.k(playWhenReady, playbackState);
    }

    @Override
    public void w(int playbackState) {
        // 2: buffering
        if (playbackState == 2) {
            this.activity.loadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so hiding it does
            // not move other views.
            this.activity.loadingProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void R(h1 error) {

    }

    @Override
    public void o(o0 metadata) {

    }

    @Override
    public void u(v1 timeline, int reason) {
        k1.a.super.u(timeline, reason);
    }

    @Override
    public void D(v1 timeline, Object manifest, int reason) {
        k1.a.super.D(timeline, manifest, reason);
    }

    @Override
    public void F(y0 mediaItem, int reason) {
        k1.a.super.F(mediaItem, reason);
    }

    @Override
    public void P(TrackGroupArray trackGroups, k_2 trackSelections) {

    }

    @Override
    public void z(k1 player, k1.b events) {
        k1.a.super.z(player, events);
    }

    @Override
    public void n(List metadata) {
        k1.a.super.n(metadata);
    }

    @Override
    public void r(boolean playWhenReady) {
        k1.a.super.r(playWhenReady);
    }

    @Override
    public void e(int repeatMode) {

    }

    @Override
    public void y(boolean shuffleModeEnabled) {

    }

    @Override
    public void g(int reason) {
        k1.a.super.g(reason);
    }

    @Override
    public void A(boolean isEnabled) {
        k1.a.super.A(isEnabled);
    }

    @Override
    public void E(int playbackParametersState) {

    }

}
