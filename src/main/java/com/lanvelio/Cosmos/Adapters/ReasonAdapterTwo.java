/*
 * Shows a list of DRGoP items as a single-choice list in a RecyclerView, with a check mark on the
 * chosen row. Each bind checks the row whose provider id matches a reference id: the saved
 * reason-1 id from SharedPrefReason when no ClaimAdapterCallback was given, otherwise the reasonId
 * field. A tap records the row position, saves the item's name and id as reason 1, updates
 * reasonId, tells the callback if there is one, and redraws every row. filterList replaces the
 * whole backing list.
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

import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefReason;
import com.lanvelio.Cosmos.ViewModel.DRGoP;

import java.util.List;

public class ReasonAdapterTwo extends RecyclerView.Adapter<ReasonAdapterTwo.MyViewHolder>{

    private List<DRGoP> drgopList;
    Context context;
    SharedPrefReason sharedPrefReason;
    /**
     * Static, so every instance of this class shares it; only setlastPosition changes it.
     */
    private static int lastCheckedPos = -1;
    /**
     * Adapter position of the last tapped row, or -1 before any tap.
     */
    private int selectedPosition = -1;
    ClaimAdapterCallback claimAdapterCallback;
    /**
     * Provider id that marks the checked row in callback mode; bind calls equals on it, so it must
     * be non-null whenever a callback is set.
     */
    String reasonId;

    public ReasonAdapterTwo(List<DRGoP> drgopList, Context context) {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefReason = new SharedPrefReason();
    }

    /**
     * Callback mode: the check mark follows the given reasonId, and each tap is also reported to
     * the callback.
     */
    public ReasonAdapterTwo(List<DRGoP> drgopList, Context context, ClaimAdapterCallback claimAdapterCallback, String reasonId) {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefReason = new SharedPrefReason();
        this.claimAdapterCallback = claimAdapterCallback;
        this.reasonId = reasonId;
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

        // The provider id is set on the row but kept hidden; only the name is visible.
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

            // without a callback the saved reason marks the item, otherwise the given reason id
            if (claimAdapterCallback==null)
            {
                // This comparison runs after the selectedPosition check and overwrites its result,
                // so the stored id alone decides the final check mark.
                if (sharedPrefReason.getReasonID1(context).equals(drgop.getProviderid())){

                    holder.tv_name.setChecked(true);
                    holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
                }
                else {
                    holder.tv_name.setChecked(false);
                    holder.tv_name.setCheckMarkDrawable(null);
                }
            }
            else
            {
                if (reasonId.equals(drgop.getProviderid())){

                    holder.tv_name.setChecked(true);
                    holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
                }
                else {
                    holder.tv_name.setChecked(false);
                    holder.tv_name.setCheckMarkDrawable(null);
                }
            }


        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at tap time, not taken from bind, because rows may
                // have moved since this holder was bound.
                selectedPosition = holder.getAdapterPosition();
                // The rebinding this asks for happens after the handler returns, so the reasonId
                // and saved preferences set below are what the rows are compared against.
                notifyDataSetChanged();
                reasonId = drgop.getProviderid();

                // Saves the choice as reason 1; in mode without a callback this is the id that
                // later binds compare against.
                sharedPrefReason.saveReason1(context, drgop.getName());
                sharedPrefReason.saveReasonID1(context, drgop.getProviderid());
                if (claimAdapterCallback!=null)
                {
                    claimAdapterCallback.getSelectedReason(drgop.getName(), drgop.getProviderid());
                }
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


    /**
     * Reads the item at the shared static lastCheckedPos, not at the last tapped position.
     */
    public DRGoP getSelectedItem() {
        return drgopList.get(lastCheckedPos);
    }
    public int selectedPosition(){
        return lastCheckedPos;
    }

    public void setlastPosition(int lastPos){
        lastCheckedPos = lastPos;
    }

    /**
     * Gives each position its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



}
