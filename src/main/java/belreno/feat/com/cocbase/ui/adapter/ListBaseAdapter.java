/*
 * Shows a list of TownHall.Datum entries in a RecyclerView and inserts a banner-ad row at every
 * fourth adapter position after position 0, so adapter positions and list indices differ.
 * getItemViewType picks the row kind, getItemCount adds the ad rows to the data count, and
 * getRealPosition maps a content position back to its list index for onBindViewHolder. Content
 * rows load an image whose address is built from config, level and type, which the caller sets
 * through the setters before binding. Tapping a row's download card reports the item to the
 * OnClickRecycler and opens DetailBaseActivity.
 */
package belreno.feat.com.cocbase.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.Utils.AppUtils;
import belreno.feat.com.cocbase.listen.OnClickRecycler;
import belreno.feat.com.cocbase.model.TownHall;
import belreno.feat.com.cocbase.ui.activity.DetailBaseActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class ListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder; any value other than CONTENT gets an ad holder.
     */
    private static final int CONTENT = 0;
    private static final int AD = 1;
    /**
     * Ad spacing shared by getItemViewType, getItemCount and getRealPosition, so changing it
     * changes all three together.
     */
    private static final int LIST_AD_DELTA = 4;
    private Context mContext;
    private List<TownHall.Datum> dataList;
    /**
     * Parts of the image address passed to AppUtils.getLinkImage; they start at 0 and change only
     * through the setters.
     */
    private int level;
    private int config;
    private int type;

    /**
     * Must be set before any download card is tapped, since the click handler calls it with no
     * null check.
     */
    private OnClickRecycler onClickRecycler;

    public ListBaseAdapter(Context mContext, List<TownHall.Datum> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    class ListBaseHolder extends RecyclerView.ViewHolder {
        ImageView ivBackground;
        CardView crdDownload;
        private TextView tvView;
        private TextView tvDown;

        public ListBaseHolder(View itemView) {
            super(itemView);
            ivBackground = itemView.findViewById(R.id.ivBackground);
            crdDownload = itemView.findViewById(R.id.crdDownload);
            tvView = itemView.findViewById(R.id.tvView);
            tvDown = itemView.findViewById(R.id.tvDown);
        }

        /**
         * config, level and type are read here for the image and read again when the card is
         * clicked, so changing them without rebinding makes the shown image and the LinkImage
         * extra differ.
         */
        private void setData(final TownHall.Datum item) {
            // skipMemoryCache keeps Glide from holding this image in its memory cache, so a rebind
            // does not reuse an in-memory copy.
            Glide.with(mContext)
                    .load(AppUtils.getLinkImage(config, level, type) + item.getLinkimg())
                    .skipMemoryCache(true)
                    .into(ivBackground);

            crdDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is told before the activity starts; config is put in the bundle
                    // as a string, so the receiving activity must read it with getString.
                    onClickRecycler.onClickItemRcl(item);
                    Intent intent = new Intent(mContext, DetailBaseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("Data", item);
                    bundle.putString("config", String.valueOf(config));
                    bundle.putString("LinkImage", AppUtils.getLinkImage(config, level, type) + item.getLinkimg());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            tvView.setText("View: " + item.getCountView());
            tvDown.setText("Download: " + item.getCountDown());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Content rows inflate with the adapter's context; ad rows use the parent's context.
        if (viewType == CONTENT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_base, parent, false);
            return new ListBaseHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_ad, parent, false);
        return new AdRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == CONTENT) {
            // The ad rows before this position are subtracted first, e.g. position 9 gives 9 - 9 /
            // 4 = 7.
            TownHall.Datum item = dataList.get(getRealPosition(position));
            ((ListBaseHolder) holder).setData(item);
        } else {
            ((AdRecyclerHolder) holder).loadAd();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is excluded so the list starts with content; with 10 rows, positions 4 and 8
        // are ads.
        if (position > 0 && position % LIST_AD_DELTA == 0) {
            return AD;
        }
        return CONTENT;
    }

    @Override
    public int getItemCount() {
        int addCount = 0;
        // Lists of four or fewer items get no ad rows. After the first four items, each ad row is
        // followed by three items, so n items need ceil((n - 4) / 3) ad rows. For 8 items there
        // are 8 + 2 = 10 rows, with ads at 4 and 8; for 11 items 11 + 3 = 14.
        if (dataList.size() > 0 && dataList.size() > LIST_AD_DELTA) {
            // Integer division of (n - 2) by 3 rounds (n - 4) / 3 up: for n = 5 it gives 3 / 3 = 1
            // ad row, for n = 7 it gives 5 / 3 = 1, for n = 8 it gives 6 / 3 = 2.
            addCount = (dataList.size() - 2) / (LIST_AD_DELTA - 1);
        }
        return dataList.size() + addCount;
    }

    /**
     * Meant for content positions only: it subtracts one for each ad position at or before this
     * one, e.g. 5 maps to 4 and 7 maps to 6.
     */
    private int getRealPosition(int position) {
        return position - position / LIST_AD_DELTA;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public List<TownHall.Datum> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to call
     * notifyDataSetChanged or a similar method before the new rows show.
     */
    public void setDataList(List<TownHall.Datum> dataList) {
        this.dataList = dataList;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getConfig() {
        return config;
    }

    public void setConfig(int config) {
        this.config = config;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnClickRecycler(OnClickRecycler onClickRecycler) {
        this.onClickRecycler = onClickRecycler;
    }

    /**
     * Holder for ad rows; its constructor calls MobileAds.initialize with the app id each time an
     * ad holder is created, before it looks up the layout's AdView.
     */
    class AdRecyclerHolder extends RecyclerView.ViewHolder {
        private AdView mAdView;

        public AdRecyclerHolder(View itemView) {
            super(itemView);
            MobileAds.initialize(mContext, mContext.getString(R.string.app_id));
            mAdView = itemView.findViewById(R.id.adView);
        }

        /**
         * Runs on every bind of an ad row, so an ad row that scrolls back into view sends a new
         * AdRequest to the AdView from the layout.
         */
        private void loadAd() {
            AdView adView = new AdView(mContext);
            // Set the ad size and ad unit ID for the AdView.
            adView.setAdSize(AdSize.LARGE_BANNER);
            adView.setAdUnitId(mContext.getString(R.string.banner_item));

            // Create an ad request for View.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Load the Ad View with the ad request.
            mAdView.loadAd(adRequest);
        }
    }
}
