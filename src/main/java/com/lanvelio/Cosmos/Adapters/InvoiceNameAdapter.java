/*
 * Lists invoice names, showing a missing-document label on the rows whose flag is the string
 * "true". Tapping a row saves its name and missing-document flag through SharedPrefResponses and
 * then starts ClaimDetailsActivityNew. The intent carries no extras, so the values saved to
 * preferences are the only data the tap passes on to the next screen.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.ClaimDetailsActivityNew;
import com.lanvelio.Cosmos.ViewModel.InvoiceName;

import java.util.List;

public class InvoiceNameAdapter extends RecyclerView.Adapter<InvoiceNameAdapter.MyViewHolder> {
    /**
     * Used for the preference writes and for startActivity in the click listener.
     */
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_id, tv_id_missingdoc;
        RelativeLayout rl_parenlay;

        public MyViewHolder(View view) {
            super(view);
            tv_id = view.findViewById(R.id.tv_id);
            tv_id_missingdoc = view.findViewById(R.id.tv_id_missingdoc);
            rl_parenlay = view.findViewById(R.id.rl_parenlay);
        }
    }


    SharedPrefResponses sharedPrefResponses;

    /**
     * Kept by reference, so items are read from whatever this list holds when a row is bound.
     */
    private List<InvoiceName> invoiceNameList;

    public InvoiceNameAdapter(List<InvoiceName> invoiceNameList, Context context) {
        this.invoiceNameList = invoiceNameList;
        this.context = context;
        sharedPrefResponses = new SharedPrefResponses();
    }

    @Override
    public InvoiceNameAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_invoices, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InvoiceNameAdapter.MyViewHolder holder, int position) {
        final InvoiceName invoiceName = invoiceNameList.get(position);
        // Logs the name and the flag at error level on every bind, which includes each time a row
        // scrolls back into view.
        Log.e("data name", invoiceName.getName());
        holder.tv_id.setText(invoiceName.getName());
        Log.e("missing doc", invoiceName.getIsmissingdoc());
        // Only the exact string "true" shows the label; any other value, even "True", hides it.
        // GONE removes the view from the layout entirely. Both branches set visibility, so a
        // reused row never keeps the previous item's state.
        if (invoiceName.getIsmissingdoc().equals("true")) {
            holder.tv_id_missingdoc.setVisibility(View.VISIBLE);
        } else {
            holder.tv_id_missingdoc.setVisibility(View.GONE);

        }

        // A new listener replaces the old one on each bind, so a recycled row never opens an item
        // it showed earlier.
        holder.rl_parenlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and missing status are written to shared preferences before the activity
                // starts, so both are stored when it launches. invoiceName is final, so the listener
                // keeps this row's item.
                sharedPrefResponses.saveInvoiceName(context, invoiceName.getName());
                sharedPrefResponses.saveClaimMissingStatus(context, invoiceName.getIsmissingdoc());
                Intent intent = new Intent(context, ClaimDetailsActivityNew.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return invoiceNameList.size();
    }
}
