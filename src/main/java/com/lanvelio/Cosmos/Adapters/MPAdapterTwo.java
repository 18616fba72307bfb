/*
 * A RecyclerView list of DRGoP entries that shows each entry's name and puts a check mark on the
 * row whose provider id equals the one SharedPrefMP returns from getMPID2. Tapping a row saves
 * that entry's name and provider id through SharedPrefMP and asks for every row to be redrawn.
 * filterList swaps in a new backing list. The static lastCheckedPos is set only through
 * setlastPosition and read back by getSelectedItem and selectedPosition(). It is kept apart from
 * the selectedPosition field that taps update.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefMP;
import com.lanvelio.Cosmos.ViewModel.DRGoP;

import java.util.List;

public class MPAdapterTwo extends RecyclerView.Adapter<MPAdapterTwo.MyViewHolder> {
    /**
     * Backing list for every row. filterList replaces it with the list it is given, so positions
     * and getSelectedItem always refer to the current list.
     */
    private List<DRGoP> drgopList;
    Context context;
    SharedPrefMP sharedPrefMP;

    /**
     * Position of the last tapped row, or -1 before any tap. It is not the value that the
     * selectedPosition() method returns.
     */
    private int selectedPosition = -1;

    public MPAdapterTwo(List<DRGoP> drgopList, Context context) {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefMP = new SharedPrefMP();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView tv_name;
        TextView tv_id;
        RelativeLayout rl_parenlay;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (CheckedTextView) view.findViewById(R.id.tv_name);
            tv_id = (TextView) view.findViewById(R.id.tv_id);
            rl_parenlay = (RelativeLayout) view.findViewById(R.id.rl_parenlay);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View vv = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_all_drgops, viewGroup, false);
        return new MyViewHolder(vv);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final DRGoP drgop = drgopList.get(position);
        holder.tv_name.setText(drgop.getName());
        holder.tv_id.setText(drgop.getProviderid());
        // The provider id is bound into the row but kept hidden. The check below compares the
        // item's own getProviderid, not this view's text.
        holder.tv_id.setVisibility(View.GONE);

        if (selectedPosition == position) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }

        // The stored provider id decides the final check mark
        if (sharedPrefMP.getMPID2(context).equals(drgop.getProviderid())) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }



        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notifyDataSetChanged only requests a rebind, which happens on a later layout
                // pass after both saves below have run. The rebind therefore compares rows against
                // the freshly stored id: tapping the row at position 2 stores its id, and only
                // rows with that id show the mark.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                sharedPrefMP.saveMP2(context, drgop.getName());
                sharedPrefMP.saveMPID2(context, drgop.getProviderid());
            }
        });


    }

    @Override
    public int getItemCount() {
        return drgopList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a recycled holder is rebound only to the
        // position it was created for.
        return position;
    }


    public void filterList(List<DRGoP> filterdNames) {
        this.drgopList = filterdNames;
        notifyDataSetChanged();
    }

    /**
     * Static, so every instance of this adapter shares it. It changes only through
     * setlastPosition.
     */
    private static int lastCheckedPos = -1;

    /**
     * Reads the current list at lastCheckedPos. With the initial -1, or an index past the end of a
     * shorter filtered list, List.get throws IndexOutOfBoundsException, so a valid position must
     * be set first.
     */
    public DRGoP getSelectedItem() {
        return drgopList.get(lastCheckedPos);
    }


    /**
     * Although it shares a name with the selectedPosition field, this returns lastCheckedPos.
     */
    public int selectedPosition() {
        return lastCheckedPos;
    }

    public void setlastPosition(int pos) {
        lastCheckedPos = pos;
    }

}
