/*
 * Shows DRGoP entries as single-choice rows and keeps the chosen entry in the ninth reason slot of
 * SharedPrefReason. Each bound row is checked when its provider ID equals the stored ninth reason
 * ID. A tap saves that row's name and ID, then calls notifyDataSetChanged so every row is compared
 * against the new ID.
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

public class ReasonAdapterNine extends RecyclerView.Adapter<ReasonAdapterNine.MyViewHolder> {

    private List<DRGoP> drgopList;
    Context context;

    /**
     * Static, so every ReasonAdapterNine instance shares it; only setlastPosition writes it.
     */
    private static int lastCheckedPos = -1;
    private int selectedPosition = -1;

    SharedPrefReason sharedPrefReason;

    public ReasonAdapterNine(List<DRGoP> drgopList, Context mContext) {
        this.drgopList = drgopList;
        context = mContext;
        sharedPrefReason = new SharedPrefReason();
    }

    @Override
    public ReasonAdapterNine.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_drgops, parent, false);

        return new ReasonAdapterNine.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DRGoP drgop = drgopList.get(position);
        holder.tv_name.setText(drgop.getName());
        holder.tv_id.setText(drgop.getProviderid());

        holder.tv_id.setVisibility(View.GONE);

        // The stored-ID test below runs after this block and sets both properties again, so that
        // test decides what the row finally shows.
        if (selectedPosition == position) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }

        // Whichever ID was last saved to slot 9 is the one row that gets the check mark.
        if (sharedPrefReason.getReasonID9(context).equals(drgop.getProviderid())) {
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
                // The rebind happens on the next layout pass, after this handler has saved the ID,
                // so only the tapped row keeps the check.
                notifyDataSetChanged();
                sharedPrefReason.saveReason9(context,drgop.getName());
                sharedPrefReason.saveReasonID9(context,drgop.getProviderid());

            }
        });
    }

    @Override
    public int getItemCount() {
        return drgopList.size();
    }

    public void filterList(List<DRGoP> filternames) {
        // Keeps the passed list itself, not a copy, so positions then index into it.
        drgopList = filternames;
        notifyDataSetChanged();
    }

    public DRGoP getSelectedItem() {
        // Needs lastCheckedPos to be a valid index into the current list; the default -1 is not.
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
        // Each position becomes its own view type, so a holder is reused only for the same
        // position.
        return position;
    }

}
