package app.player.listeners;

import android.view.View;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.norvalia.statusapp.Activity.VideoPreviewActivity;

import g.n.b.b.h1;
import g.n.b.b.j1;
import g.n.b.b.k1;
import g.n.b.b.o0;
import g.n.b.b.v1;
import g.n.b.b.y0;

import java.util.List;

public class PlayerEventListener implements k1.a {
    public final VideoPreviewActivity activity;

    public PlayerEventListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void w(int state) {
        // state 2 is buffering
        if (state == 2)
            activity.progressBar.setVisibility(View.VISIBLE);
        else
            activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void A(boolean enabled) {
        // The overrides with bodies pass this listener and their arguments on to the matching j1
        // method.
        j1.b(this, enabled);
    }

    @Override
    public void D(v1 timeline, Object manifest, int reason) {}

    @Override
    public void E(int reason) {}

    @Override
    public void F(y0 mediaItem, int reason) {
        j1.f(this, mediaItem, reason);
    }

    @Override
    public void N(boolean enabled, int reason) {
        j1.g(this, enabled, reason);
    }

    @Override
    public void P(TrackGroupArray trackGroups, g.n.b.b.l2.k_2 selections) {}

    @Override
    public void R(h1 parameters) {}

    @Override
    public void X(boolean enabled) {
        j1.d(this, enabled);
    }

    @Override
    public void b() {}

    @Override
    public void d(boolean enabled) {
        j1.e(this, enabled);
    }

    @Override
    public void e(int reason) {}

    @Override
    public void g(int value) {
        j1.j(this, value);
    }

    @Override
    public void k(boolean enabled, int value) {
        j1.l(this, enabled, value);
    }

    @Override
    public void n(List list) {
        j1.q(this, list);
    }

    @Override
    public void o(o0 error) {}

    @Override
    public void r(boolean enabled) {
        j1.c(this, enabled);
    }

    @Override
    public void u(v1 timeline, int reason) {
        j1.r(this, timeline, reason);
    }

    @Override
    public void y(boolean enabled) {}

    @Override
    public void z(k1 player, k1.b events) {
        j1.a(this, player, events);
    }
}
