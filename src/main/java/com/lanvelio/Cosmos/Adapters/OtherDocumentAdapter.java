/*
 * Shows a list of Model items as either PDF rows or image rows, chosen by each model's type: 0 is
 * a PDF and 1 an image, and getData holds the address in both cases. getItemViewType passes the
 * type through, so onCreateViewHolder inflates the matching layout and onBindViewHolder casts the
 * holder to the matching class. PDF rows stream the file into a PDFView and open the address in an
 * outside viewer on tap. Image rows load through Picasso and open ViewImageNewActivity with the
 * address and the whole arrlistOD list.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.TypeModel.Model;
import com.lanvelio.Cosmos.UIClasses.ViewImageNewActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class OtherDocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Model> modelList;
    Context context;
    /**
     * The address list passed on to ViewImageNewActivity as mylist when an image is tapped; the
     * adapter does nothing else with it.
     */
    ArrayList<String> arrlistOD;

    /*viewType : 0 Textype vewholder or pdf
     * viewType : 1 imagetype viewholder
     * */

    public OtherDocumentAdapter(ArrayList<Model> modelList, Context context, ArrayList<String> arrlistOD) {
        this.modelList = modelList;
        this.context = context;
        this.arrlistOD = arrlistOD;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any viewType other than 0 or 1 (getItemViewType returns -1 for those) gets no layout and
        // a null holder.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mr_pdf, parent, false);
                return new OtherDocumentAdapter.TextTypeViewHolder(view);

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mr_images, parent, false);
                return new OtherDocumentAdapter.MyViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Model model = modelList.get(position);
        int type = model.getType();
        switch (type) {
            case 0:
                // The PDF is downloaded on a worker thread, as the main thread may not use the
                // network; the row is filled on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final BufferedInputStream bufferedInputStream;
                        try {
                            URL url = new URL(model.getData());
                            // A malformed address throws MalformedURLException, which is an
                            // IOException and is caught below. The row then stays empty and gets
                            // no tap listener.
                            final HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                            int code = urlConnection.getResponseCode();

                            // Only an HTTP 200 answer is streamed into the viewer. Any other code
                            // leaves the PDFView empty, but the row still gets the tap listener
                            // below.
                            if (code == HttpURLConnection.HTTP_OK) {
                                bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());
                                // post queues the load on the main thread, while this worker
                                // thread carries on to queue the tap listener.
                                holder.itemView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((TextTypeViewHolder) holder).idPDFView.fromStream(bufferedInputStream).load();
                                    }
                                });
                            }

                            holder.itemView.post(new Runnable() {
                                @Override
                                public void run() {
                                    ((TextTypeViewHolder) holder).idPDFView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // The tap hands the raw address to whatever app
                                            // handles ACTION_VIEW for it, not the stream that was
                                            // already downloaded.
                                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getData()));
                                            context.startActivity(i);

                                        }
                                    });
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case 1:
                // An empty string and the literal text "null" both count as no image, so the
                // placeholder shows and no click listener is set.
                if (!model.getData().equals("") && !model.getData().equals("null")) {
                    RequestCreator creator = Picasso.get().load(model.getData());
                    creator.into(((OtherDocumentAdapter.MyViewHolder) holder).imgv_pic);

                    ((OtherDocumentAdapter.MyViewHolder) holder).imgv_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ViewImageNewActivity.class);
                            // The tapped address goes as url and the whole arrlistOD goes as
                            // mylist.
                            intent.putExtra("url", model.getData());
                            intent.putExtra("mylist", arrlistOD);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    // A recycled row drops the picture and tap handler of the item it showed
                    // before.
                    Picasso.get().cancelRequest(((OtherDocumentAdapter.MyViewHolder) holder).imgv_pic);
                    ((OtherDocumentAdapter.MyViewHolder) holder).imgv_pic.setImageResource(R.color.placeholder_picture);
                    ((OtherDocumentAdapter.MyViewHolder) holder).imgv_pic.setOnClickListener(null);
                }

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
        // Types 0 and 1 pass through unchanged and anything else becomes -1, so view types always
        // match the holder classes cast in onBindViewHolder.
        int type = modelList.get(position).getType();
        switch (type) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return -1;
        }
    }


    /**
     * Holder for items_mr_pdf rows; onBindViewHolder uses only idPDFView, both to load the stream
     * and to take taps.
     */
    public class TextTypeViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_parenlay;
        PDFView idPDFView;


        public TextTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_parenlay = itemView.findViewById(R.id.rl_parenlay);
            idPDFView = itemView.findViewById(R.id.idPDFView);
        }
    }


    /**
     * Holder for items_mr_images rows; onBindViewHolder binds only imgv_pic, both for the Picasso
     * load and for the placeholder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgv_pic;
        SubsamplingScaleImageView imageView;
        RelativeLayout rl_parenlay;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgv_pic = itemView.findViewById(R.id.imgv_pic);
            imageView = itemView.findViewById(R.id.imageView);
            rl_parenlay = itemView.findViewById(R.id.rl_parenlay);
        }
    }

}
