/*
 * Builds a fixed list of five MainBase entries, gives it to an AboutAdapter and registers this
 * fragment as the adapter's click listener. A tap arrives in onClickItemRcl as the entry's id in
 * string form, and a switch on that string picks the activity to start. Only the funny-bases entry
 * puts extras on its Intent; the other four start their screens with none. getInstance creates the
 * fragment once and reuses it from a static field.
 */
package belreno.feat.com.cocbase.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.listen.OnClickRecycler;
import belreno.feat.com.cocbase.model.MainBase;
import belreno.feat.com.cocbase.ui.BaseFragment;
import belreno.feat.com.cocbase.ui.activity.BaseListActivity;
import belreno.feat.com.cocbase.ui.activity.CompositionsActivity;
import belreno.feat.com.cocbase.ui.activity.GemsCalculatorActivity;
import belreno.feat.com.cocbase.ui.activity.GemsTipsActivity;
import belreno.feat.com.cocbase.ui.activity.XpCalculatorActivity;
import belreno.feat.com.cocbase.ui.adapter.AboutAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The About tab: the funny bases and the tools. AboutAdapter reports a tap as the entry's id.
 */
public class AboutCOCFragment extends BaseFragment implements OnClickRecycler {
    /**
     * Public and static, so the one fragment outlives the activity that showed it; AppTestSupport
     * sets it back to null so a new test does not get a fragment tied to an earlier activity.
     */
    public static AboutCOCFragment instance;

    public static AboutCOCFragment getInstance() {
        if (instance == null) instance = new AboutCOCFragment();
        return instance;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the main base list layout, which provides the rclBase RecyclerView that init
        // looks up.
        return R.layout.fragment_main_base;
    }

    @Override
    protected void initArgument(Bundle bundle) {

    }

    @Override
    protected void init(View v) {
        RecyclerView rclBase = v.findViewById(R.id.rclBase);
        rclBase.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The ids 1 to 5 must match the string cases in onClickItemRcl; an entry whose id has no
        // case does nothing when tapped.
        List<MainBase> entries = new ArrayList<>();
        entries.add(new MainBase(1, "Funny Bases", R.drawable.legend));
        entries.add(new MainBase(2, "Gems Calculator", R.drawable.calculatorgems));
        entries.add(new MainBase(3, "Gems Tips", R.drawable.gems));
        entries.add(new MainBase(4, "XP Calculator", R.drawable.calculatorgems));
        entries.add(new MainBase(5, "Compositions", R.drawable.legend));
        AboutAdapter adapter = new AboutAdapter(getActivity());
        adapter.setBaseList(entries);
        adapter.setOnClickRecycler(this);
        rclBase.setAdapter(adapter);
    }

    @Override
    public void onClickItemRcl(Object object) {
        // Anything that is not a String, null included, is ignored.
        if (!(object instanceof String)) return;
        Intent intent;
        switch ((String) object) {
            case "1":
                // The funny bases: level 0 on the single Funny page of ListBasePageAdapter.
                intent = new Intent(context, BaseListActivity.class);
                intent.putExtra("level", 0);
                intent.putExtra("isTown", true);
                intent.putExtra("isFunny", true);
                break;
            case "2":
                intent = new Intent(context, GemsCalculatorActivity.class);
                break;
            case "3":
                intent = new Intent(context, GemsTipsActivity.class);
                break;
            case "4":
                intent = new Intent(context, XpCalculatorActivity.class);
                break;
            case "5":
                intent = new Intent(context, CompositionsActivity.class);
                break;
            // An unknown id returns here, so startActivity is never reached with no Intent
            // assigned.
            default:
                return;
        }
        startActivity(intent);
    }
}
