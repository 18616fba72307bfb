/*
 * Binds a list of GoP entries to rows of the items_all_gops layout and turns a tap on a row into
 * navigation to the GoP detail screen. The list is kept by reference, so the caller must notify
 * the adapter after changing it. On a tap the GoP number is written to SharedPrefResponses first
 * and the activity is started second, so the number is already in storage when the detail screen
 * starts.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.ShowRequestGoPActivityCombinedNew;
import com.lanvelio.Cosmos.ViewModel.AllGoP;

import java.util.List;

/**
 * Lists the member's GoPs: patient, date, GoP number and status. A row tap stores the GoP number
 * as ShowRequestGOPID and opens the GoP's details.
 */
public class AllGoPAdapter extends RecyclerView.Adapter<AllGoPAdapter.MyViewHolder> {

    private List<AllGoP> goPList;
    Context context;
    SharedPrefResponses sharedPrefResponses;

    /**
     * The list is assigned, not copied, so later changes the caller makes to it show up here once
     * the adapter is notified.
     */
    public AllGoPAdapter(List<AllGoP> goPList, Context context) {
        this.goPList = goPList;
        this.context = context;
        sharedPrefResponses = new SharedPrefResponses();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name, tv_date, tv_gop_number, tv_status;
        RelativeLayout rl_parenlay;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_gop_number = (TextView) view.findViewById(R.id.tv_gop_number);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            rl_parenlay = (RelativeLayout) view.findViewById(R.id.rl_parenlay);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_gops, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AllGoP allGoP = goPList.get(position);
        // Only the patient name is trimmed, so stray spaces around it in the reply do not shift
        // the text; the date, number and status are shown as given.
        holder.tv_name.setText(allGoP.getPatientName().trim());
        holder.tv_date.setText(allGoP.getDate());
        holder.tv_gop_number.setText(allGoP.getGoPNumber());
        holder.tv_status.setText(allGoP.getGoPStatusDes());

        // A new listener is set on every bind because recycled holders keep their old one. It
        // captures this row's entry, so a recycled row never opens the GoP it showed before.
        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screens read the GoP number from ShowRequestGOPID.
                sharedPrefResponses.saveShowRequestGOPID(context, allGoP.getGoPNumber());
                // The intent carries no extras; the detail screen gets the GoP only through the
                // value just saved.
                Intent intent = new Intent(context, ShowRequestGoPActivityCombinedNew.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goPList.size();
    }
}
