/*
 * Lists three calculators and opens the matching fragment when the user taps one. The adapter
 * reports taps through onClickItemRcl, which maps the tapped String to a calculator fragment.
 * showFragment adds that fragment to the fmContent container. The back key pops a shown fragment
 * before it closes the activity.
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
import belreno.feat.com.cocbase.ui.adapter.GemCalculatorAdapter;
import belreno.feat.com.cocbase.ui.fragment.FragmentTransactionHelper;
import belreno.feat.com.cocbase.ui.fragment.GemCaculatorFragment;
import belreno.feat.com.cocbase.ui.fragment.GoldToGemFragment;

import java.util.ArrayList;
import java.util.List;

public class GemsCalculatorActivity extends AppCompatActivity implements OnClickRecycler {

    private RecyclerView rclGems;
    ImageView ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gems_calculator);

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
        rclGems.setNestedScrollingEnabled(false);
        GemCalculatorAdapter adapter = new GemCalculatorAdapter(this);
        List<MainBase> list = new ArrayList<>();
        // The ids 1 to 3 given here are the same values that onClickItemRcl compares as the
        // strings "1", "2" and "3".
        list.add(new MainBase(1, "Gems Calculator", R.drawable.calculatorgems));
        list.add(new MainBase(2, "Gold/Elixir to Gems", R.drawable.calculatorgems));
        list.add(new MainBase(3, "Dark Elixir to Gems", R.drawable.calculatorgems));
        adapter.setBaseList(list);
        adapter.setOnClickRecycler(this);
        rclGems.setAdapter(adapter);
    }

    @Override
    public void onClickItemRcl(Object object) {
        if (object instanceof String) {
            Fragment fragment = null;
            // Example: "1" opens the gem calculator, "2" opens GoldToGemFragment with true and "3"
            // opens it with false. Any other string leaves fragment null.
            if (((String) object).equals("1")) {
                fragment = GemCaculatorFragment.getInstance();
            } else if (((String) object).equals("2")) {
                fragment = GoldToGemFragment.getInstance(true);
            } else if (((String) object).equals("3")) {
                fragment = GoldToGemFragment.getInstance(false);
            }
            // showFragment ignores a null fragment, so unmatched strings and non-String objects do
            // nothing.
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
     * Forces portrait before going back. A shown calculator fragment is popped, or the activity
     * finishes when the back stack is empty.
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
