/*
 * Lists DRGoP entries as checkable rows and records the tapped entry. When built with a
 * ClaimAdapterCallback, it checks the row whose provider ID equals the mpId field and reports each
 * tap through getMedicalProcedure. Without a callback, it checks the row matching SharedPrefMP's
 * getMPID1. Every tap saves the name and ID through saveMP1 and saveMPID1, replaces mpId and
 * requests a full rebind. lastCheckedPos is separate state, set only by setlastPosition.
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
import com.lanvelio.Cosmos.StorageUtil.SharedPrefMP;
import com.lanvelio.Cosmos.ViewModel.DRGoP;

import java.util.List;

public class MPAdapterOne extends RecyclerView.Adapter<MPAdapterOne.MyViewHolder> {
    private List<DRGoP> drgopList;
    Context context;
    private int selectedPosition = -1;
    /**
     * Static, so every instance of this class shares one value.
     */
    private static int lastCheckedPos = -1;
    SharedPrefMP sharedPrefMP;
    ClaimAdapterCallback claimAdapterCallback;
    /**
     * The ID that callback mode compares rows against; it comes from the constructor and is
     * replaced on each tap.
     */
    String mpId;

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

    public MPAdapterOne(List<DRGoP> drgopList, Context context) {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefMP = new SharedPrefMP();

    }

    /**
     * With this constructor, mpId must be non-null, since binding calls equals on it.
     */
    public MPAdapterOne(List<DRGoP> drgopList, Context context, ClaimAdapterCallback claimAdapterCallback, String mpId) {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefMP = new SharedPrefMP();
        this.claimAdapterCallback = claimAdapterCallback;
        this.mpId = mpId;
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

        // The callback picks the source of the mark. For example, with a callback and mpId equal
        // to the provider ID at position 2, only row 2 is checked, whatever getMPID1 returns.
        if (claimAdapterCallback == null) {
            if (sharedPrefMP.getMPID1(context).equals(drgop.getProviderid())) {
                holder.tv_name.setChecked(true);
                holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);

            } else {
                holder.tv_name.setChecked(false);
                holder.tv_name.setCheckMarkDrawable(null);

            }
        } else {
            if (mpId.equals(drgop.getProviderid())) {
                holder.tv_name.setChecked(true);
                holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);

            } else {
                holder.tv_name.setChecked(false);
                holder.tv_name.setCheckMarkDrawable(null);

            }
        }

        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MPAdapterOne.this.selectedPosition = holder.getAdapterPosition();
                // This only requests a rebind; rows bind on a later layout pass, after mpId and
                // the stored values below are updated, so the mark moves to this row.
                notifyDataSetChanged();
                mpId = drgop.getProviderid();
                sharedPrefMP.saveMP1(context, drgop.getName());
                sharedPrefMP.saveMPID1(context, drgop.getProviderid());

                // Only the four-argument constructor sets the callback, so an adapter built with
                // two arguments saves the choice without reporting it.
                if (claimAdapterCallback != null) {
                    claimAdapterCallback.getMedicalProcedure(drgop.getName(), drgop.getProviderid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return drgopList.size();
    }

    /**
     * Uses the given list without copying it; marks follow the ID rather than the position, so a
     * chosen entry stays checked wherever it lands in the new list.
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
