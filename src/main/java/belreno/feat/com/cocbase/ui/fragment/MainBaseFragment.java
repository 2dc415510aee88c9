/*
 * Shows a fixed list of town hall levels, from 12 down to 1, each with a matching name and image,
 * in a RecyclerView backed by MainBaseAdapter. init builds the list and adapter anew each time it
 * runs, then loads a banner ad into the layout's ad view. A static instance lets callers either
 * reuse the shared fragment through getInstance or replace it through newInstance.
 */
package belreno.feat.com.cocbase.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.model.MainBase;
import belreno.feat.com.cocbase.ui.BaseFragment;
import belreno.feat.com.cocbase.ui.adapter.MainBaseAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainBaseFragment extends BaseFragment {
    private List<MainBase> mainBases;
    private RecyclerView rclBase;
    public static MainBaseFragment instance;
    private AdView mAdView;

    public static MainBaseFragment newInstance() {
        instance = new MainBaseFragment();
        return instance;
    }

    public static MainBaseFragment getInstance() {
        if (instance == null) instance = new MainBaseFragment();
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
        // Initializes the Mobile Ads SDK with the app ID from resources before the ad view is
        // asked to load below.
        MobileAds.initialize(context,
                getString(R.string.app_id));
        rclBase = v.findViewById(R.id.rclBase);
        rclBase.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells the RecyclerView that changes in adapter content do not change its own size, so it
        // can skip re-measuring itself.
        rclBase.setHasFixedSize(true);
        // With nested scrolling off, an enclosing scroll container takes the scroll gestures, and
        // the list itself does not take focus.
        rclBase.setNestedScrollingEnabled(false);
        rclBase.setFocusable(false);
        // Items appear in the order they are added, so Town Hall 12 is at the top; each entry
        // pairs its number with a "Town Hall N" name and a drawable.
        mainBases = new ArrayList<>();
        mainBases.add(new MainBase(12, "Town Hall 12", R.drawable.townhall12));
        mainBases.add(new MainBase(11, "Town Hall 11", R.drawable.hall_11));
        mainBases.add(new MainBase(10, "Town Hall 10", R.drawable.hall_10));
        mainBases.add(new MainBase(9, "Town Hall 9", R.drawable.hall_9));
        mainBases.add(new MainBase(8, "Town Hall 8", R.drawable.hall_8));
        mainBases.add(new MainBase(7, "Town Hall 7", R.drawable.hall_7));
        mainBases.add(new MainBase(6, "Town Hall 6", R.drawable.hall_6));
        mainBases.add(new MainBase(5, "Town Hall 5", R.drawable.hall_5));
        mainBases.add(new MainBase(4, "Town Hall 4", R.drawable.hall_4));
        mainBases.add(new MainBase(3, "Town Hall 3", R.drawable.hall_3));
        mainBases.add(new MainBase(2, "Town Hall 2", R.drawable.hall_2));
        mainBases.add(new MainBase(1, "Town Hall 1", R.drawable.hall_1));
        MainBaseAdapter adapter = new MainBaseAdapter(getActivity(), mainBases, true);
        rclBase.setAdapter(adapter);
        AdView bannerAdView=new AdView(context);
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        bannerAdView.setAdUnitId(getString(R.string.banner_id));

        mAdView = v.findViewById(R.id.adView);

        AdRequest adRequestBanner = new AdRequest.Builder().build();
        // An AdRequest built with no options is loaded into the ad view found in the layout.
        mAdView.loadAd(adRequestBanner);
        Log.d("MainBase", "true");

    }
}
