/*
 * Fills the Builder Base tab with fixed MainBase entries whose ids are the hall levels. It hands
 * them to MainBaseAdapter with the town flag set to false, and that adapter's rows lead to
 * BaseListActivity when tapped. getInstance creates the fragment once and keeps it in a static
 * field.
 */
package belreno.feat.com.cocbase.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.model.MainBase;
import belreno.feat.com.cocbase.ui.BaseFragment;
import belreno.feat.com.cocbase.ui.adapter.MainBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists builder halls 8 down to 1, the halls AppUtils has image folders for.
 */
public class BuilderBaseFragment extends BaseFragment {
    /**
     * Static, so getInstance returns the same fragment for the whole process; AppTestSupport
     * clears it so each test starts with a new fragment.
     */
    public static BuilderBaseFragment instance;

    public static BuilderBaseFragment getInstance() {
        if (instance == null) instance = new BuilderBaseFragment();
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_base;
    }

    @Override
    protected void initArgument(Bundle bundle) {

    }

    @Override
    protected void init(View v) {
        RecyclerView rclBase = v.findViewById(R.id.rclBase);
        rclBase.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<MainBase> builderBases = new ArrayList<>();
        // The list order is the display order: position 0 is Builder Hall 8, and BaseListTest
        // opens that row as position 0 of the Builder Base tab.
        builderBases.add(new MainBase(8, "Builder Hall 8", R.drawable.hall_8));
        builderBases.add(new MainBase(7, "Builder Hall 7", R.drawable.hall_7));
        builderBases.add(new MainBase(6, "Builder Hall 6", R.drawable.hall_6));
        builderBases.add(new MainBase(5, "Builder Hall 5", R.drawable.hall_5));
        builderBases.add(new MainBase(4, "Builder Hall 4", R.drawable.hall_4));
        builderBases.add(new MainBase(3, "Builder Hall 3", R.drawable.hall_3));
        builderBases.add(new MainBase(2, "Builder Hall 2", R.drawable.hall_2));
        builderBases.add(new MainBase(1, "Builder Hall 1", R.drawable.hall_1));
        // isTown false: BaseListActivity then shows the single Builder Base page (config 1).
        rclBase.setAdapter(new MainBaseAdapter(getActivity(), builderBases, false));
    }
}
