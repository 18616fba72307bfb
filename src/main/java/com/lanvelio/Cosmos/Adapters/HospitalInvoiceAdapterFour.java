/*
 * Lists DRGoP entries as checkable rows and saves the tapped one into the HName4/HNameID4 slot of
 * SharedPrefHospitalDetails. Each bind marks a row when its provider id equals the stored HNameID4
 * value, so the mark is restored whenever the list is shown again. A tap records the position,
 * saves the name and provider id, and redraws every row. A separate static position, set only
 * through setlastPosition, is what getSelectedItem and selectedPosition() read.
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

public class HospitalInvoiceAdapterFour extends RecyclerView.Adapter<HospitalInvoiceAdapterFour.MyViewHolder> {


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CheckedTextView tv_name;


        RelativeLayout rl_parenlay;
        TextView tv_id;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (CheckedTextView) view.findViewById(R.id.tv_name);
            tv_id = (TextView) view.findViewById(R.id.tv_id);
            rl_parenlay = (RelativeLayout) view.findViewById(R.id.rl_parenlay);
        }
    }

    /**
     * Static, so one value is shared by every instance of this class; taps never change it, only
     * setlastPosition does.
     */
    private static int lastCheckedPos = -1;

    private List<DRGoP> drgopList;
    Context c;
    SharedPrefHospitalDetails sharedPrefHospitalDetails;
    /**
     * Position of the row last tapped in this instance, or -1 before any tap.
     */
    private int selectedPosition = -1;

    public HospitalInvoiceAdapterFour(List<DRGoP> drgopList, Context c) {
        this.drgopList = drgopList;
        this.c = c;
        sharedPrefHospitalDetails = new SharedPrefHospitalDetails();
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
        // The provider id is kept in a hidden view, so it travels with the row but never shows.
        holder.tv_id.setVisibility(View.GONE);
        if (selectedPosition == position) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }
        // This check runs after the position check and sets the mark either way, so the stored id
        // alone decides the result: with a stored id of "P7", only rows whose provider id is "P7"
        // are checked.
        if (sharedPrefHospitalDetails.getHNameID4(c).equals(drgop.getProviderid())) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }
        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the row's position at tap time, not the position
                // captured when it was bound.
                selectedPosition = holder.getAdapterPosition();
                // The redraw happens on a later layout pass, after both saves below, so rebinding
                // reads the newly stored id and moves the mark.
                notifyDataSetChanged();

                sharedPrefHospitalDetails.saveHName4(c, drgop.getName());
                sharedPrefHospitalDetails.saveHNameID4(c, drgop.getProviderid());
            }
        });


    }

    @Override
    public int getItemCount() {
        return drgopList.size();
    }

    /**
     * Swaps in the new list reference and redraws; selectedPosition is kept and now indexes into
     * the new list.
     */
    public void filterList(List<DRGoP> drgopList) {
        this.drgopList = drgopList;
        notifyDataSetChanged();
    }
    /**
     * Indexes with the static position, so setlastPosition must first have set a valid index into
     * the current list.
     */
    public DRGoP getSelectedItem() {
        return drgopList.get(lastCheckedPos);
    }
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder made for one position is never reused
        // at another.
        return position;
    }

    public int selectedPosition() {
        return lastCheckedPos;
    }

    public void setlastPosition(int value) {
        lastCheckedPos = value;
    }

}
