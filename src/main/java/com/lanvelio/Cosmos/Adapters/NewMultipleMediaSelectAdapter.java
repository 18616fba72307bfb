/*
 * Shows the bitmaps picked for the next reply as thumbnails in items_mr_images_multi rows. The
 * list is held by reference: the owner adds bitmaps and then notifies the adapter, and nothing
 * here removes entries.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;

import java.util.ArrayList;

/**
 * The strip of thumbnails of the attachments picked for the next reply. Chat uploads have no
 * delete call, so there is no close icon: NewChatActivity's closeview discards them all.
 */
public class NewMultipleMediaSelectAdapter extends RecyclerView.Adapter<NewMultipleMediaSelectAdapter.MyViewHolder> {
    Context context;
    private ArrayList<Bitmap> mediaList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgv_pic, imgv_close_upload;

        public MyViewHolder(View view) {
            super(view);
            imgv_pic = (ImageView) view.findViewById(R.id.imgv_pic);
            imgv_close_upload = (ImageView) view.findViewById(R.id.imgv_close_upload);
        }
    }

    public NewMultipleMediaSelectAdapter(ArrayList<Bitmap> mediaList, Context context) {
        this.mediaList = mediaList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mr_images_multi, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each bitmap is set as it is; any scaling is left to the ImageView in the layout.
        holder.imgv_pic.setImageBitmap(mediaList.get(position));
        // The shared layout carries a close icon, which is hidden on every bind so that no row,
        // new or recycled, offers it.
        holder.imgv_close_upload.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }
}
