/*
 * Binds claim records (InvoiceOneModel) into list rows showing patient name, id, amount with
 * currency, a coloured status label, a date line, an optional missing-document notice and an EOB
 * link. Status text is matched in both English and French forms, and the match picks the label
 * colour and the date shown. The invoices button stores the claim's id, status, name and
 * missing-doc flag in SharedPrefResponses and opens ShowSubmitClaimActivityNew with the same
 * values as extras. The EOB area opens PDFViewer when the URL held in selectReason contains
 * "https", and shows a toast otherwise.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.PDFViewer;
import com.lanvelio.Cosmos.UIClasses.ShowSubmitClaimActivityNew;
import com.lanvelio.Cosmos.ViewModel.InvoiceOneModel;

import java.util.List;

public class SeeAllClaimsAdapter extends RecyclerView.Adapter<SeeAllClaimsAdapter.MyViewHolder>{

    private List<InvoiceOneModel> myInvoiceList;
    Context context;
    SharedPrefResponses sharedPrefResponses;
    SharedPrefLanguage sharedPrefLanguage;

    public SeeAllClaimsAdapter(List<InvoiceOneModel> myInvoiceList, Context context) {
        this.myInvoiceList = myInvoiceList;
        this.context = context;
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name, tv_pending_since, tv_cost, tv_pid, tv_claimID, tv_missing_doc, tv_instapaylabel;
        Button bttn_eob, bttn_invoices;
        ImageView imgv_instpaid;
        RelativeLayout rl_eob;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_pending_since = (TextView) view.findViewById(R.id.tv_pending_since);
            tv_cost = (TextView) view.findViewById(R.id.tv_cost);
            tv_pid = (TextView) view.findViewById(R.id.tv_pid);
            tv_claimID = (TextView) view.findViewById(R.id.tv_claimID);
            tv_missing_doc = (TextView) view.findViewById(R.id.tv_missing_doc);
            tv_instapaylabel = view.findViewById(R.id.tv_instapaylabel);

            bttn_eob = view.findViewById(R.id.bttn_eob);
            bttn_invoices = view.findViewById(R.id.bttn_invoices);
            imgv_instpaid = view.findViewById(R.id.imgv_instpaid);
            rl_eob = view.findViewById(R.id.rl_eob);

        }
    }

    @Override
    public SeeAllClaimsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_invoice_one, parent, false);

        return new SeeAllClaimsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SeeAllClaimsAdapter.MyViewHolder holder, int position) {

        final InvoiceOneModel invoiceOneModel = myInvoiceList.get(position);

        // The name is trimmed; the same patient id fills both the id and claim-id fields.
        holder.tv_name.setText(invoiceOneModel.getPatientName().trim());
        holder.tv_pid.setText(invoiceOneModel.getPatientID());
        holder.tv_claimID.setText(invoiceOneModel.getPatientID());

        // The missing-document notice needs both the flag string "true" and an on-hold status, in
        // English or French. This line is outside the try below, so a null flag or status throws
        // here instead of being caught.
        if ((invoiceOneModel.getEobMissingDoc().equals("true")) && ((invoiceOneModel.getStatus().equals("On Hold")) ||  (invoiceOneModel.getStatus().equals("En attente")))){
            holder.tv_missing_doc.setVisibility(View.VISIBLE);
        }
        else {
            holder.tv_missing_doc.setVisibility(View.GONE);
        }


        // Any exception from here on is printed and the rest of this row's binding is skipped,
        // which includes the click listeners.
        try {
            String amount = invoiceOneModel.getAmount();
            // A flag name containing "UK" keeps the decimal point. Any other flag swaps every "."
            // for ",", so "12.50" becomes "12,50" followed by a space and the currency.
            if (sharedPrefLanguage.getFlagName(context).contains("UK"))
            {
                holder.tv_cost.setText(amount+" "+invoiceOneModel.getCurrency());
            }
            else {
                if(amount.contains(".")){
                    amount = amount.replace(".", ",");
                    holder.tv_cost.setText(amount+" "+invoiceOneModel.getCurrency());
                }
                else {
                    holder.tv_cost.setText(amount+" "+invoiceOneModel.getCurrency());
                }
            }


            // selectReason holds the EOB link. Null, empty or the literal text "null" hides the
            // EOB area; otherwise the area is shown. bttn_eob is hidden in both cases.
            if ((invoiceOneModel.getSelectReason() == null) || (invoiceOneModel.getSelectReason().equals("")) || (invoiceOneModel.getSelectReason().equals("null"))){
                holder.bttn_eob.setVisibility(View.GONE);
                holder.rl_eob.setVisibility(View.GONE);
            }
            else {
                holder.bttn_eob.setVisibility(View.GONE);
                holder.rl_eob.setVisibility(View.VISIBLE);
            }

            // Pending statuses show the status in blue and the DOS value as the date.
            if ((invoiceOneModel.getStatus().equals("Pending")) || (invoiceOneModel.getStatus().equals("pending")) ||
                    (invoiceOneModel.getStatus().equals("En cours")) || (invoiceOneModel.getStatus().equals("en cours"))){
                holder.tv_instapaylabel.setVisibility(View.VISIBLE);
                holder.tv_instapaylabel.setText(invoiceOneModel.getStatus());
                holder.imgv_instpaid.setVisibility(View.GONE);
                holder.tv_instapaylabel.setTextColor(Color.parseColor("#2ea3f2"));
                holder.tv_pending_since.setText(invoiceOneModel.getDOS());
            }
            else if ((invoiceOneModel.getStatus().equals("Pending at the CFE")) || (invoiceOneModel.getStatus().equals("En Cours à la CFE"))){
                holder.tv_instapaylabel.setVisibility(View.VISIBLE);
                holder.tv_instapaylabel.setText(invoiceOneModel.getStatus());
                holder.imgv_instpaid.setVisibility(View.GONE);
                holder.tv_instapaylabel.setTextColor(Color.parseColor("#EA097F"));
                holder.tv_pending_since.setText(invoiceOneModel.getDOS());
            }
            else if ((invoiceOneModel.getStatus().equals("Declined")) || (invoiceOneModel.getStatus().equals("declined")) ||
                    (invoiceOneModel.getStatus().equals("Refusé"))){
                holder.tv_instapaylabel.setVisibility(View.VISIBLE);
                holder.tv_instapaylabel.setText(invoiceOneModel.getStatus());
                holder.imgv_instpaid.setVisibility(View.GONE);
                holder.tv_instapaylabel.setTextColor(Color.parseColor("#ff0000"));
                holder.tv_pending_since.setText("");
                holder.bttn_eob.setVisibility(View.GONE);
                holder.rl_eob.setVisibility(View.VISIBLE);
            }
            else if ((invoiceOneModel.getStatus().equals("Paid")) || (invoiceOneModel.getStatus().equals("paid")) ||
                    (invoiceOneModel.getStatus().equals("Payé")) || (invoiceOneModel.getStatus().equals("payé"))){
                holder.tv_instapaylabel.setVisibility(View.VISIBLE);
                holder.tv_instapaylabel.setText(invoiceOneModel.getStatus());
                holder.imgv_instpaid.setVisibility(View.GONE);
                holder.tv_instapaylabel.setTextColor(Color.parseColor("#00cb5e"));
                holder.tv_pending_since.setText(invoiceOneModel.getPaymentDate());
            }
            else if ((invoiceOneModel.getStatus().equals("Processed")) || (invoiceOneModel.getStatus().equals("Traité"))){
                holder.tv_instapaylabel.setVisibility(View.VISIBLE);
                holder.tv_instapaylabel.setText(invoiceOneModel.getStatus());
                holder.imgv_instpaid.setVisibility(View.GONE);
                holder.tv_instapaylabel.setTextColor(Color.parseColor("#006e40"));
                holder.tv_pending_since.setText(invoiceOneModel.getPaymentDate());
            }
            else if ((invoiceOneModel.getStatus().equals("Debited")) || (invoiceOneModel.getStatus().equals("debited")) ||
                    (invoiceOneModel.getStatus().equals("Débité")) || (invoiceOneModel.getStatus().equals("débité"))){
                holder.tv_instapaylabel.setVisibility(View.VISIBLE);
                holder.tv_instapaylabel.setText(invoiceOneModel.getStatus());
                holder.imgv_instpaid.setVisibility(View.GONE);
                holder.tv_instapaylabel.setTextColor(Color.parseColor("#ff4f00"));
                holder.tv_pending_since.setText(invoiceOneModel.getPaymentDate());
            }
            else if ((invoiceOneModel.getStatus().equals("Validated")) || (invoiceOneModel.getStatus().equals("validated")) ||
                    (invoiceOneModel.getStatus().equals("Validé")) || (invoiceOneModel.getStatus().equals("validé"))){
                holder.tv_instapaylabel.setVisibility(View.VISIBLE);
                holder.tv_instapaylabel.setText(invoiceOneModel.getStatus());
                holder.imgv_instpaid.setVisibility(View.GONE);
                holder.tv_instapaylabel.setTextColor(Color.parseColor("#ff4f00"));
                holder.tv_pending_since.setText(context.getResources().getString(R.string.validated)+": "+ invoiceOneModel.getPaymentDate());
            }

            else {
                holder.tv_instapaylabel.setVisibility(View.VISIBLE);
                holder.tv_instapaylabel.setText(invoiceOneModel.getStatus());
                holder.imgv_instpaid.setVisibility(View.GONE);
                holder.tv_instapaylabel.setTextColor(Color.parseColor("#ff0000"));
                holder.tv_pending_since.setText("");
            }



            holder.bttn_invoices.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The values are saved to SharedPrefResponses before the activity starts, and
                    // the same values are also passed as intent extras.
                    sharedPrefResponses.saveProviderID(context, invoiceOneModel.getPatientID());
                    sharedPrefResponses.saveClaimStatus(context, invoiceOneModel.getStatus());
                    sharedPrefResponses.saveProviderName(context, invoiceOneModel.getPatientName());
                    sharedPrefResponses.saveEOBMissingStatus(context, invoiceOneModel.getEobMissingDoc());

                    Intent intent = new Intent(context, ShowSubmitClaimActivityNew.class);
                    intent.putExtra("providerID", invoiceOneModel.getPatientID());
                    intent.putExtra("providerName", invoiceOneModel.getPatientName());
                    // The "comments" extra carries selectBenifit, not a comments field.
                    intent.putExtra("comments", invoiceOneModel.getSelectBenifit());
                    intent.putExtra("status", invoiceOneModel.getStatus());
                    intent.putExtra("missingdoc", invoiceOneModel.getEobMissingDoc());

                    context.startActivity(intent);
                }
            });
            holder.rl_eob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is the same selectReason value that controlled the area's
                    // visibility; only strings containing "https" are opened as a PDF.
                    String url = invoiceOneModel.getSelectReason();
                    Log.e("url val", url);
                    if (url.contains("https")){
                        Intent intent = new Intent(context, PDFViewer.class);
                        intent.putExtra("pdf", url);
                        // "SeeClaim" tells PDFViewer which screen opened it.
                        intent.putExtra("page", "SeeClaim");
                        context.startActivity(intent);
                    }
                    else {
                        Toast.makeText(context, context.getResources().getString(R.string.nopdf), Toast.LENGTH_LONG).show();
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return myInvoiceList.size();
    }
}
