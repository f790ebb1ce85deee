/*
 * Hosts a ViewPager of status pages with a bottom navigation bar and a toolbar whose up arrow
 * closes the screen. onCreate builds the toolbar, sets the pager adapter on page 0, and gives both
 * the bottom bar and the pager a listener that receives this activity.
 */
package com.norvalia.statusapp.statussave;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.statusmaker.vidx.R;

import app.statussaver.WhatsappNavListener;
import app.statussaver.WhatsappPageListener;
import app.statussaver.WhatsappPagerAdapter;

public class WhatsappActivity extends AppCompatActivity {

    public WhatsappPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Static, so it holds the bar of the most recently created instance and can be reached without
     * an activity reference.
     */
    public  static BottomNavigationView bottomNavigation;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp);

        toolbar = findViewById(R.id.toolbar_top);
        // The toolbar has to become the support action bar before getSupportActionBar is called,
        // or the two calls below would get null.
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        bottomNavigation = findViewById(R.id.bottom_navigation);
        viewPager    = findViewById(R.id.viewPager);


        bottomNavigation.setOnNavigationItemSelectedListener(new WhatsappNavListener(this));

        pagerAdapter = new WhatsappPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        /** OnPage Change Listener on ViewPager */
        viewPager.setOnPageChangeListener(new WhatsappPageListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow only finishes this activity rather than navigating to a parent screen.
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
