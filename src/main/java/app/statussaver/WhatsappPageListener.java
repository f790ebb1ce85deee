/*
 * Page-change callback that mirrors the current pager page onto the bottom navigation selection.
 * It goes through the activity's static bottomNavigation, so the activity passed in is not stored.
 * Scroll callbacks are left empty.
 */
package app.statussaver;

import androidx.viewpager.widget.ViewPager;

import com.norvalia.statusapp.statussave.WhatsappActivity;
import com.statusmaker.vidx.R;

public class WhatsappPageListener implements ViewPager.OnPageChangeListener {
    public WhatsappPageListener(WhatsappActivity whatsappActivity) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            WhatsappActivity.bottomNavigation.setSelectedItemId(R.id.action_home);
        } else if (position == 1) {
            WhatsappActivity.bottomNavigation.setSelectedItemId(R.id.action_profile);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
