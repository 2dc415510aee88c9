/*
 * Hosts a tabbed pager of base lists. The caller's intent extras choose the level and the two
 * flags that go to ListBasePageAdapter. Both the back arrow and the back key close the screen.
 */
package belreno.feat.com.cocbase.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.ui.adapter.ListBasePageAdapter;

public class BaseListActivity extends AppCompatActivity {
    private ImageView ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);

        ViewPager viewPager = findViewById(R.id.viewpager);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(3);
        // getExtras must be non-null; a missing level reads as 0 and a missing flag reads as
        // false.
        int level = getIntent().getExtras().getInt("level");
        boolean isTown = getIntent().getExtras().getBoolean("isTown");
        boolean isFunny = getIntent().getExtras().getBoolean("isFunny");
        // The adapter takes the negated flags as ints, so an isTown of true is passed as 0.
        ListBasePageAdapter adapter = new ListBasePageAdapter(this, getSupportFragmentManager(), level, isTown ? 0 : 1, isFunny ? 0 : 1);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        // Builds the tabs from the adapter's pages and keeps tab selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager);

        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
