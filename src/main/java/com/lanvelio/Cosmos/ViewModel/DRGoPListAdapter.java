package com.lanvelio.Cosmos.ViewModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;

import java.util.ArrayList;

/**
 * Lists the medical facilities of the GoP search popup. A row tap stores the facility's name and
 * id (DrGoPSelectName, DrGoPID), which the popup's Continue and the GoP form read.
 */
public class DRGoPListAdapter extends RecyclerView.Adapter<DRGoPListAdapter.MyViewHolder> {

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

    private ArrayList<DRGoP> drList;
    Context c;
    SharedPrefResponses sharedPrefResponses;

    public DRGoPListAdapter(ArrayList<DRGoP> drList, Context c) {
        this.drList = drList;
        this.c = c;
        sharedPrefResponses = new SharedPrefResponses();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_drgops, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final DRGoP drgop = drList.get(position);
        holder.tv_name.setText(drgop.getName());
        holder.tv_id.setText(drgop.getProviderid());
        holder.tv_id.setVisibility(View.GONE);
        // The mark follows the stored id, so it stays on the chosen facility after filtering.
        if (sharedPrefResponses.getDRGoPID(c).equals(drgop.getProviderid())) {
            holder.tv_name.setChecked(true);
            holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
        } else {
            holder.tv_name.setChecked(false);
            holder.tv_name.setCheckMarkDrawable(null);
        }
        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedPrefResponses.saveDRGoPName(c, drgop.getName());
                sharedPrefResponses.saveDRGoPID(c, drgop.getProviderid());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return drList.size();
    }

    /** The filtered list replaces the shown one. */
    public void filterList(ArrayList<DRGoP> drList) {
        this.drList = drList;
        notifyDataSetChanged();
    }
}
