/*
 * Lists DRGoP entries as checkable rows and reports the row the user picks. A row click records
 * its index and provider ID in fields and saves the name and ID under the slot-one keys of
 * SharedPrefHospitalDetails. If a ClaimAdapterCallback was given, the click also passes the name
 * and ID to it, then calls notifyDataSetChanged so every row rebinds. Binding marks the row whose
 * provider ID equals the hospitalId field; this adapter writes the slot-one prefs but does not
 * read them back. lastCheckedPos is a separate static index: only setlastPosition writes it, and
 * getSelectedItem and selectedPosition read it.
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
import com.lanvelio.Cosmos.StorageUtil.SharedPrefHospitalDetails;
import com.lanvelio.Cosmos.ViewModel.DRGoP;

import java.util.List;

public class HospitalAdapterInvoiceOne extends RecyclerView.Adapter<HospitalAdapterInvoiceOne.MyViewHolder> {

    Context context;
    SharedPrefHospitalDetails sharedPrefHospitalDetails;
    /**
     * Held by reference; filterList swaps it for another list.
     */
    private List<DRGoP> drgopList;
    // row index to keep track of the selected view
    private int selectedPosition = -1;
    /**
     * Static, shared by every instance of this adapter; -1 until setlastPosition runs.
     */
    private static int lastCheckedPos = -1;
    /**
     * Null when the two-argument constructor is used; the click handler checks for that before
     * calling it.
     */
    ClaimAdapterCallback claimAdapterCallback;
    /**
     * Provider ID of the row to mark, compared with each row at bind time and replaced on every
     * click.
     */
    String hospitalId;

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


    public HospitalAdapterInvoiceOne(List<DRGoP> drgopList, Context context) {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefHospitalDetails = new SharedPrefHospitalDetails();

    }

    /**
     * A non-null hospitalId marks the row with that provider ID on first display.
     */
    public HospitalAdapterInvoiceOne(List<DRGoP> drgopList, Context context, ClaimAdapterCallback claimAdapterCallback, String hospitalId) {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefHospitalDetails = new SharedPrefHospitalDetails();
        this.claimAdapterCallback = claimAdapterCallback;
        this.hospitalId = hospitalId;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_drgops, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The holder is kept out of the recycled pool, so it is never reused for another row.
        holder.setIsRecyclable(false);

        final DRGoP drgop = drgopList.get(holder.getAdapterPosition());
        holder.tv_name.setText(drgop.getName());
        holder.tv_id.setText(drgop.getProviderid());
        // The provider ID goes into a hidden view; only the name is visible.
        holder.tv_id.setVisibility(View.GONE);



        if (selectedPosition == holder.getAdapterPosition()) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {

            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);

        }

        // This block runs last and sets the drawable in both branches, so the mark follows
        // hospitalId alone. hospitalId is null until a row is picked with the two-argument constructor.
        if (hospitalId != null && hospitalId.equals(drgop.getProviderid())) {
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
                notifyDataSetChanged();

                // Assigned after notifyDataSetChanged but before the rebind on the next layout
                // pass, so the rows then compare against this ID and the clicked row shows
                // checked.
                hospitalId = drgop.getProviderid();

                sharedPrefHospitalDetails.saveHName1(context, drgop.getName());
                sharedPrefHospitalDetails.saveHNameID1(context, drgop.getProviderid());

                // Without a callback, the pick is kept only in the fields and the slot-one prefs.
                if(claimAdapterCallback!=null){
                    claimAdapterCallback.getHospital(drgop.getName(), drgop.getProviderid());
                }



            }
        });

    }

    @Override
    public int getItemCount() {
        return drgopList.size();
    }

    public void filterList(List<DRGoP> filterdNames) {
        // selectedPosition is not reset and now indexes the new list.
        this.drgopList = filterdNames;
        notifyDataSetChanged();
    }

    public DRGoP getSelectedItem() {
        // Requires setlastPosition to have stored a valid index; with the initial -1, List.get
        // throws IndexOutOfBoundsException.
        return drgopList.get(lastCheckedPos);
    }

    /**
     * Reads the static lastCheckedPos, not the selectedPosition field that clicks change.
     */
    public int selectedPosition() {

        return lastCheckedPos;

    }

    public void setlastPosition(int last_position) {
        lastCheckedPos = last_position;
    }
    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never shared between positions.
        return position;
    }

}
