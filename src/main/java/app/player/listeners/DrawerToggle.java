/*
 * Drawer toggle for the main screen's toolbar, with all behaviour left to ActionBarDrawerToggle.
 * The MainActivity argument is not stored; the second activity, the drawer, the toolbar and the
 * two string resource ids go straight to the superclass constructor, and both drawer callbacks
 * only call the superclass.
 */
package app.player.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norvalia.statusapp.Activity.MainActivity;

public class DrawerToggle extends ActionBarDrawerToggle {

    public DrawerToggle(MainActivity activity, Activity activity1, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity1, drawerLayout, toolbar, openRes, closeRes);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }

    /**
     * This mirrors onDrawerOpened: the indicator goes back to the closed position.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
    }
}
