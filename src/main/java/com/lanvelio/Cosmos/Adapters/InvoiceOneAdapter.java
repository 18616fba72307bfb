/*
 * Shows attachments as rows, where each Model is either a PDF (type 0) or a picture (type 1) and
 * getData holds its URL string. getItemViewType maps the model type to a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder. PDFs are fetched over HTTP on a background thread and handed to a PDFView, while Picasso
 * loads pictures. Tapping a PDF opens its URL with ACTION_VIEW, and tapping a picture opens
 * ViewImageNewActivity with the URL and arrlistCE.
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class InvoiceOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Passed unchanged to ViewImageNewActivity as the "mylist" extra; the adapter itself never
     * reads it.
     */
    ArrayList<String> arrlistCE;


    /**
     * Holder for picture rows (view type 1). Only imgv_pic is used when binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgv_pic;
        SubsamplingScaleImageView imageView;
        RelativeLayout rl_parenlay;

        public MyViewHolder(View view) {
            super(view);
            imgv_pic = view.findViewById(R.id.imgv_pic);
            imageView = view.findViewById(R.id.imageView);
            rl_parenlay = view.findViewById(R.id.rl_parenlay);

        }
    }

    /**
     * Holder for PDF rows (view type 0). Its PDFView receives the downloaded stream.
     */
    public class TextTypeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_parenlay;
        PDFView idPDFView;

        public TextTypeViewHolder(View view) {
            super(view);
            rl_parenlay = view.findViewById(R.id.rl_parenlay);
            idPDFView = view.findViewById(R.id.idPDFView);
        }
    }

    private ArrayList<Model> modelList;

    public InvoiceOneAdapter(ArrayList<Model> modelList, Context context, ArrayList<String> arrlistCE) {
        this.modelList = modelList;
        this.context = context;
        this.arrlistCE = arrlistCE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // The view type comes from getItemViewType: 0 inflates the PDF layout and 1 the picture
        // layout. Any other value falls through to the null return.
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.items_mr_pdf, parent, false);

                return new TextTypeViewHolder(itemView);

            case 1:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.items_mr_images, parent, false);

                return new MyViewHolder(itemView);

            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Model object = modelList.get(position);
        // This switch reads the model's type again rather than checking the holder's class. The
        // casts below therefore hold only while getItemViewType returns the same number for that
        // position.
        switch (object.getType()) {
            case 0:

                // The PDF is downloaded on a worker thread, as the main thread may not use the
                // network; the row is filled on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An IOException from a malformed URL, the connection or the stream is
                            // printed, and the row stays as it was. A response other than HTTP 200
                            // also leaves the row untouched.
                            URL url = new URL(object.getData());

                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                final BufferedInputStream iStream = new BufferedInputStream(conn.getInputStream());
                                // post runs the block on the UI thread, where the PDFView may be
                                // touched. The still-open stream is passed to the viewer there.
                                holder.itemView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((TextTypeViewHolder) holder).idPDFView.fromStream(iStream).load();
                                        ((TextTypeViewHolder) holder).idPDFView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Hands the PDF URL to whichever installed app
                                                // handles ACTION_VIEW for it.
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(object.getData()));
                                                context.startActivity(intent);
                                            }
                                        });
                                    }
                                });
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
            case 1:
                if (object.getData().equals("")) {
                    // An item without an address has no picture to load or open, and a reused row
                    // drops the one it showed.
                    Picasso.get().cancelRequest(((MyViewHolder) holder).imgv_pic);
                    ((MyViewHolder) holder).imgv_pic.setImageResource(R.color.placeholder_picture);
                    ((MyViewHolder) holder).imgv_pic.setOnClickListener(null);
                    break;
                }
                // Picasso ties each request to its ImageView, so a later load into the same
                // recycled view replaces this one.
                Picasso.get().load(object.getData()).into(((MyViewHolder) holder).imgv_pic);
                ((MyViewHolder) holder).imgv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, ViewImageNewActivity.class);
                        // Sends the tapped picture's URL as "url" and the whole arrlistCE list as
                        // "mylist".
                        intent.putExtra("url", object.getData());
                        intent.putExtra("mylist", arrlistCE);
                        context.startActivity(intent);
                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Reads the type field directly. Types 0 and 1 pass through unchanged, and any other value
        // yields -1.
        switch (modelList.get(position).type) {
            case 0:
                return 0;
            case 1:
                return 1;
        }
        return -1;


    }
}
