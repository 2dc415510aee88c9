/*
 * Binds MainBase entries to rows built from layout_item_calculator_gems, each showing an image
 * loaded with Glide and a name. Both the whole row and its rltSubmit area report the tapped
 * entry's id, as a String, to the registered OnClickRecycler. Apart from the row layout, it works
 * the same way as AboutAdapter.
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

public class GemCalculatorAdapter extends RecyclerView.Adapter<GemCalculatorAdapter.GemCalculatorHolder> {

    private List<MainBase> baseList;

    private int type = 0;

    private Context mContext;

    private OnClickRecycler onClickRecycler;

    public GemCalculatorAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public GemCalculatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_calculator_gems, parent, false);
        return new GemCalculatorHolder(view);
    }

    @Override
    public void onBindViewHolder(final GemCalculatorHolder holder, int position) {
        // Uses the bind position only to fill the row. The taps below fetch the entry again from
        // its current position.
        MainBase base = baseList.get(position);
        Glide.with(mContext).load(base.getImage()).into(holder.ivBackground);
        holder.tvName.setText(base.getName());
        holder.rltSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position when tapped rather than when bound, so rows that
                // moved still report the right id. onClickRecycler must already be set, since it
                // is called without a check.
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
        // A null list counts as zero rows, so binding never reads a list that was not set.
        return baseList == null ? 0 : baseList.size();
    }

    public void setBaseList(List<MainBase> baseList) {
        // Keeps the caller's list itself, then redraws every row from it.
        this.baseList = baseList;
        notifyDataSetChanged();
    }

    public void setOnClickRecycler(OnClickRecycler onClickRecycler) {
        this.onClickRecycler = onClickRecycler;
    }

    class GemCalculatorHolder extends RecyclerView.ViewHolder {
        ImageView ivBackground;
        TextView tvName;
        RelativeLayout rltSubmit;

        public GemCalculatorHolder(View v) {
            super(v);
            ivBackground = v.findViewById(R.id.ivBackground);
            tvName = v.findViewById(R.id.tvName);
            rltSubmit = v.findViewById(R.id.rltSubmit);
        }
    }
}
