/*
 * Shows one page of bases. newInstance stores config, level and type in the fragment's arguments
 * and initArgument reads them back into fields. init then calls MainSerivce.getListMainBase
 * asynchronously. When a usable answer arrives, it builds a ListBaseAdapter from the returned
 * data, passes the three values on and attaches the adapter. A failed or unusable answer leaves
 * the list with no adapter, so the page stays blank and shows no message.
 */
package belreno.feat.com.cocbase.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.listen.OnClickRecycler;
import belreno.feat.com.cocbase.model.TownHall;
import belreno.feat.com.cocbase.ui.BaseFragment;
import belreno.feat.com.cocbase.ui.adapter.ListBaseAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of bases: asks the API for the bases of a level, config and type and lists them.
 */
public class BaseWarFragment extends BaseFragment implements OnClickRecycler {
    private int config;
    private int level;
    private int type;

    public static BaseWarFragment newInstance(int config, int level, int type, boolean isFunny) {
        BaseWarFragment fragment = new BaseWarFragment();
        Bundle args = new Bundle();
        args.putInt("config", config);
        args.putInt("level", level);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_base;
    }

    @Override
    protected void initArgument(Bundle bundle) {
        // getInt returns 0 for a missing key, so a fragment created without newInstance requests
        // level 0, config 0 and type 0.
        config = bundle.getInt("config");
        level = bundle.getInt("level");
        type = bundle.getInt("type");
    }

    @Override
    protected void init(View v) {
        final RecyclerView rclBase = v.findViewById(R.id.rclBase);
        rclBase.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The arguments go in the order level, config, type, which differs from newInstance's
        // order of config, level, type.
        mainSerivce.getListMainBase(level, config, type).enqueue(new Callback<TownHall>() {
            @Override
            public void onResponse(Call<TownHall> call, Response<TownHall> response) {
                // Drops the answer when the status is not 2xx, when the body is empty, or when the
                // fragment has already left its activity, because the adapter needs the activity
                // as its Context.
                if (!response.isSuccessful() || response.body() == null || getActivity() == null) return;
                ListBaseAdapter adapter = new ListBaseAdapter(getActivity(), response.body().getData());
                // The adapter builds each image's address from these three.
                adapter.setConfig(config);
                adapter.setLevel(level);
                adapter.setType(type);
                adapter.setOnClickRecycler(BaseWarFragment.this);
                rclBase.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<TownHall> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClickItemRcl(Object object) {
        // ListBaseAdapter opens the detail itself; nothing more to do here.
    }
}
