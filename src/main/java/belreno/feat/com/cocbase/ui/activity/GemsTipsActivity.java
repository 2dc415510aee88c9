/*
 * Shows a scrolling list of gem tips and opens a detail fragment for the tapped one. onCreate
 * fills a GemsTipsAdapter with 24 fixed MainBase entries, with ids 1 to 24 and one shared
 * drawable, and registers this activity as the click listener. A tap arrives in onClickItemRcl as
 * an "id:name" string, which becomes a GemsTipFragment added over the fmContent container. A back
 * press pops that fragment while the back stack holds entries and closes the activity once it is
 * empty. hideFragment forces portrait and then takes the same back path.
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

public class GemsTipsActivity extends AppCompatActivity implements OnClickRecycler {

    private RecyclerView rclGems;
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gems_tips);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rclGems = findViewById(R.id.rclGems);
        rclGems.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes will not alter its own size, so it can skip
        // measuring itself again.
        rclGems.setHasFixedSize(true);
        // With nested scrolling off, scrolls in this list are not passed on to a nested-scrolling
        // parent.
        rclGems.setNestedScrollingEnabled(false);
        GemsTipsAdapter adapter = new GemsTipsAdapter(this);
        // Ids run from 1 to 24 in list order, and the adapter sends the id and name of the tapped
        // entry back to onClickItemRcl.
        List<MainBase> bases = new ArrayList<>();
        bases.add(new MainBase(1, "Bigger Coffers", R.drawable.gems));
        bases.add(new MainBase(2, "Get those Goblins", R.drawable.gems));
        bases.add(new MainBase(3, "Bigger & Better", R.drawable.gems));
        bases.add(new MainBase(4, "Nice and Tidy", R.drawable.gems));
        bases.add(new MainBase(5, "Release the Beasts", R.drawable.gems));
        bases.add(new MainBase(6, "Gold Grab", R.drawable.gems));
        bases.add(new MainBase(7, "Elixir Escapade", R.drawable.gems));
        bases.add(new MainBase(8, "Sweet Victory!", R.drawable.gems));
        bases.add(new MainBase(9, "Emprie Buster", R.drawable.gems));
        bases.add(new MainBase(10, "Wall Buster", R.drawable.gems));
        bases.add(new MainBase(11, "Humiliator", R.drawable.gems));
        bases.add(new MainBase(12, "Union Buster", R.drawable.gems));
        bases.add(new MainBase(13, "Conqueror", R.drawable.gems));
        bases.add(new MainBase(14, "Unbreakable", R.drawable.gems));
        bases.add(new MainBase(15, "Friend in Need", R.drawable.gems));
        bases.add(new MainBase(16, "Mortar Mauler", R.drawable.gems));
        bases.add(new MainBase(17, "Heroic Heist", R.drawable.gems));
        bases.add(new MainBase(18, "League All-Star", R.drawable.gems));
        bases.add(new MainBase(19, "X-Bow Exterminator", R.drawable.gems));
        bases.add(new MainBase(20, "Firefighter", R.drawable.gems));
        bases.add(new MainBase(21, "War Hero", R.drawable.gems));
        bases.add(new MainBase(22, "Treasurer", R.drawable.gems));
        bases.add(new MainBase(23, "Anti-Artillery", R.drawable.gems));
        bases.add(new MainBase(24, "Sharing is Caring", R.drawable.gems));
        // The list is set before the adapter is attached below, since the adapter's item count
        // reads the list without a null check.
        adapter.setBaseList(bases);
        adapter.setOnClickRecycler(this);
        rclGems.setAdapter(adapter);
    }

    @Override
    public void onClickItemRcl(Object o) {
        // Only String payloads are handled. The adapter sends "id:name", for example "5:Release
        // the Beasts", and that text goes to GemsTipFragment unparsed.
        if (o instanceof String)
            showFragment(GemsTipFragment.getInstance((String) o, true));
    }

    public void showFragment(Fragment fragment) {
        // A null fragment or one that is already added is ignored, so the same instance is never
        // added twice.
        if (fragment != null && !fragment.isAdded()) {
            FragmentTransactionHelper.addFragmentToView(this, fragment, R.id.fmContent, true);
        }
    }

    public void hideFragment() {
        // Orientation is locked to portrait before leaving the fragment, then the back logic below
        // either pops the fragment or closes the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With entries on the fragment back stack, the default back behaviour pops the top one.
        // With none, the activity closes.
        if (FragmentTransactionHelper.getBackStackEntryCount(this) > 0) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
}
