/*
 * Shows DRGoP entries as single-choice rows and stores the chosen one in the tenth reason slot of
 * SharedPrefReason. Each row is checked when its provider ID equals the stored tenth reason ID. A
 * tap saves the row's name and ID, then calls notifyDataSetChanged so every row rechecks itself
 * against the new ID. lastCheckedPos is a separate static index that getSelectedItem reads.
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

public class ReasonAdapterTen extends RecyclerView.Adapter<ReasonAdapterTen.MyViewHolder> {

    private List<DRGoP> drgopList;
    Context context;

    /**
     * Static, so all ReasonAdapterTen instances share it; only setlastPosition writes it.
     */
    private static int lastCheckedPos = -1;
    private int selectedPosition = -1;

    SharedPrefReason sharedPrefReason;

    public ReasonAdapterTen(List<DRGoP> drgopList, Context mContext) {
        this.drgopList = drgopList;
        context = mContext;
        sharedPrefReason = new SharedPrefReason();
    }

    @Override
    public ReasonAdapterTen.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_drgops, parent, false);

        return new ReasonAdapterTen.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DRGoP drgop = drgopList.get(position);
        holder.tv_name.setText(drgop.getName());
        holder.tv_id.setText(drgop.getProviderid());

        holder.tv_id.setVisibility(View.GONE);

        // The slot-10 test below runs afterwards and sets both properties again, so it decides the
        // row's final state.
        if (selectedPosition == position) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }

        // Only the row whose provider ID equals the last ID saved to slot 10 is checked.
        if (sharedPrefReason.getReasonID10(context).equals(drgop.getProviderid())) {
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
                // The rebind happens on the next layout pass, after the new ID is saved below, so
                // only the tapped row keeps the check.
                notifyDataSetChanged();
                sharedPrefReason.saveReason10(context,drgop.getName());
                sharedPrefReason.saveReasonID10(context,drgop.getProviderid());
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
        // lastCheckedPos must already be a valid index into the current list; its default -1 is
        // not.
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
        // Each position becomes its own view type, so holders are only reused for the same
        // position.
        return position;
    }

}
