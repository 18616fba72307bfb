/*
 * Shows DRGoP providers as a single-choice list and remembers the choice in
 * SharedPrefHospitalDetails under its 8 slot. A row tap records its position, saves the provider's
 * name and id, and asks for every row to be rebound; on rebind the checkmark follows the saved id.
 * filterList swaps in a new list, while setlastPosition, selectedPosition and getSelectedItem work
 * on a static index shared by every instance of this class.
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
import com.lanvelio.Cosmos.StorageUtil.SharedPrefHospitalDetails;
import com.lanvelio.Cosmos.ViewModel.DRGoP;

import java.util.List;

public class HospitalAdapterInvoiceEight extends RecyclerView.Adapter<HospitalAdapterInvoiceEight.MyViewHolder>
{
    private List<DRGoP> drgopList;
    Context context;
    private int selectedPosition = -1;
    /**
     * Static, so all instances of this class share it; it starts at -1 and changes only through
     * setlastPosition.
     */
    private static int lastCheckedPos = -1;
    SharedPrefHospitalDetails sharedPrefHospitalDetails;

    public HospitalAdapterInvoiceEight(List<DRGoP> drgopList, Context context)
    {
        this.drgopList = drgopList;
        this.context = context;
        sharedPrefHospitalDetails = new SharedPrefHospitalDetails();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public CheckedTextView tv_name;
        TextView tv_id;
        RelativeLayout rl_parenlay;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_id = itemView.findViewById(R.id.tv_id);
            rl_parenlay = itemView.findViewById(R.id.rl_parenlay);
        }
    }

    @Override
    public HospitalAdapterInvoiceEight.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_all_drgops, parent, false);
        return new HospitalAdapterInvoiceEight.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        final DRGoP drGoP = drgopList.get(position);
        holder.tv_name.setText(drGoP.getName());
        holder.tv_id.setText(drGoP.getProviderid());
        holder.tv_id.setVisibility(View.GONE);

        if (selectedPosition == position)
        {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        }
        else
        {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }

        // This check overrides the one above, so the saved id alone decides the mark, and every
        // row carrying that id is checked. Tapping row 2 saves its id before the rebind runs, so
        // row 2 then shows checked.
        if(sharedPrefHospitalDetails.getHNameID8(context).equals(drGoP.getProviderid()))
        {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        }
        else
        {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }

        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged only schedules the rebind, so the saves below take place
                // before the rows are bound again.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                sharedPrefHospitalDetails.saveHName8(context, drGoP.getName());
                sharedPrefHospitalDetails.saveHNameID8(context, drGoP.getProviderid());
            }
        });

    }


    @Override
    public int getItemCount()
    {
        return drgopList.size();
    }

    /**
     * The new list replaces the old reference; because the mark follows the saved id, the filtered
     * rows stay correctly marked.
     */
    public void filterList(List<DRGoP> filterdNames)
    {
        this.drgopList = filterdNames;
        notifyDataSetChanged();
    }

    public DRGoP getSelectedItem()
    {
        // lastCheckedPos indexes the current list and must be set first: at -1 or past the end,
        // get throws IndexOutOfBoundsException.
        return drgopList.get(lastCheckedPos);
    }

    public int selectedPosition()
    {
        return lastCheckedPos;
    }

    public void setlastPosition(int position)
    {
        lastCheckedPos = position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }
}
