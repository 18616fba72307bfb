/*
 * Shows each insured member's name, date of birth and insured-date range, with wording chosen by
 * the language flag from SharedPrefLanguage. With the flag "UK" the labels come from string
 * resources; any other flag uses fixed French text. The insured-date text depends on which of
 * insuredSince and insuredUntil hold a value, where both an empty string and the literal text
 * "null" count as no value.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.ViewModel.InsuredMembers;

import java.util.List;

public class InsuredMembersAdapter extends RecyclerView.Adapter<InsuredMembersAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name, tv_dob,tv_insureddate;


        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_dob = (TextView) view.findViewById(R.id.tv_dob);
            tv_insureddate = (TextView) view.findViewById(R.id.tv_insureddate);
        }
    }

    private List<InsuredMembers> insuredMembersList;
    Context c;
    /**
     * Read again on every bind, so a changed language flag shows on the next redraw.
     */
    SharedPrefLanguage sharedPrefLanguage;

    public InsuredMembersAdapter(List<InsuredMembers> insuredMembersList, Context c) {
        this.insuredMembersList = insuredMembersList;
        this.c = c;
        sharedPrefLanguage = new SharedPrefLanguage();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.insured_members_items, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final InsuredMembers insuredMembers = insuredMembersList.get(position);
        holder.tv_name.setText(insuredMembers.getName());
        // Any flag other than exactly "UK", including the same letters in another case, takes the
        // French branch.
        if (sharedPrefLanguage.getFlagName(c).equals("UK")) {
            // Example: a dob of "12/03/1980" gives the dob resource string, a space, then
            // "12/03/1980".
            holder.tv_dob.setText(c.getResources().getString(R.string.dob) + " " + insuredMembers.getDob());

            // Checked first, so a missing insuredSince decides the text whatever insuredUntil
            // holds.
            if (insuredMembers.getInsuredSince().equals("null") || insuredMembers.getInsuredSince().equals("")) {
                // With no insuredSince value, the insured date is shown bare, without a label.
                holder.tv_insureddate.setText(insuredMembers.getInsuredUntil());
            } else {
                // Reached only with insuredSince present; a missing insuredUntil leaves just the
                // start date.
                if (insuredMembers.getInsuredUntil().equals("null") || insuredMembers.getInsuredUntil().equals("")) {
                    // insuredSince is shown as the start date after the "insured from" label.
                    holder.tv_insureddate.setText((c.getResources().getString(R.string.insuredfrom) + " " + insuredMembers.getInsuredSince()));
                } else {
                    if (insuredMembers.getInsuredUntil().equals("null") || insuredMembers.getInsuredUntil().equals("") && insuredMembers.getInsuredSince().equals("null") || insuredMembers.getInsuredSince().equals("")) {
                        holder.tv_insureddate.setText("");
                    } else {
                        // With both dates present, the text reads "<insuredfrom> <insuredSince> to
                        // <insuredUntil>".
                        holder.tv_insureddate.setText((c.getResources().getString(R.string.insuredfrom) + " " + insuredMembers.getInsuredSince() + " to " + insuredMembers.getInsuredUntil()));
                    }
                }
            }
        } else {
            holder.tv_dob.setText("Date de naissance " + insuredMembers.getDob());

            // Same order of checks as the UK branch, with fixed French text in place of the
            // resource strings.
            if (insuredMembers.getInsuredSince().equals("null") || insuredMembers.getInsuredSince().equals("")) {
                holder.tv_insureddate.setText(insuredMembers.getInsuredUntil());
            } else {
                if (insuredMembers.getInsuredUntil().equals("null") || insuredMembers.getInsuredUntil().equals("")) {
                    // Example: insuredSince "05/06/2019" with no insuredUntil gives "Assuré depuis
                    // le 05/06/2019".
                    holder.tv_insureddate.setText(("Assuré depuis le " + insuredMembers.getInsuredSince()));
                } else {
                    if (insuredMembers.getInsuredUntil().equals("null") || insuredMembers.getInsuredUntil().equals("") && insuredMembers.getInsuredSince().equals("null") || insuredMembers.getInsuredSince().equals("")) {
                        holder.tv_insureddate.setText("");
                    } else {
                        // With both dates present, the text reads "Assuré depuis le <insuredSince> à
                        // <insuredUntil>".
                        holder.tv_insureddate.setText(("Assuré depuis le " + insuredMembers.getInsuredSince() + " à " + insuredMembers.getInsuredUntil()));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return insuredMembersList.size();
    }

}
