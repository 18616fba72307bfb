/*
 * Lists health providers and turns each row into actions: mail, phone, a route map or a details
 * screen. onBindViewHolder fills the texts, replacing an empty or "null" address, phone or email
 * with a placeholder string, splits the locate text into area and distance, and wires the click
 * listeners. The route and details taps both first store the provider's fields as one ':'-joined
 * string through SharedPrefResponses, then start their activity with the same fields as extras.
 * The provider's coordinates and the saved current location must parse as numbers.
 */
package com.lanvelio.Cosmos.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.DoctorPersonalDetails;
import com.lanvelio.Cosmos.UIClasses.ShowMapRouteActivity;
import com.lanvelio.Cosmos.ViewModel.Doctors;

import java.util.List;

public class DoctorsListAdapter extends RecyclerView.Adapter<DoctorsListAdapter.MyViewHolder>
{

    /**
     * The constructor stores the caller's list itself; each row reflects the list's contents at
     * the time it is bound.
     */
    private List<Doctors> doctorsList;
    Context mContext;
    SharedPrefResponses sharedPrefResponses;

    /**
     * The Activity serves as the context, so the click handlers can start activities from it
     * without adding a new-task flag.
     */
    public DoctorsListAdapter(List<Doctors> doctorsList,Activity activity)
    {
        this.doctorsList = doctorsList;
        this.mContext = activity;
        sharedPrefResponses = new SharedPrefResponses();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView tv_name_value;
        public TextView tv_type_of_provider_value;
        public TextView tv_speciality_value;
        public TextView tv_address_value;
        public TextView tv_tel_no_value;
        public TextView tv_email_value;
        public TextView tv_opening_time_value;
        public TextView tv_locate_value,lat,lng,tv_distance;
        RelativeLayout rl_parent;
        ImageView direction;
        /**
         * Captured once when the holder is made, so a recycled row whose email was shown in red
         * can get its original colours back.
         */
        ColorStateList emailDefaultColors;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            tv_name_value = itemView.findViewById(R.id.tv_name_value);
            tv_type_of_provider_value = itemView.findViewById(R.id.tv_type_of_provider_value);
            tv_speciality_value = itemView.findViewById(R.id.tv_speciality_value);
            tv_address_value = itemView.findViewById(R.id.tv_address_value);
            tv_tel_no_value = itemView.findViewById(R.id.tv_tel_no_value);
            tv_email_value = itemView.findViewById(R.id.tv_email_value);
            emailDefaultColors = tv_email_value.getTextColors();
            tv_opening_time_value = itemView.findViewById(R.id.tv_opening_time_value);
            tv_locate_value = itemView.findViewById(R.id.tv_locate_value);
            lat = itemView.findViewById(R.id.lat);
            lng = itemView.findViewById(R.id.lng);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            rl_parent = itemView.findViewById(R.id.rl_parent);
            direction = itemView.findViewById(R.id.direction);
        }
    }

    @Override
    public DoctorsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_doctors_items, parent, false);
        return new DoctorsListAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final DoctorsListAdapter.MyViewHolder holder, final int position)
    {
        // doctor and position are final so that the click listeners below keep this row's values
        // after binding ends.
        final Doctors doctor = doctorsList.get(position);

        holder.tv_name_value.setText(doctor.getName());
        holder.tv_type_of_provider_value.setText(doctor.getProviderType());
        holder.tv_speciality_value.setText(doctor.getSpeciality());

        // Only the address is trimmed before the test; phone and email are compared as they are.
        // The literal text "null" also counts as missing.
        if(doctor.getAddress().trim().equals("") || doctor.getAddress().trim().equals("null"))
        {
            holder.tv_address_value.setText(mContext.getResources().getString(R.string.na));
        }else{
            holder.tv_address_value.setText(doctor.getAddress());
        }
        if(doctor.getTel().equals("") || doctor.getTel().equals("null"))
        {
            holder.tv_tel_no_value.setText(mContext.getResources().getString(R.string.na));
        }else{
            String stel = doctor.getTel();
            // Dots are stripped from the shown number only: "555.123.4567" shows as "5551234567",
            // while the call and the saved details use the raw value.
            stel = stel.replace(".","");
            holder.tv_tel_no_value.setText(stel);
        }
        if(doctor.getEmail().equals("") || doctor.getEmail().equals("null"))
        {
            holder.tv_email_value.setText(mContext.getResources().getString(R.string.na));
            // A missing email is shown in red, and the else branch must reset the colour because
            // rows are reused.
            holder.tv_email_value.setTextColor(Color.parseColor("#ff0000"));
        }else{
            holder.tv_email_value.setText(doctor.getEmail());
            holder.tv_email_value.setTextColor(holder.emailDefaultColors);
        }
        holder.tv_opening_time_value.setText(doctor.getOpeningHrs());
        holder.lat.setText(doctor.getLat());
        holder.lng.setText(doctor.getLng());

        // locate holds "area/distance"
        String locate = doctor.getLocate();
        // There must be at least one '/', or reading locateParts[1] throws
        // ArrayIndexOutOfBoundsException. Trailing empty parts are dropped, so "Area/" also
        // throws. "Area/3.2" shows "3.2 Km", and any text after a second '/' is ignored.
        String[] locateParts = locate.split("/");
        String areaname = locateParts[0];
        String distance = locateParts[1];

        holder.tv_locate_value.setText(areaname);
        // The area name is set but its view is hidden, so only the distance is visible.
        holder.tv_locate_value.setVisibility(View.GONE);
        holder.tv_distance.setText(distance +" Km");

        // Both values must be numeric text, or parseDouble throws NumberFormatException and
        // binding fails.
        final Double sourcelatitude = Double.parseDouble(doctor.getLat());
        final Double sourcelongitude = Double.parseDouble(doctor.getLng());

        holder.tv_email_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty address is skipped. The chooser asks the user which mail app to
                // use, and the message/rfc822 type keeps the list to apps that handle mail.
                if(!doctor.getEmail().equals(""))
                {
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{doctor.getEmail()});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    emailIntent.setType("message/rfc822");
                    mContext.startActivity(Intent.createChooser(emailIntent,"Choose an Email client :"));
                }
            }
        });

        holder.tv_tel_no_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!doctor.getTel().equals(""))
                {
                    // ACTION_CALL places the call directly. It needs the CALL_PHONE permission
                    // granted at runtime, otherwise the dialer is opened with the number instead.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // The unstripped number, dots included, follows "tel:".
                    intent.setData(Uri.parse("tel:"+doctor.getTel()));
                    try {
                        mContext.startActivity(intent);
                    } catch (SecurityException e) {
                        intent.setAction(Intent.ACTION_DIAL);
                        mContext.startActivity(intent);
                    }
                }
            }
        });


        // The current location saved in shared preferences is read on every bind and must also
        // parse as numbers.
        String curr_lat = sharedPrefResponses.getLat(mContext);
        String curr_lng = sharedPrefResponses.getLng(mContext);

        Double currentlatitude = Double.parseDouble(curr_lat);
        Double currentlongitude = Double.parseDouble(curr_lng);


        holder.direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Eleven fields are joined by ':' in a fixed order: name, provider type,
                // speciality, trimmed address, phone, hours, lat, lng, email, the distance text
                // with its " Km" suffix, and the position captured at bind time. For example, a
                // row at position 3 showing "3.2 Km" ends with ":3.2 Km:3".
                sharedPrefResponses.saveAddressDetails(mContext,doctor.getName()+":"
                        +doctor.getProviderType()+":"
                        +doctor.getSpeciality()+":"
                        +doctor.getAddress().trim()+":"
                        +doctor.getTel()+":"
                        +doctor.getOpeningHrs()+":"
                        +doctor.getLat()+":"
                        +doctor.getLng()+":"
                        +doctor.getEmail()+":"
                        +holder.tv_distance.getText().toString()+":"+String.valueOf(position));


                // The route screen gets the same values as extras, except that the address is left
                // untrimmed.
                Intent intent = new Intent(mContext,ShowMapRouteActivity.class);
                intent.putExtra("name",doctor.getName());
                intent.putExtra("providertype",doctor.getProviderType());
                intent.putExtra("speciality",doctor.getSpeciality());
                intent.putExtra("address",doctor.getAddress());
                intent.putExtra("tel",doctor.getTel());
                intent.putExtra("hrs",doctor.getOpeningHrs());
                intent.putExtra("lat",doctor.getLat());
                intent.putExtra("lng",doctor.getLng());
                intent.putExtra("email",doctor.getEmail());
                intent.putExtra("distance",holder.tv_distance.getText().toString());
                mContext.startActivity(intent);
            }
        });


        // A tap on the row stores the same joined string and opens the provider's details screen
        // instead of the route.
        holder.rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sharedPrefResponses.saveAddressDetails(mContext,doctor.getName()+":"
                        +doctor.getProviderType()+":"
                        +doctor.getSpeciality()+":"
                        +doctor.getAddress().trim()+":"
                        +doctor.getTel()+":"
                        +doctor.getOpeningHrs()+":"
                        +doctor.getLat()+":"
                        +doctor.getLng()+":"
                        +doctor.getEmail()+":"
                        +holder.tv_distance.getText().toString()+":"+String.valueOf(position));

                // The extras use the same keys as the route screen, so both screens receive the
                // same set of values.
                Intent intent = new Intent(mContext,DoctorPersonalDetails.class);
                intent.putExtra("name",doctor.getName());
                intent.putExtra("providertype",doctor.getProviderType());
                intent.putExtra("speciality",doctor.getSpeciality());
                intent.putExtra("address",doctor.getAddress());
                intent.putExtra("tel",doctor.getTel());
                intent.putExtra("hrs",doctor.getOpeningHrs());
                intent.putExtra("lat",doctor.getLat());
                intent.putExtra("lng",doctor.getLng());
                intent.putExtra("email",doctor.getEmail());
                intent.putExtra("distance",holder.tv_distance.getText().toString());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount()
    {
        return doctorsList.size();
    }


}
