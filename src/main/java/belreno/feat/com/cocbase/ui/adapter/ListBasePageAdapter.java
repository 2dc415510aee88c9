/*
 * Supplies the tabs for a base-list screen. The config and funny values fixed in the constructor
 * decide how many pages there are, which BaseWarFragment arguments each page gets and what each
 * title is. getCount, getItem and getPageTitle branch on the same two values and must stay in
 * step, since only config 0 with a nonzero funny gives four pages.
 */
package belreno.feat.com.cocbase.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.ui.fragment.BaseWarFragment;

public class ListBasePageAdapter extends FragmentPagerAdapter {
    private Context mContext;
    /**
     * Set once by the constructor; the methods only tell config 0 from any other value, and funny
     * 0 from any nonzero value.
     */
    private int level = 0;
    private int config = 0;
    private int funny = 0;


    public ListBasePageAdapter(Context context, FragmentManager fm, int level, int config, int funny) {
        super(fm);
        mContext = context;
        this.level = level;
        this.config = config;
        this.funny = funny;
    }

    /**
     * Return the {@link Fragment} that should be displayed for the given page number.
     */
    @Override
    public Fragment getItem(int position) {
        // Pick the fragment based on the config, the funny flag and the position of the tab
        if (config == 0) {
            // A single page whose last argument is true; position is not checked.
            if (funny == 0) {
                return BaseWarFragment.newInstance(0, level, 6, true);
            } else {
                // Four pages: positions 0, 1, 2 and 3 pass 1, 2, 4 and 3 as the third argument,
                // under the war, trophy, farming and hybird titles.
                if (position == 0) {
                    return BaseWarFragment.newInstance(0, level, 1, false);
                } else if (position == 1) {
                    return BaseWarFragment.newInstance(0, level, 2, false);
                }else if(position == 2) {
                    return BaseWarFragment.newInstance(0, level, 4, false);
                }else {
                    return BaseWarFragment.newInstance(0, level, 3, false);
                }
            }
        } else {
            // For any config other than 0 there is one page with third argument 0, and its last
            // argument is true only when funny is 0.
            if (funny == 0) {
                return BaseWarFragment.newInstance(1, level, 0, true);
            } else {
                return BaseWarFragment.newInstance(1, level, 0, false);
            }
        }
    }

    /**
     * Return the total number of pages.
     */
    @Override
    public int getCount() {
        // Must agree with the branches of getItem, which never returns null for a position below
        // this count.
        if (config == 0) {
            if (funny == 0) {
                return 1;
            } else {
                return 4;
            }
        } else {
            return 1;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles for positions 1 to 3 ignore config and funny, so they only appear when getCount
        // returns 4; any position outside 0 to 3 gets null.
        switch (position) {
            case 0:
                if (config == 0) {
                    if (funny == 0) {
                        return mContext.getString(R.string.funny);
                    } else {
                        return mContext.getString(R.string.type_war);
                    }
                } else {
                    return mContext.getString(R.string.builder_base);
                }

            case 1:
                return mContext.getString(R.string.type_trophy);

            case 2:
                return mContext.getString(R.string.type_farming);

            case 3:
                return mContext.getString(R.string.type_hybird);

        }
        return null;
    }
}
