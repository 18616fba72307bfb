/*
 * Shows a mixed list of Model rows, each either a PDF or a picture loaded from a web address, and
 * opens a fuller view of the item when it is tapped. getItemViewType maps a row's type field to 0
 * or 1, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. PDFs are
 * fetched on a background thread and handed back to the main thread, while pictures go through
 * Picasso. The context given to the constructor starts the viewer activities, and arrlistCE is
 * passed unchanged to the picture viewer.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.TypeModel.Model;
import com.lanvelio.Cosmos.UIClasses.ViewImageNewActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class CostEstimateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Model> modelList;
    Context context;
    /**
     * Handed whole to ViewImageNewActivity on every picture tap, whichever row was tapped.
     */
    ArrayList<String> arrlistCE;

    public CostEstimateAdapter(ArrayList<Model> myModelList, Context context, ArrayList<String> arrlistCE)
    {
        this.modelList = myModelList;
        this.context = context;
        this.arrlistCE = arrlistCE;

    }

    /**
     * Holder for type 0 rows, which show a PDF in a PDFView.
     */
    public class TextTypeViewHolder extends RecyclerView.ViewHolder
    {
        PDFView idPDFView;
        RelativeLayout rl_parenlay;

        public TextTypeViewHolder(View itemView)
        {
            super(itemView);
            rl_parenlay = itemView.findViewById(R.id.rl_parenlay);
            idPDFView = itemView.findViewById(R.id.idPDFView);

        }
    }

    //View Type 2: ImageTypeViewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imgv_pic;
        RelativeLayout rl_parenlay;
        SubsamplingScaleImageView imageView;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            imgv_pic = itemView.findViewById(R.id.imgv_pic);
            imageView = itemView.findViewById(R.id.imageView);
            rl_parenlay = itemView.findViewById(R.id.rl_parenlay);

        }
    }


    /**
     * viewType comes from getItemViewType: 0 inflates the PDF row layout and 1 the picture row
     * layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType) {
            case 0: //TextTypeViewHolder
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mr_pdf, parent, false);
                return new TextTypeViewHolder(v1);
            case 1: //ImageTypeViewHolder
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mr_images, parent, false);
                return new MyViewHolder(v2);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // The branch is chosen by getType() here, while the holder class was chosen from the type
        // field in getItemViewType, so the two must agree for the casts below to succeed.
        final Model object = modelList.get(position);
        switch (object.getType()) {
            case 0: //TextTypeViewHolder
                ((TextTypeViewHolder) holder).idPDFView.recycle();
                ((TextTypeViewHolder) holder).idPDFView.setOnClickListener(null);
                // The PDF is downloaded on a worker thread, as the main thread may not use the
                // network; the row is filled on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpURLConnection urlConnection = null;
                        try {
                            URL url = new URL(object.getData());
                            urlConnection = (HttpURLConnection) url.openConnection();
                            // The PDF loads, and the row becomes clickable, only on HTTP 200. Any
                            // other status leaves the row cleared.
                            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                // The connection is not disconnected on this path, so the stream
                                // is still open when the posted task passes it to the PDF view.
                                final InputStream iStream = new BufferedInputStream(urlConnection.getInputStream());
                                // post queues the task on the main thread, where views may be
                                // touched.
                                holder.itemView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((TextTypeViewHolder) holder).idPDFView.fromStream(iStream).load();
                                        ((TextTypeViewHolder) holder).idPDFView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The tap hands the PDF's web address to whichever
                                                // app handles ACTION_VIEW for it.
                                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(object.getData()));
                                                context.startActivity(i);
                                            }
                                        });
                                    }
                                });
                            } else {
                                urlConnection.disconnect();
                            }
                        } catch (IOException e) {
                            // A malformed address or a failed connection leaves the row cleared;
                            // the trace is only printed.
                            e.printStackTrace();
                            if (urlConnection != null) {
                                urlConnection.disconnect();
                            }
                        }
                    }
                }).start();
                break;
            case 1: //ImageTypeViewHolder
                // Only the empty string counts as a missing address.
                if (object.getData().equals("")) {
                    // An item without an address has no picture to load or open, and a reused row
                    // drops the one it showed.
                    Picasso.get().cancelRequest(((MyViewHolder)holder).imgv_pic);
                    ((MyViewHolder)holder).imgv_pic.setImageResource(R.color.placeholder_picture);
                    ((MyViewHolder)holder).imgv_pic.setOnClickListener(null);
                    break;
                }
                // Picasso loads in the background and sets the picture when it is ready; a new
                // load into the same ImageView replaces the earlier request for it.
                Picasso.get()
                        .load(object.getData())
                        .into(((MyViewHolder)holder).imgv_pic);
                ((MyViewHolder)holder).imgv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // The tapped picture's address goes as "url" and arrlistCE as "mylist",
                        // where the ArrayList travels as a serializable extra.
                        Intent i = new Intent(context, ViewImageNewActivity.class);
                        i.putExtra("url",object.getData());
                        i.putExtra("mylist",arrlistCE);
                        context.startActivity(i);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount()
    {
        // One row per model entry; an empty list shows no rows.
        return modelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the public type field: 0 is a PDF row, 1 a picture row, and any other value maps
        // to -1.
        int type = modelList.get(position).type;
        if (type == 0 || type == 1) {
            return type;
        }
        return -1;
    }

}
