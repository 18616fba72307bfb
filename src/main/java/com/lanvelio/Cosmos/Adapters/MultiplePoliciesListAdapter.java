/*
 * Lists policies in a RecyclerView as single-choice rows, each showing the policy name with a
 * check mark when selected. A row's check state comes from the policy's own selected flag unless
 * selectedPosition is set; then only that row is checked. Clicking a row makes it the selection,
 * redraws every row and stores its client id through SharedPrefResponses. setSelected lets the
 * caller set the selection from outside.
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
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.ViewModel.MultiPolicies;

import java.util.List;

public class MultiplePoliciesListAdapter extends RecyclerView.Adapter<MultiplePoliciesListAdapter.MyViewHolder> {

    Context context;
    private List<MultiPolicies> policyList;
    /**
     * -1 means no adapter-level choice yet, so rows fall back to each policy's isSelected flag.
     */
    private int selectedPosition = -1;
    private static int lastCheckedPos = -1;
    SharedPrefResponses sharedPrefResponses;


    public MultiplePoliciesListAdapter(List<MultiPolicies> policyList, Context context) {
        this.policyList = policyList;
        this.context = context;
        sharedPrefResponses = new SharedPrefResponses();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_all_drgops,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
       final MultiPolicies policy = policyList.get(position);
       holder.tv_name.setText(policy.getName());
       holder.tv_id.setText(policy.getClientid());
       // The client id is filled in but hidden. The id that gets saved comes from the model, not
       // from this view.
       holder.tv_id.setVisibility(View.GONE);
       if(policy.isSelected()){
           holder.tv_name.setChecked(true);
           holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
       } else {
           holder.tv_name.setChecked(false);
           holder.tv_name.setCheckMarkDrawable(null);
       }
        // Once a position is chosen, it overrides the model flags for every row. With
        // selectedPosition 2 and policy 0 flagged selected, row 0 shows unchecked and row 2
        // checked.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.tv_name.setChecked(true);
                holder.tv_name.setCheckMarkDrawable(R.drawable.ic_check_black_24dp);
            } else {
                holder.tv_name.setChecked(false);
                holder.tv_name.setCheckMarkDrawable(null);
            }
        }

        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the current position is used even
                // if rows have moved since this bind.
                selectedPosition = holder.getAdapterPosition();
                // Rebinds every row so the previously checked row loses its mark.
                notifyDataSetChanged();
                sharedPrefResponses.saveMultipoliciesID(context,policy.getClientid());
            }
        });

    }

    @Override
    public int getItemCount() {
        return policyList.size();
    }

    /**
     * Passing -1 returns to the per-policy flags, and any other value checks that one row.
     */
    public void setSelected(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public CheckedTextView tv_name;
        TextView tv_id;
        RelativeLayout rl_parenlay;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (CheckedTextView)itemView.findViewById(R.id.tv_name);
            tv_id =(TextView)itemView.findViewById(R.id.tv_id);
            rl_parenlay = (RelativeLayout) itemView.findViewById(R.id.rl_parenlay);

        }
    }
}
