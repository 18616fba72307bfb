/*
 * Lists welcome packs, one row per WelcomePack, showing the name, policy number, policy name and
 * insured-from date, with labels taken from string resources. The download button on each row only
 * shows the nodatadownload message.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.ViewModel.WelcomePack;

import java.util.List;

public class WelcomeAdapter extends RecyclerView.Adapter<WelcomeAdapter.MyViewHolder> {

    /**
     * Held by reference; its size is the row count.
     */
    private List<WelcomePack> welcomepackList;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name,tv_dob,tv_insureddate,tv_policename;
        RelativeLayout rl_download_button;

        public MyViewHolder(View view) {
            super(view);
            tv_name =  view.findViewById(R.id.tv_name);
            tv_dob =  view.findViewById(R.id.tv_dob);
            tv_insureddate= view.findViewById(R.id.tv_insureddate);
            tv_policename = view.findViewById(R.id.tv_policename);
            rl_download_button = view.findViewById(R.id.rl_download_button);
        }
    }

    public WelcomeAdapter(List<WelcomePack> welcomepackList, Context context) {
        this.welcomepackList = welcomepackList;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.welcome_pack_items, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WelcomePack welcome = welcomepackList.get(position);
        holder.tv_name.setText(welcome.getName());
        holder.tv_dob.setVisibility(View.VISIBLE);
        // The policy number and policy name lines are built as "label: value", while the insured
        // date line joins its label and value with a single space.
        holder.tv_dob.setText(context.getResources().getString(R.string.policy) + ": "+ welcome.getPolicynumber());

        holder.tv_policename.setText(context.getResources().getString(R.string.policyname) + ": "+ welcome.getPolicyname());
        holder.tv_insureddate.setText(context.getResources().getString(R.string.insuredfrom)+ " "+ welcome.getInsuredDate());

        holder.rl_download_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is fetched: every tap shows only this message.
                Toast.makeText(context, context.getResources().getString(R.string.nodatadownload), Toast.LENGTH_LONG).show();

            }
        });

    }

    @Override
    public int getItemCount() {
        return welcomepackList.size();
    }
}
