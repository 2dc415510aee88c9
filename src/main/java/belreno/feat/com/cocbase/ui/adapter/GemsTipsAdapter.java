/*
 * Interleaves banner-ad rows with tip rows in a RecyclerView. Adapter positions 4, 8, 12 and so on
 * are ad rows. Every other position maps back to an index in baseList through getRealPosition, and
 * getItemCount adds just enough ad rows for the tips after the first four. Tip rows show a title
 * and an image and send "id:name" to the OnClickRecycler when tapped. Ad rows send a fresh ad
 * request each time they are bound.
 */
package belreno.feat.com.cocbase.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.listen.OnClickRecycler;
import belreno.feat.com.cocbase.model.MainBase;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class GemsTipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int CONTENT = 0;
    private static final int AD = 1;
    // An ad row is placed at every fourth position
    private static final int LIST_AD_DELTA = 4;

    private List<MainBase> baseList;

    private Context mContext;

    private OnClickRecycler onClickRecycler;

    public GemsTipsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CONTENT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_gems_tips, parent, false);
            return new GemsTipsHolder(view);
        } else {
            // Any type other than CONTENT gets the ad row layout.
            return new AdRecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ad, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == CONTENT) {
            final GemsTipsHolder tipsHolder = (GemsTipsHolder) holder;
            // The adapter position is converted because ad rows take no entries in baseList.
            // Position 5 reads index 4.
            MainBase base = baseList.get(getRealPosition(position));
            tipsHolder.tvTitle.setText(base.getName());
            Glide.with(mContext).load(base.getImage()).into(tipsHolder.ivAvatar);
            tipsHolder.rltView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is worked out again from the holder's current position at tap
                    // time. With the activity's list, position 5 sends "5:Release the Beasts".
                    String c = baseList.get(getRealPosition(holder.getAdapterPosition())).getId() + ":" + baseList.get(getRealPosition(holder.getAdapterPosition())).getName();
                    onClickRecycler.onClickItemRcl(c);
                }
            });
        } else {
            final AdRecyclerHolder itemHolder = (AdRecyclerHolder) holder;
            // Every bind, including a rebind after scrolling back, sends a new ad request.
            itemHolder.loadAd();

        }
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is left out so the list opens with a tip, and positions 4, 8, 12 and so on
        // become ads.
        if (position > 0 && position % LIST_AD_DELTA == 0) {
            return AD;
        } else {
            return CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // baseList is read here without a null check, so setBaseList must run before the adapter
        // is attached to a RecyclerView.
        if (baseList.size() > 0) {
            // After the first four tips, each ad row is followed by three tips, so n tips above 4
            // need ceil((n - 4) / 3) ad rows. For example, 24 tips give 24 + 7 = 31 rows, and
            // exactly 4 tips give 4 rows.
            itemCount += baseList.size() > LIST_AD_DELTA ? (baseList.size() - 2) / (LIST_AD_DELTA - 1) : 0;
        }
        return baseList.size() + itemCount;
    }

    // Maps an adapter position to an index in baseList, skipping the ad rows
    private int getRealPosition(int position) {
        // Subtracts the number of ad rows before this position. Position 9 has two ads before it,
        // at 4 and 8, so it maps to index 7. It is only called for content positions.
        return position - position / LIST_AD_DELTA;
    }



    public void setBaseList(List<MainBase> baseList) {
        this.baseList = baseList;
        notifyDataSetChanged();
    }

    public void setOnClickRecycler(OnClickRecycler onClickRecycler) {
        this.onClickRecycler = onClickRecycler;
    }

    class GemsTipsHolder extends RecyclerView.ViewHolder {
        RelativeLayout rltView;
        TextView tvTitle;
        ImageView ivAvatar;

        public GemsTipsHolder(View v) {
            super(v);
            rltView = v.findViewById(R.id.rltView);
            tvTitle = v.findViewById(R.id.tvTitle);
            ivAvatar = v.findViewById(R.id.ivAvatar);
        }
    }

    class AdRecyclerHolder extends RecyclerView.ViewHolder {
        private AdView mAdView;
        public AdRecyclerHolder(View v) {
            super(v);
            // The ad SDK is initialised with the app id each time an ad row holder is created.
            MobileAds.initialize(mContext, mContext.getString(R.string.app_id));
            mAdView = v.findViewById(R.id.adView);
        }

        private void loadAd() {
            AdView adView = new AdView(mContext);
            adView.setAdSize(AdSize.LARGE_BANNER);
            adView.setAdUnitId(mContext.getString(R.string.banner_item));
            AdRequest adRequest = new AdRequest.Builder().build();
            // The request is loaded into the adView from the list_item_ad row.
            mAdView.loadAd(adRequest);
        }
    }
}
