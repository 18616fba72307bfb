/*
 * Shows DRGoP entries as single-choice rows for picking the first reason. It works in one of two
 * modes. With no callback, the checked row follows the ID stored in reason slot 1 of
 * SharedPrefReason. With a ClaimAdapterCallback, it follows the reasonId field, and each tap also
 * reports the chosen name and ID to the callback. Taps save to slot 1 in both modes and then
 * rebind every row.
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

public class ReasonAdapterOne extends RecyclerView.Adapter<ReasonAdapterOne.MyViewHolder> {

    private List<DRGoP> drgopList;
    Context context;

    /**
     * Static, so all ReasonAdapterOne instances share it; only setlastPosition writes it.
     */
    private static int lastCheckedPos = -1;
    private int selectedPosition = -1;

    SharedPrefReason sharedPrefReason;
    ClaimAdapterCallback claimAdapterCallback;
    /**
     * Provider ID of the checked row in callback mode; it starts as the constructor's argument and
     * each tap replaces it.
     */
    String reasonId;


    public ReasonAdapterOne(List<DRGoP> drgopList, Context mContext) {
        this.drgopList = drgopList;
        context = mContext;
        sharedPrefReason = new SharedPrefReason();
    }

    /**
     * Use this constructor to enable callback mode. s is the initially checked provider ID and
     * must not be null, because onBindViewHolder calls equals on it.
     */
    public ReasonAdapterOne(List<DRGoP> filterList, Context claimsOneActivity, ClaimAdapterCallback claimAdapterCallback, String s) {
        this.drgopList = filterList;
        context = claimsOneActivity;
        sharedPrefReason = new SharedPrefReason();
        this.claimAdapterCallback = claimAdapterCallback;
        reasonId = s;
    }

    @Override
    public ReasonAdapterOne.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_drgops, parent, false);

        return new ReasonAdapterOne.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ReasonAdapterOne.MyViewHolder holder, final int position) {
        final DRGoP drgop = drgopList.get(position);
        holder.tv_name.setText(drgop.getName());
        holder.tv_id.setText(drgop.getProviderid());

        holder.tv_id.setVisibility(View.GONE);

        // The ID tests below run after this block and set both properties again, so they decide
        // what the row finally shows.
        if (selectedPosition == position) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }

        // A null callback means the one-list constructor was used, so the check follows the stored
        // slot-1 ID instead of reasonId.
        if (claimAdapterCallback == null){
            if (sharedPrefReason.getReasonID1(context).equals(drgop.getProviderid())) {
                holder.tv_name.setChecked(true);
                holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
            } else {
                holder.tv_name.setChecked(false);
                holder.tv_name.setCheckMarkDrawable(null);
            }
        }
        else {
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
            public void onClick(View view) {
                selectedPosition = holder.getAdapterPosition();
                // The rebind runs on the next layout pass, after reasonId and slot 1 are updated
                // below, so only the tapped row ends up checked.
                notifyDataSetChanged();
                reasonId = drgop.getProviderid();
                sharedPrefReason.saveReason1(context,drgop.getName());
                sharedPrefReason.saveReasonID1(context,drgop.getProviderid());
                // Only the four-argument constructor sets the callback, so the two-argument form
                // skips this report.
                if (claimAdapterCallback != null){
                    claimAdapterCallback.getSelectedReason(drgop.getName(),drgop.getProviderid());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return drgopList.size();
    }

    public void filterList(List<DRGoP> filternames) {
        // Keeps the passed list itself, not a copy, and redraws every row.
        drgopList = filternames;
        notifyDataSetChanged();
    }

    public DRGoP getSelectedItem() {
        // lastCheckedPos must already be a valid index into the current list; the default -1 is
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
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

}
