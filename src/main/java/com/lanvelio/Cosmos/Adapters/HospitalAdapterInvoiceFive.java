/*
 * Presents DRGoP providers as a single-choice list whose choice is kept in
 * SharedPrefHospitalDetails under its 5 slot. Tapping a row notes its position, stores that
 * provider's name and id, and requests a rebind of all rows, after which the checkmark is drawn
 * from the stored id. filterList replaces the list, and setlastPosition, selectedPosition and
 * getSelectedItem share one static index across every instance of this class.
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

public class HospitalAdapterInvoiceFive extends RecyclerView.Adapter<HospitalAdapterInvoiceFive.MyViewHolder>
{
    private List<DRGoP> drgopList;
    Context context;
    private int selectedPosition = -1;
    /**
     * Static and shared by all instances of this class; it is -1 until setlastPosition changes it.
     */
    private static int lastCheckedPos = -1;
    SharedPrefHospitalDetails sharedPrefHospitalDetails;

    public HospitalAdapterInvoiceFive(List<DRGoP> drgopList, Context context)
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
    public HospitalAdapterInvoiceFive.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_all_drgops, parent, false);
        return new HospitalAdapterInvoiceFive.MyViewHolder(v);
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

        // This test replaces the result of the one above, so only a match with the stored id shows
        // the mark, and duplicate ids are all checked. A tap on row 4 stores its id before rows
        // rebind, leaving row 4 checked.
        if(sharedPrefHospitalDetails.getHNameID5(context).equals(drGoP.getProviderid()))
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
                // The rebind requested here happens on a later layout pass, after both values
                // below are stored.
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                sharedPrefHospitalDetails.saveHName5(context, drGoP.getName());
                sharedPrefHospitalDetails.saveHNameID5(context, drGoP.getProviderid());
            }
        });
    }


    @Override
    public int getItemCount()
    {
        return drgopList.size();
    }

    /**
     * Swaps in the filtered list; since marks come from the stored id, the rows that remain keep
     * their correct state.
     */
    public void filterList(List<DRGoP> filterdNames)
    {
        this.drgopList = filterdNames;
        notifyDataSetChanged();
    }

    public DRGoP getSelectedItem()
    {
        // The static index must already fit the current list: at -1 or beyond its size, get throws
        // IndexOutOfBoundsException.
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
        // Giving each position its own view type means a holder is only recycled for the same
        // position.
        return position;
    }
}
