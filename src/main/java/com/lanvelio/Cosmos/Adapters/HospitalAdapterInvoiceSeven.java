/*
 * Shows DRGoP entries as checkable rows and stores the picked one under the slot-seven name and ID
 * keys of SharedPrefHospitalDetails. A click saves the row's name and provider ID and calls
 * notifyDataSetChanged. Each row then rebinds and is checked if its provider ID matches the saved
 * slot-seven ID. filterList replaces the list and rebinds. The static lastCheckedPos is a separate
 * index: setlastPosition writes it, and getSelectedItem and selectedPosition read it.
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
import com.lanvelio.Cosmos.StorageUtil.SharedPrefHospitalDetails;
import com.lanvelio.Cosmos.ViewModel.DRGoP;

import java.util.List;

public class HospitalAdapterInvoiceSeven extends RecyclerView.Adapter<HospitalAdapterInvoiceSeven.MyViewHolder> {

    Context context;
    SharedPrefHospitalDetails sharedPrefHospitalDetails;
    private List<DRGoP> drgopList;
    /**
     * Index of the last clicked row, -1 before any click; compared with position when a row binds.
     */
    private int selectedPosition = -1;
    /**
     * Static, so it is shared by every instance of this adapter; -1 until setlastPosition runs.
     */
    private static int lastCheckedPos = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView tv_name;
        TextView tv_id;
        RelativeLayout rl_parenlay;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (CheckedTextView) view.findViewById(R.id.tv_name);
            tv_id = view.findViewById(R.id.tv_id);
            rl_parenlay = view.findViewById(R.id.rl_parenlay);

        }
    }


    public HospitalAdapterInvoiceSeven(List<DRGoP> drgopList, Context context) {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefHospitalDetails = new SharedPrefHospitalDetails();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_drgops, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final DRGoP drgop = drgopList.get(position);
        holder.tv_name.setText(drgop.getName());
        holder.tv_id.setText(drgop.getProviderid());
        // The provider ID sits in a hidden view; only the name is displayed.
        holder.tv_id.setVisibility(View.GONE);


        if (selectedPosition == position) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);

        } else {

            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);

        }

        // Runs after the selectedPosition check and sets the drawable in both branches, so the
        // saved slot-seven ID alone decides whether the row ends up checked.
        if (sharedPrefHospitalDetails.getHNameID7(context).equals(drgop.getProviderid())) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);

        } else {

            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);


        }

        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is taken at click time, not from the position captured when the row
                // was bound.
                selectedPosition = holder.getAdapterPosition();
                // Rows rebind on the next layout pass, after the saves below, so they compare
                // against the ID saved by this click.
                notifyDataSetChanged();

                sharedPrefHospitalDetails.saveHName7(context,drgop.getName());
                sharedPrefHospitalDetails.saveHNameID7(context,drgop.getProviderid());

            }
        });

    }

    @Override
    public int getItemCount() {
        return drgopList.size();
    }

    public void filterList(List<DRGoP> filterdNames) {
        this.drgopList = filterdNames;
        notifyDataSetChanged();
    }

    public DRGoP getSelectedItem() {
        // setlastPosition must have stored an index inside the current list first; with -1,
        // List.get throws IndexOutOfBoundsException.
        return drgopList.get(lastCheckedPos);
    }

    /**
     * Returns the static lastCheckedPos, not the click-driven selectedPosition field.
     */
    public int selectedPosition() {

        return lastCheckedPos;

    }

    public void setlastPosition(int last_position) {
        lastCheckedPos = last_position;
    }
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position.
        return position;
    }

}
