/*
 * Lists premium invoices in a RecyclerView, one row per PayMyPremium, each row with two buttons.
 * onCreateViewHolder inflates items_pay_my_premium and MyViewHolder looks up its views once.
 * onBindViewHolder then fills the texts and wires both buttons to that row's item. The invoice
 * button opens the link held in the item's payment date field in an outside app, after swapping a
 * localhost prefix for BaseURL.localURL. The card button only shows a toast.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.ViewModel.PayMyPremium;

import java.util.List;

public class PayMyPremiumAdapter extends RecyclerView.Adapter<PayMyPremiumAdapter.MyViewHolder> {

    /**
     * Kept by reference, not copied, so getItemCount and onBindViewHolder read whatever the
     * caller's list holds at the time.
     */
    private List<PayMyPremium> myPremiumList;
    Context context;
    /**
     * Holds the row's views so that binding does no id lookups; every id comes from
     * items_pay_my_premium.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_cost,tv_invoiceDate,tv_date_of_payment;
        Button bttn_invoice;
        Button bttn_pay_by_credit_card;

        public MyViewHolder(View view) {
            super(view);
            tv_name= view.findViewById(R.id.tv_name);
            tv_cost= view.findViewById(R.id.tv_cost);
            tv_invoiceDate= view.findViewById(R.id.tv_invoiceDate);
            tv_date_of_payment= view.findViewById(R.id.tv_date_of_payment);
            bttn_invoice= view.findViewById(R.id.bttn_invoice);
            bttn_pay_by_credit_card= view.findViewById(R.id.bttn_pay_by_credit_card);
        }
    }

    public PayMyPremiumAdapter(List<PayMyPremium> myPremiumList, Context context) {
        this.myPremiumList = myPremiumList;
        this.context = context;
    }

    @Override
    public PayMyPremiumAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_pay_my_premium, parent, false);

        return new PayMyPremiumAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final PayMyPremium myPremium = myPremiumList.get(position);

        holder.tv_name.setText(myPremium.getInvoiceName());
        // The cost view shows the item's balance.
        holder.tv_cost.setText(myPremium.getBalance());
        holder.tv_invoiceDate.setText(myPremium.getInsuredDate());
        holder.tv_date_of_payment.setText(myPremium.getPaymentDate());


        holder.bttn_pay_by_credit_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the comingsoon string resource and does nothing else.
                Toast.makeText(context,context.getResources().getString(R.string.comingsoon),Toast.LENGTH_LONG).show();
            }
        });
        holder.bttn_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (myPremium.getPaymentDate().contains("http://localhost:8088//")) {
                    String replace = myPremium.getPaymentDate().replace("http://localhost:8088//", BaseURL.localURL);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(replace));
                    // ACTION_VIEW lets the system choose an app that can open the URI.
                    context.startActivity(intent);
                    }
                else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(myPremium.getPaymentDate()));
                    context.startActivity(intent);
                    }
            }
        });

    }


    @Override
    public int getItemCount() {
        return myPremiumList.size();
    }
}
