/*
 * Sets up the launcher screen: a ViewPager filled by SimpleFragmentPagerAdapter, with the
 * TabLayout bound to it so that tab titles and selection follow the pager's pages.
 */
package belreno.feat.com.cocbase.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.ui.adapter.SimpleFragmentPagerAdapter;

/**
 * The launcher: the Main Base, Builder Base and About tabs.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(this, getSupportFragmentManager()));

        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        // setupWithViewPager takes its tabs from the pager's adapter, so the adapter must be set
        // first.
        tabLayout.setupWithViewPager(viewPager);
    }
}
