package app.player.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norvalia.statusapp.Activity.MainActivity;

public class DrawerToggle extends e.b.c.c {

    /**
     * The MainActivity argument is not kept; only activity1 is passed to the superclass.
     */
    public DrawerToggle(MainActivity activity, Activity activity1, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity1, drawerLayout, toolbar, openRes, closeRes);
    }

    @Override
    public void a(View drawerView) {
        super.e(1f);
        if (e) {
            a.c(g);
        }
    }

    /**
     * This mirrors a with 0f instead of 1f and passes f instead of g.
     */
    @Override
    public void b(View drawerView) {
        super.e(0f);
        if (e) {
            a.c(f);
        }
    }
}
