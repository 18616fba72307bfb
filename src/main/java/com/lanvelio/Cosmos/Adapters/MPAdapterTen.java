/*
 * Lists DRGoP entries as checkable rows and records the tapped entry through SharedPrefMP's
 * saveMP10 and saveMPID10. Each bind shows the name, hides the provider ID, and checks the row
 * whose provider ID equals getMPID10. A tap saves that entry's name and ID and requests a full
 * rebind so the check mark moves to it. lastCheckedPos is separate state, set only by
 * setlastPosition.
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
import com.lanvelio.Cosmos.StorageUtil.SharedPrefMP;
import com.lanvelio.Cosmos.ViewModel.DRGoP;

import java.util.List;

public class MPAdapterTen extends RecyclerView.Adapter<MPAdapterTen.MyViewHolder> {
    private List<DRGoP> drgopList;
    Context context;
    private int selectedPosition = -1;
    /**
     * Static, so every instance of this class shares one value.
     */
    private static int lastCheckedPos = -1;
    SharedPrefMP sharedPrefMP;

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

    public MPAdapterTen(List<DRGoP> drgopList, Context context) {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefMP = new SharedPrefMP();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_all_drgops, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DRGoP drgop = drgopList.get(position);
        holder.tv_name.setText(drgop.getName());
        holder.tv_id.setText(drgop.getProviderid());
        holder.tv_id.setVisibility(View.GONE);

        if (selectedPosition == position) {
            //Select the row
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);

        }

        // Example: if getMPID10 returns the provider ID of the entry at position 0, only the first
        // row is drawn checked.
        if (sharedPrefMP.getMPID10(context).equals(drgop.getProviderid())) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);

        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);

        }

        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MPAdapterTen.this.selectedPosition = holder.getAdapterPosition();
                // This only requests a rebind; rows are bound on a later layout pass, after the
                // saves below, so they compare against the newly saved ID.
                notifyDataSetChanged();

                sharedPrefMP.saveMP10(context, drgop.getName());
                sharedPrefMP.saveMPID10(context, drgop.getProviderid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return drgopList.size();
    }

    /**
     * Uses the given list without copying it; marks follow the stored ID, so a chosen entry stays
     * checked wherever it lands in the new list.
     */
    public void filterList(List<DRGoP> filterdNames) {
        this.drgopList = filterdNames;
        notifyDataSetChanged();


    }

    /**
     * Throws IndexOutOfBoundsException while lastCheckedPos is -1 or past the end of the current
     * list.
     */
    public DRGoP getSelectedItem() {
        return drgopList.get(lastCheckedPos);

    }

    /**
     * Returns lastCheckedPos, not the selectedPosition field that taps update.
     */
    public int selectedPosition() {
        return lastCheckedPos;
    }

    public void setlastPosition(int lastCheckedPos) {
        this.lastCheckedPos = lastCheckedPos;
    }

    //this method is used in adapter
//to return the view type of particular position
    @Override
    public int getItemViewType(int position) {
        // With one view type per position, a holder is reused only at the position it was created
        // for; onCreateViewHolder ignores the type and inflates the same layout.
        return position;
    }

}
