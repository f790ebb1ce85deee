/*
 * Supplies the pager's two page fragments.
 */
package app.statussaver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Two pages: the WhatsApp statuses, then the saved ones.
 */
public class WhatsappPagerAdapter extends FragmentPagerAdapter {
    public WhatsappPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when a page's fragment is not already held, so each
        // call builds a new one; any position other than 0 yields the saved list.
        return position == 0 ? new StatusFragment() : new SavedStatusFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
