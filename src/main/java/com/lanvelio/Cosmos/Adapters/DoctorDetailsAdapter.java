/*
 * Binds a list of DoctorDetails to review rows, setting each row's name, other details and comment
 * text from the item at that position.
 */
package com.lanvelio.Cosmos.Adapters;

import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.ViewModel.DoctorDetails;

import java.util.List;

public class DoctorDetailsAdapter extends RecyclerView.Adapter<DoctorDetailsAdapter.MyViewHolder>
{

    /**
     * The constructor stores the caller's list itself, so later changes to it appear once the
     * adapter is notified.
     */
    private List<DoctorDetails> myDoctorDetailsList;

    public DoctorDetailsAdapter(List<DoctorDetails> myDoctorDetailsList)
    {
        this.myDoctorDetailsList = myDoctorDetailsList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView giver_name;
        public TextView giver_details_other;
        public TextView giver_comment;
        public ImageView imgv_profile_pic;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            giver_name = itemView.findViewById(R.id.giver_name);
            giver_details_other = itemView.findViewById(R.id.giver_details_other);
            giver_comment = itemView.findViewById(R.id.giver_comment);
            imgv_profile_pic = itemView.findViewById(R.id.imgv_profile_pic);
        }
    }

    @Override
    public DoctorDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every row uses the same review layout, so viewType is not consulted.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_review, parent, false);
        return new DoctorDetailsAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DoctorDetailsAdapter.MyViewHolder holder, int position)
    {
        DoctorDetails doctorDetails = myDoctorDetailsList.get(position);
        holder.giver_name.setText(doctorDetails.getName());
        holder.giver_details_other.setText(doctorDetails.getOtherDetails());
        holder.giver_comment.setText(doctorDetails.getComments());
        // Spreads the spaces between words so that each full line of the comment fills the width;
        // this justification mode exists from API level 26.
        holder.giver_comment.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    }

    @Override
    public int getItemCount()
    {
        // The row count follows the list size at each call.
        return myDoctorDetailsList.size();
    }

}
