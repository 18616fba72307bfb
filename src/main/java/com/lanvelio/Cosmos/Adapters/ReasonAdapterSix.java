/*
 * Shows DRGoP entries as single-choice rows and stores the chosen one in the sixth reason slot of
 * SharedPrefReason. Each row is checked when its provider ID matches the stored sixth reason ID. A
 * tap saves the row's name and ID, then calls notifyDataSetChanged so the check mark moves to the
 * tapped row. filterList replaces the list being shown.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefReason;
import com.lanvelio.Cosmos.ViewModel.DRGoP;

import java.util.List;

public class ReasonAdapterSix extends RecyclerView.Adapter<ReasonAdapterSix.MyViewHolder> {

    private List<DRGoP> drgopList;
    Context context;

    /**
     * Static, so all ReasonAdapterSix instances share one value, written only through
     * setlastPosition.
     */
    private static int lastCheckedPos = -1;
    private int selectedPosition = -1;

    SharedPrefReason sharedPrefReason;

    public ReasonAdapterSix(List<DRGoP> drgopList, Context mContext) {
        this.drgopList = drgopList;
        context = mContext;
        sharedPrefReason = new SharedPrefReason();
    }

    @Override
    public ReasonAdapterSix.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_drgops, parent, false);

        return new ReasonAdapterSix.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DRGoP drgop = drgopList.get(position);
        holder.tv_name.setText(drgop.getName());
        holder.tv_id.setText(drgop.getProviderid());

        holder.tv_id.setVisibility(View.GONE);

        // The slot-6 test below sets both properties again afterwards, so it decides what the row
        // finally shows.
        if (selectedPosition == position) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }

        // Only the row whose provider ID equals the last ID saved to slot 6 is checked.
        if (sharedPrefReason.getReasonID6(context).equals(drgop.getProviderid())) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }

        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = holder.getAdapterPosition();
                // Rows rebind on the next layout pass, after this handler has stored the new ID,
                // so they see it.
                notifyDataSetChanged();
                sharedPrefReason.saveReason6(context,drgop.getName());
                sharedPrefReason.saveReasonID6(context,drgop.getProviderid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return drgopList.size();
    }

    public void filterList(List<DRGoP> filternames) {
        // Keeps the passed list itself, not a copy, and redraws all rows.
        drgopList = filternames;
        notifyDataSetChanged();
    }

    public DRGoP getSelectedItem() {
        // lastCheckedPos must be a valid index into the current list here; its default -1 is not.
        return drgopList.get(lastCheckedPos);
    }

    public int selectedPosition() {
        return lastCheckedPos;
    }

    public void setlastPosition(int i) {
        lastCheckedPos = i;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView tv_name;
        TextView tv_id;
        RelativeLayout rl_parenlay;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_id = view.findViewById(R.id.tv_id);
            rl_parenlay = view.findViewById(R.id.rl_parenlay);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so holders are only reused for that same
        // position.
        return position;
    }

}
