/*
 * Shows a list of DRGoP items as a single-choice list in a RecyclerView, working like the reason-1
 * list but storing its choice as reason 3 in SharedPrefReason and taking no callback. Each bind
 * puts the check mark on the row whose provider id equals the saved reason-3 id. A tap saves the
 * item's name and id, records the position, and redraws all rows so the mark moves.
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

public class ResonAdapterThree extends RecyclerView.Adapter<ResonAdapterThree.MyViewHolder>{

    private List<DRGoP> drgopList;
    Context context;
    SharedPrefReason sharedPrefReason;
    /**
     * Static, so every instance of this class shares it; only setlastPosition changes it.
     */
    private static int lastCheckedPos = -1;
    /**
     * Position of the last tapped row, -1 until a tap; the saved-id check below replaces its
     * effect on the mark.
     */
    private int selectedPosition = -1;

    public ResonAdapterThree(List<DRGoP> drgopList, Context context) {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefReason = new SharedPrefReason();
    }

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

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_drgops, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final DRGoP drgop = drgopList.get(position);
        holder.tv_name.setText(drgop.getName());
        holder.tv_id.setText(drgop.getProviderid());

        // The id text is filled in but hidden.
        holder.tv_id.setVisibility(View.GONE);
/**
 * for radio button selection
 */
        if (selectedPosition == position)
            {
                holder.tv_name.setChecked(true);
                holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);

            }
            else {
                holder.tv_name.setChecked(false);
                holder.tv_name.setCheckMarkDrawable(null);
            }

            // The saved reason-3 id has the last word. Example: if the saved id is "A7", only the
            // row whose provider id is "A7" shows the check drawable.
            if (sharedPrefReason.getReasonID3(context).equals(drgop.getProviderid())){

                holder.tv_name.setChecked(true);
                holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
            }
            else {
                holder.tv_name.setChecked(false);
                holder.tv_name.setCheckMarkDrawable(null);
            }


        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, because the bound position may be stale after the list has
                // changed.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();

                // Saving before the requested rebind runs makes the tapped row match the saved id
                // on the next bind.
                sharedPrefReason.saveReason3(context, drgop.getName());
                sharedPrefReason.saveReasonID3(context, drgop.getProviderid());

            }
        });


    }

    @Override
    public int getItemCount() {
        return drgopList.size();
    }

    public void filterList(List<DRGoP> pNamesList){
        this.drgopList = pNamesList;
        notifyDataSetChanged();
    }


    public DRGoP getSelectedItem() {
        return drgopList.get(lastCheckedPos);
    }
    public int selectedPosition(){
        return lastCheckedPos;
    }

    public void setlastPosition(int lastPos){
        lastCheckedPos = lastPos;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never shared between positions.
        return position;
    }



}
