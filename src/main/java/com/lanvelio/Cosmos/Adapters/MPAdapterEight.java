/*
 * Single-choice list of DRGoP providers. Each row shows a name with a check mark, and tapping a
 * row saves that provider's name and id through saveMP8 and saveMPID8, then redraws the list. On
 * bind the check mark follows the id returned by getMPID8, so the choice persists across screens
 * and across list rebuilds. filterList swaps in a new list, such as a search result, and redraws.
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

public class MPAdapterEight extends RecyclerView.Adapter<MPAdapterEight.MyViewHolder> {
    Context context;

    /**
     * Static, so one value is shared by every instance of this adapter. It changes only through
     * setlastPosition and is what getSelectedItem and selectedPosition() return, whatever the user
     * taps. getSelectedItem indexes the list with it, so it must first be set to a valid position.
     */
    private static int lastCheckedPos = -1;
    /**
     * Adapter position of the last tapped row; it is -1 before any tap.
     */
    private int selectedPosition = -1;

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

    SharedPrefMP sharedPrefMP;
    private List<DRGoP> drgopList;

    public MPAdapterEight(List<DRGoP> drgopList, Context context) {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefMP = new SharedPrefMP();
    }

    @Override
    public MPAdapterEight.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_drgops, parent, false);
        return new MPAdapterEight.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MPAdapterEight.MyViewHolder holder, int position) {
        final DRGoP drgop = drgopList.get(position);
        holder.tv_name.setText(drgop.getName());
        holder.tv_id.setText(drgop.getProviderid());
        // The provider id is bound to the row but kept hidden.
        holder.tv_id.setVisibility(View.GONE);
        if (selectedPosition == position) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }

        // The stored id is checked after the tapped position, and it sets the final state in both
        // branches. A row therefore shows checked exactly when its provider id equals the saved
        // one. On a tap, the saves below run before the rebind that notifyDataSetChanged
        // schedules, so the redraw sees the new id.
        if (sharedPrefMP.getMPID8(context).equals(drgop.getProviderid())) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }
        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current place, which can differ from the
                // position it was bound at.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                sharedPrefMP.saveMP8(context, drgop.getName());
                sharedPrefMP.saveMPID8(context, drgop.getProviderid());
            }
        });

    }

    @Override
    public int getItemCount() {
        return drgopList.size();
    }

    /**
     * Replaces the list reference and rebinds every row. Check marks stay on the stored provider
     * id, because binding compares ids rather than positions.
     */
    public void filterList(List<DRGoP> drgopList) {
        this.drgopList = drgopList;
        notifyDataSetChanged();
    }

    public DRGoP getSelectedItem() {
        return drgopList.get(lastCheckedPos);
    }

    public int selectedPosition() {
        return lastCheckedPos;
    }

    public void setlastPosition(int pos) {
        lastCheckedPos = pos;
    }

    /**
     * Each position gets its own view type, so a holder is reused only for the same position, and
     * onCreateViewHolder runs the first time each position is shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
