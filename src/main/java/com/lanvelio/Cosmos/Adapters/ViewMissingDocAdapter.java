/*
 * Displays a list of documents for viewing. Each Model is either a PDF (type 0) or an image (type
 * 1), and its getData value is the document URL. getItemViewType turns the model type into the
 * view type, onCreateViewHolder inflates the matching row, and onBindViewHolder fills it. A PDF is
 * fetched over HTTP on a worker thread and loaded into a PDFView; tapping it opens the URL in an
 * ACTION_VIEW intent. An image is loaded with Picasso; tapping it opens ViewImageNewActivity with
 * the URL and the arrlistCE list.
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

public class ViewMissingDocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Model> modelList;
    Context context;
    /**
     * Stored unchanged and only passed on, as the "mylist" extra, when an image is tapped.
     */
    ArrayList<String> arrlistCE;

    public ViewMissingDocAdapter(ArrayList<Model> modelList, Context context, ArrayList<String> arrlistCE) {
        this.modelList = modelList;
        this.context = context;
        this.arrlistCE = arrlistCE;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgv_pic;
        SubsamplingScaleImageView imageView;
        RelativeLayout rl_parenlay;

        public MyViewHolder(View view) {
            super(view);

            imgv_pic = (ImageView) view.findViewById(R.id.imgv_pic);
            imageView = (SubsamplingScaleImageView) view.findViewById(R.id.imageView);
            rl_parenlay = (RelativeLayout) view.findViewById(R.id.rl_parenlay);

        }
    }

    /**
     * Holder for PDF rows (view type 0), built from the items_mr_pdf layout.
     */
    public class TextTypeViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_parenlay;
        PDFView idPDFView;
        public TextTypeViewHolder(View view){
            super(view);
            rl_parenlay = (RelativeLayout) view.findViewById(R.id.rl_parenlay);
            idPDFView = (PDFView) view.findViewById(R.id.idPDFView);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the PDF layout and type 1 the image layout. The casts in onBindViewHolder
        // rely on this pairing.
        switch (viewType) {
            case 0:
                View v0 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.items_mr_pdf, parent, false);
                return new TextTypeViewHolder(v0);

            case 1:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.items_mr_images, parent, false);
                return new MyViewHolder(v1);
            default:
                return null;
        }


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The branch follows model.getType(), the same value getItemViewType reports, so each case
        // casts the holder to the class created for that type.
        final Model model = modelList.get(position);
        switch (model.getType()) {

            case 0:
                    // The PDF is downloaded on a worker thread, as the main thread may not use the
                    // network; the row is filled on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // getData is treated as a URL. A malformed one throws
                                // MalformedURLException, which is an IOException and is caught
                                // below.
                                URL url = new URL(model.getData());

                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                int response = connection.getResponseCode();
                                // Only an HTTP 200 answer loads the PDF. Any other status leaves
                                // the row blank with no tap handler.
                                if (response == HttpURLConnection.HTTP_OK) {

                                    final InputStream pdfStream = new BufferedInputStream(connection.getInputStream());
                                    // post runs the load on the UI thread, where views may be
                                    // touched; the stream was opened on the worker thread.
                                    holder.itemView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((TextTypeViewHolder) holder).idPDFView.fromStream(pdfStream).load();

                                            ((TextTypeViewHolder) holder).idPDFView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Opens the same PDF URL in whichever app handles
                                                    // ACTION_VIEW for it.
                                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getData()));
                                                    context.startActivity( browserIntent );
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
                // An empty string and the literal text "null" both mean there is no image, so
                // the placeholder shows and nothing is attached.
                if (!model.getData().equals("") && !model.getData().equals("null")) {
                    // Picasso fetches the image asynchronously and sets it on the ImageView when
                    // it arrives.
                    Picasso.get()
                            .load(model.getData())
                            .into(((ViewMissingDocAdapter.MyViewHolder) holder).imgv_pic);


                    ((MyViewHolder) holder).imgv_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ViewImageNewActivity.class);
                            intent.putExtra("url", model.getData());
                            // The whole arrlistCE list travels with the tapped URL, so the viewer
                            // receives both.
                            intent.putExtra("mylist", arrlistCE);
                            context.startActivity(intent);
                        }
                    });

                } else {
                    // A recycled row drops the picture and tap handler of the item it showed
                    // before.
                    Picasso.get().cancelRequest(((MyViewHolder) holder).imgv_pic);
                    ((MyViewHolder) holder).imgv_pic.setImageResource(R.color.placeholder_picture);
                    ((MyViewHolder) holder).imgv_pic.setOnClickListener(null);
                }
                break;
        }
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type field is read directly. 0 and 1 pass through unchanged, and any other value
        // maps to -1.
        switch (modelList.get(position).type) {
            case 0:
                return 0;
            case 1:
                return 1;

            default:
                return -1;
        }
    }
}
