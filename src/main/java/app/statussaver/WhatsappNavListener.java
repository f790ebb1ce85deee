/*
 * Bottom-navigation callback that turns menu selections into pager moves on the given activity's
 * viewPager. It is paired with WhatsappPageListener, which moves the navigation selection back
 * whenever the page changes by swipe.
 */
package app.statussaver;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvalia.statusapp.statussave.WhatsappActivity;
import com.statusmaker.vidx.R;

/**
 * Keeps the pager in step with the bottom navigation: action_home shows page 0, action_profile
 * page 1.
 */
public class WhatsappNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final WhatsappActivity activity;

    public WhatsappNavListener(WhatsappActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {
            activity.viewPager.setCurrentItem(0);
        } else if (item.getItemId() == R.id.action_profile) {
            activity.viewPager.setCurrentItem(1);
        }
        // Returning true marks the tapped item as selected, even for ids other than the two
        // handled.
        return true;
    }
}
