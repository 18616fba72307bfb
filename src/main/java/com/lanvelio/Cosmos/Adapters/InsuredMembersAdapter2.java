/*
 * Binds a list of insured members to rows that show name, date of birth, insured period and
 * relationship. English labels come from string resources when the stored language flag is "UK",
 * and French labels are written into the code for any other flag. RecyclerView calls
 * onCreateViewHolder to inflate a row, onBindViewHolder to fill it for a position, and
 * getItemCount to learn how many rows exist.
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
import com.lanvelio.Cosmos.ViewModel.InsuredMembers2;

import java.util.List;

public class InsuredMembersAdapter2 extends RecyclerView.Adapter<InsuredMembersAdapter2.MyViewHolder> {

    /**
     * Used on every bind, both to read the language flag and to look up string resources.
     */
    Context c;

    /**
     * Holds the four text views of one row. They are looked up once when the row is inflated, so
     * binding never searches the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_dob, tv_insureddate,tv_relation_val;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_insured_member_name);
            tv_dob = view.findViewById(R.id.tv_dob_value);
            tv_insureddate = view.findViewById(R.id.tv_insureduntil_val);
            tv_relation_val=view.findViewById(R.id.tv_relation_val);
        }
    }

    /**
     * Kept by reference, so the caller's later edits to this list appear only after the adapter is
     * notified of them.
     */
    private List<InsuredMembers2> insuredMembersList;
    SharedPrefLanguage sharedPrefLanguage;

    public InsuredMembersAdapter2(List<InsuredMembers2> insuredMembersList,Context c) {
        this.insuredMembersList = insuredMembersList;
        this.c=c;
        sharedPrefLanguage=new SharedPrefLanguage();
    }

    @Override
    public InsuredMembersAdapter2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.insured_members_itemstwo, parent, false);

        return new InsuredMembersAdapter2.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InsuredMembersAdapter2.MyViewHolder holder, int position) {
        InsuredMembers2 insuredMembers = insuredMembersList.get(position);
        holder.tv_name.setText(insuredMembers.getName());
        // The flag is read again for each row. "UK" selects the resource strings, and any other
        // value, including a different case, takes the French branch below.
        if (sharedPrefLanguage.getFlagName(c).equals("UK")) {
            holder.tv_dob.setText(c.getResources().getString(R.string.dob)+" " + insuredMembers.getDob());
            // The strings "null" and "" both count as no date. With a start and an end date the
            // row shows a range, with only a start it shows "from" that date, and with no start it
            // shows the end value alone. For example, since "A" and until "B" gives the
            // insuredfrom string followed by " A to B".
            if(!insuredMembers.getInsuredSince().equals("null")&&!insuredMembers.getInsuredSince().equals(""))
            {
                if(!insuredMembers.getInsuredUntil().equals("null")&&!insuredMembers.getInsuredUntil().equals(""))
                {
                    if(!insuredMembers.getInsuredUntil().equals("null")&&!insuredMembers.getInsuredUntil().equals("")||!insuredMembers.getInsuredSince().equals("null")&&!insuredMembers.getInsuredSince().equals(""))
                    {
                        holder.tv_insureddate.setText(c.getResources().getString(R.string.insuredfrom)+" " + insuredMembers.getInsuredSince()+" to "+insuredMembers.getInsuredUntil());

                    }
                    else
                    {
                        holder.tv_insureddate.setText("");
                    }
                }
                else
                {
                    holder.tv_insureddate.setText(c.getResources().getString(R.string.insuredfrom)+" "+insuredMembers.getInsuredSince());

                }
            }
            else
            {
                // Without a start date the end value is shown with no label at all.
                holder.tv_insureddate.setText(insuredMembers.getInsuredUntil());

            }
        } else {
            // Uses the same three date cases as the English branch, with fixed French text in
            // place of resource strings.
            holder.tv_dob.setText("Date de naissance " + insuredMembers.getDob());
            if(!insuredMembers.getInsuredSince().equals("null")&&!insuredMembers.getInsuredSince().equals(""))
            {
                if(!insuredMembers.getInsuredUntil().equals("null")&&!insuredMembers.getInsuredUntil().equals(""))
                {
                    if(!insuredMembers.getInsuredUntil().equals("null")&&!insuredMembers.getInsuredUntil().equals("")||!insuredMembers.getInsuredSince().equals("null")&&!insuredMembers.getInsuredSince().equals(""))
                    {
                        holder.tv_insureddate.setText("Assuré depuis le " + insuredMembers.getInsuredSince()+" à "+insuredMembers.getInsuredUntil());

                    }
                    else
                    {
                        holder.tv_insureddate.setText("");
                    }
                }
                else
                {
                    holder.tv_insureddate.setText("Assuré depuis le " + insuredMembers.getInsuredSince());

                }
            }
            else
            {
                holder.tv_insureddate.setText(insuredMembers.getInsuredUntil());

            }
        }
        // Relationship is set outside the language branches, so it is shown the same way for both
        // flags.
        holder.tv_relation_val.setText(insuredMembers.getRelationship());

    }

    @Override
    public int getItemCount() {
        return insuredMembersList.size();
    }
}
