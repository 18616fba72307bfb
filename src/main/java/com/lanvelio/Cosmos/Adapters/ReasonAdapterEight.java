/*
 * Shows DRGoP entries as a single-choice list and remembers the choice in SharedPrefReason slot 8.
 * onBindViewHolder fills each row and sets its check mark by comparing the row's provider id with
 * the saved id. A tap saves the row's name and id, then refreshes every row so the mark moves.
 * Because the mark comes from the saved id and not from the row's position, it stays on the same
 * entry after filterList swaps in a new list. lastCheckedPos is a separate static index that only
 * setlastPosition changes.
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

public class ReasonAdapterEight extends RecyclerView.Adapter<ReasonAdapterEight.MyViewHolder> {

    /**
     * Static, so one value is shared by every ReasonAdapterEight and outlives any single adapter;
     * -1 means no value has been set.
     */
    private static int lastCheckedPos = -1;
    /**
     * Row index from the last tap. After filterList it still holds an index from the old list.
     */
    private int selectedPosition = -1;

    private List<DRGoP> drgopList;
    Context context;
    SharedPrefReason sharedPrefReason;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView tv_name;
        TextView tv_id;
        RelativeLayout rl_parenlay;

        public MyViewHolder(View view) {
            super(view);
            tv_name= view.findViewById(R.id.tv_name);
            tv_id= view.findViewById(R.id.tv_id);
            rl_parenlay= view.findViewById(R.id.rl_parenlay);
        }
    }

    public ReasonAdapterEight(List<DRGoP> drgopList, Context context) {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefReason= new SharedPrefReason();
    }

    @Override
    public ReasonAdapterEight.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_drgops, parent, false);

        return new ReasonAdapterEight.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DRGoP drgop = drgopList.get(position);

        holder.tv_name.setText(drgop.getName());
        holder.tv_id.setText(drgop.getProviderid());
        // The id is bound only to be hidden; the matching below reads drgop directly.
        holder.tv_id.setVisibility(View.GONE);

        // The stored-id test below runs afterwards and wins, so the mark always follows the saved id.
        if (selectedPosition == position){
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        }else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }


        if (sharedPrefReason.getReasonID8(context).equals(drgop.getProviderid())){
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        }else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }
        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives NO_POSITION (-1) while the row is being removed, and
                // then no row matches.
                selectedPosition= holder.getAdapterPosition();
                // The rebind this requests runs on a later layout pass, after the two saves below,
                // so every row then reads the new id.
                notifyDataSetChanged();
                sharedPrefReason.saveReason8(context,drgop.getName());
                sharedPrefReason.saveReasonID8(context,drgop.getProviderid());
            }
        });



    }



    @Override
    public int getItemCount() {
        return drgopList.size();
    }

    /**
     * Replaces the list reference and rebinds all rows; the saved id keeps the check on the chosen
     * entry if it is still in the new list.
     */
    public void filterList(List<DRGoP> drgopList) {
        this.drgopList = drgopList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only ever reused for the same
        // position index.
        return position;
    }


    /**
     * Throws IndexOutOfBoundsException while lastCheckedPos is -1 or beyond the end of the current
     * list, so setlastPosition must first be called with a valid index.
     */
    public DRGoP getSelectedItem()
    {
        return drgopList.get(lastCheckedPos);
    }


    public int selectedPosition()
    {
        return lastCheckedPos;
    }


    public void setlastPosition(int lastPosition)
    {
        lastCheckedPos= lastPosition;
    }
}
