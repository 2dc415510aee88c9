/*
 * Lists MainBase entries as rows that show a name and an image, and opens BaseListActivity for the
 * tapped entry. The isTown flag is fixed for the whole adapter and is passed to every opened
 * screen with the entry's id as the level, and isFunny is always false.
 */
package belreno.feat.com.cocbase.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import belreno.feat.com.cocbase.R;
import belreno.feat.com.cocbase.model.MainBase;
import belreno.feat.com.cocbase.ui.activity.BaseListActivity;

import com.bumptech.glide.Glide;

import java.util.List;

public class MainBaseAdapter extends RecyclerView.Adapter<MainBaseAdapter.MainBaseHolder> {
    private Context mContext;
    private List<MainBase> mainBases;
    /**
     * Same value for every row; it is copied into each click intent.
     */
    private boolean isTown;

    public MainBaseAdapter(Context mContext, List<MainBase> mainBases, boolean isTown) {
        this.mContext = mContext;
        this.mainBases = mainBases;
        this.isTown = isTown;
    }

    @Override
    public MainBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_vila_base, parent, false);
        return new MainBaseHolder(view);
    }

    @Override
    public void onBindViewHolder(MainBaseHolder holder, int position) {
        // Holders are recycled, so the click listener is replaced on each bind and captures this
        // position's item.
        final MainBase item = mainBases.get(position);

        holder.tvName.setText(item.getName());

        // Glide loads whatever getImage returns into the recycled ImageView, replacing the request
        // of the row it showed before.
        Glide.with(mContext).load(item.getImage()).into(holder.ivAvatar);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BaseListActivity.class);
                Bundle bundle = new Bundle();
                // The receiving activity gets the entry's id under the key level.
                bundle.putInt("level", item.getId());
                bundle.putBoolean("isTown", isTown);
                bundle.putBoolean("isFunny", false);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so onBindViewHolder is never called for it.
        if (mainBases == null) {
            return 0;
        }
        return mainBases.size();
    }

    class MainBaseHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;

        /**
         * These view ids must exist in layout_item_vila_base, which onCreateViewHolder inflates.
         */
        public MainBaseHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
