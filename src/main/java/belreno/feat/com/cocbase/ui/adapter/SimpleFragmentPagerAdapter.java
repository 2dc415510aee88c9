package belreno.feat.com.cocbase.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.ui.fragment.AboutCOCFragment;
import belreno.feat.com.cocbase.ui.fragment.BuilderBaseFragment;
import belreno.feat.com.cocbase.ui.fragment.MainBaseFragment;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;

    /**
     * Create a new {@link SimpleFragmentPagerAdapter} object.
     *
     * @param context is the context of the app
     * @param fm      is the fragment manager that will keep each fragment's state
     */
    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    /**
     * Return the {@link Fragment} that should be displayed for the given page number.
     */
    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when the manager does not already hold a fragment
        // for the position.
        if (position == 0) {
            return MainBaseFragment.getInstance();
        } else if (position == 1) {
            return BuilderBaseFragment.getInstance();
        } else {
            // Any position from 2 on gets the about page. getCount keeps positions to 0..2.
            return AboutCOCFragment.getInstance();
        }

    }

    /**
     * Return the total number of pages.
     */
    @Override
    public int getCount() {
        // Must match the branches in getItem and the titles in getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.main_base);
            case 1:
                return mContext.getString(R.string.builder_base);
            case 2:
                return mContext.getString(R.string.about_base);
        }
        // No title outside 0..2.
        return null;
    }

}
