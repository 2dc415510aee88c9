/*
 * Lists eight fixed army compositions and opens a tip fragment for the one the user taps. The
 * adapter reports taps through onClickItemRcl, and a String result becomes a GemsTipFragment shown
 * in the fmContent container. The back key pops that fragment before it closes the activity.
 */
package belreno.feat.com.cocbase.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.listen.OnClickRecycler;
import belreno.feat.com.cocbase.model.MainBase;
import belreno.feat.com.cocbase.ui.adapter.GemsTipsAdapter;
import belreno.feat.com.cocbase.ui.fragment.FragmentTransactionHelper;
import belreno.feat.com.cocbase.ui.fragment.GemsTipFragment;

import java.util.ArrayList;
import java.util.List;

public class CompositionsActivity extends AppCompatActivity implements OnClickRecycler {

    private RecyclerView rclGems;
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compositions);

        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rclGems = findViewById(R.id.rclGems);
        rclGems.setLayoutManager(new LinearLayoutManager(this));
        rclGems.setHasFixedSize(true);
        // Turns off nested scrolling, so the list does not pass its scrolls on to a scrolling
        // parent.
        rclGems.setNestedScrollingEnabled(false);
        GemsTipsAdapter adapter = new GemsTipsAdapter(this);
        List<MainBase> list = new ArrayList<>();
        // Each entry has its own fixed id from 25 to 32, and all entries share the legend
        // drawable.
        list.add(new MainBase(25, "Dragons", R.drawable.legend));
        list.add(new MainBase(26, "Giant + Healer", R.drawable.legend));
        list.add(new MainBase(27, "GoHo", R.drawable.legend));
        list.add(new MainBase(28, "GooLaLoon", R.drawable.legend));
        list.add(new MainBase(29, "Golems x5", R.drawable.legend));
        list.add(new MainBase(30, "GoWiVa", R.drawable.legend));
        list.add(new MainBase(31, "GoWiWipe", R.drawable.legend));
        list.add(new MainBase(32, "LavaLoonion", R.drawable.legend));
        adapter.setBaseList(list);
        adapter.setOnClickRecycler(this);
        rclGems.setAdapter(adapter);
    }

    @Override
    public void onClickItemRcl(Object object) {
        // Objects that are not Strings are ignored; a String is passed to
        // GemsTipFragment.getInstance together with false.
        if (object instanceof String) {
            Fragment fragment = GemsTipFragment.getInstance((String) object, false);
            showFragment(fragment);
        }

    }

    public void showFragment(Fragment fragment) {
        // A null fragment is skipped, and so is one that is already added, so one instance is not
        // added again while it is attached.
        if (fragment != null && !fragment.isAdded()) {
            FragmentTransactionHelper.addFragmentToView(this, fragment, R.id.fmContent, true);
        }
    }

    /**
     * Forces portrait before going back. A shown fragment is popped, or the activity finishes when
     * the back stack is empty.
     */
    public void hideFragment() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With a back-stack entry the system pops the top fragment; with none the activity
        // finishes.
        if (FragmentTransactionHelper.getBackStackEntryCount(this) > 0) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
}
