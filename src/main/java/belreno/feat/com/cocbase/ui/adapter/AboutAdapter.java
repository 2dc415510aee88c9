/*
 * Binds a list of MainBase entries to rows that show each entry's image, loaded through Glide, and
 * its name. Tapping either the whole row or its rltSubmit area passes the entry's id, turned into
 * a String, to the OnClickRecycler set on the adapter. The list comes in through setBaseList,
 * which also redraws every row.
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

import java.util.List;

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.AboutHolder> {

    private List<MainBase> baseList;

    private int type = 0;

    private Context mContext;

    private OnClickRecycler onClickRecycler;

    public AboutAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public AboutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_about, parent, false);
        return new AboutHolder(view);
    }

    @Override
    public void onBindViewHolder(final AboutHolder holder, int position) {
        // position is used only for this first bind. The click handlers below look the entry up
        // again when tapped.
        MainBase base = baseList.get(position);
        Glide.with(mContext).load(base.getImage()).into(holder.ivBackground);
        holder.tvName.setText(base.getName());
        holder.rltSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the id matches the row's current
                // place even if items moved after binding. onClickRecycler is called directly, so
                // it must be set before the first tap.
                onClickRecycler.onClickItemRcl("" + baseList.get(holder.getAdapterPosition()).getId());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRecycler.onClickItemRcl("" + baseList.get(holder.getAdapterPosition()).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no list set the adapter reports zero rows, so onBindViewHolder never runs against a
        // null list.
        return baseList == null ? 0 : baseList.size();
    }

    public void setBaseList(List<MainBase> baseList) {
        // The given list is kept by reference, not copied, and notifyDataSetChanged rebinds every
        // visible row from it.
        this.baseList = baseList;
        notifyDataSetChanged();
    }

    public void setOnClickRecycler(OnClickRecycler onClickRecycler) {
        this.onClickRecycler = onClickRecycler;
    }

    class AboutHolder extends RecyclerView.ViewHolder {
        ImageView ivBackground;
        TextView tvName;
        RelativeLayout rltSubmit;

        public AboutHolder(View v) {
            super(v);
            ivBackground = v.findViewById(R.id.ivBackground);
            tvName = v.findViewById(R.id.tvName);
            rltSubmit = v.findViewById(R.id.rltSubmit);
        }
    }
}
