/*
 * Shows premium invoices in a RecyclerView, each row with the invoice name, balance and currency,
 * three labelled dates and an invoice button. The button opens the invoice PDF link with an
 * ACTION_VIEW intent. A link that starts from the fixed local-server prefix is first pointed at
 * BaseURL.localURL.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.Utility.NetworkUtil.BaseURL;
import com.lanvelio.Cosmos.ViewModel.MyPremium;

import java.util.List;

public class MyPremiumsAdapter extends RecyclerView.Adapter<MyPremiumsAdapter.MyViewHolder> {
    Context c;
    private List<MyPremium> myPremiumList;


    /**
     * c is used to read string resources and to start the viewer activity.
     */
    public MyPremiumsAdapter(List<MyPremium> myPremiumList,Context c) {
        this.myPremiumList = myPremiumList;
        this.c = c;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_my_premiums,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
       final MyPremium myPremium = myPremiumList.get(position);
       holder.tv_name.setText(myPremium.getInvoiceName());
       // If the balance contains the R.string.zero text, it is shown unchanged; otherwise ".00" is
       // appended. For example, a balance of 75 that lacks that text, with currency EUR, shows as
       // 75.00EUR, with no space before the currency.
       if(myPremium.getBalance().contains(c.getResources().getString(R.string.zero)) ){
           holder.tv_cost.setText(myPremium.getBalance()  + myPremium.getCurrency());
       } else {
           holder.tv_cost.setText(myPremium.getBalance()  + ".00" + myPremium.getCurrency());
       }
       // Each date line is a label resource, a space, then the value. tv_invoiceDate shows
       // PeriodFrom under R.string.insuredfrom, and tv_date_of_payment shows InsuredDate under
       // R.string.dtaeofinvoice.
       holder.tv_invoiceDate.setText(c.getResources().getString(R.string.insuredfrom)+" "+myPremium.getPeriodFrom());
       holder.tv_date_of_payment.setText(c.getResources().getString(R.string.dtaeofinvoice)+" "+myPremium.getInsuredDate());
       holder.tv_payment_date.setText(c.getResources().getString(R.string.paymenyd)+" "+myPremium.getPaymentDate());
       holder.bttn_eob.setText(c.getResources().getString(R.string.invoice));


       // myPremium is final, so this listener opens the invoice of the row it was bound with.
       holder.bttn_eob.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Local server addresses are rewritten to the backend setting (BaseURL.localURL)
               if(myPremium.getInvoicePDFUrl().contains("http://localhost:8088//")) {
                   // replace() rewrites every occurrence.
                   String invoiceUrl = myPremium.getInvoicePDFUrl().replace("http://localhost:8088//", BaseURL.localURL);
                   // The rewritten link is handed to whatever app handles the URI, started from
                   // the constructor's Context.
                   Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(invoiceUrl));
                   c.startActivity(i);
               } else{
                   // Links without the prefix are opened exactly as stored.
                   Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(myPremium.getInvoicePDFUrl()));
                   c.startActivity(i);
               }
           }
       });
    }

    @Override
    public int getItemCount() {
        return myPremiumList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_name, tv_cost,tv_invoiceDate,tv_date_of_payment,tv_payment_date;
        Button bttn_eob;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView)itemView.findViewById(R.id.tv_name);
            tv_cost = (TextView)itemView.findViewById(R.id.tv_cost);
            tv_invoiceDate = (TextView)itemView.findViewById(R.id.tv_invoiceDate);
            tv_date_of_payment = (TextView)itemView.findViewById(R.id.tv_date_of_payment);
            tv_payment_date = (TextView)itemView.findViewById(R.id.tv_payment_date);
            bttn_eob = (Button)itemView.findViewById(R.id.bttn_eob);

        }
    }
}
