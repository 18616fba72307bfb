/*
 * Shows a list of Model items as rows that hold either a PDF viewer or a picture, picked by each
 * item's type (0 for PDF, 1 for picture) through getItemViewType and onCreateViewHolder. For a PDF
 * row, onBindViewHolder downloads the document from the item's data address on a new thread and
 * hands the stream to the PDFView back on the main thread; tapping the viewer opens the address
 * with an ACTION_VIEW intent. For a picture row, Picasso loads the address and a tap opens
 * ViewImageNewActivity with that address and the arrlistCE list.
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

public class IbanOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Model> modelList;
    Context c;
    /**
     * Handed whole to the picture viewer on every picture tap, together with the tapped address.
     */
    ArrayList<String> arrlistCE;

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

    public class TextTypeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_parenlay;
        PDFView idPDFView;

        public TextTypeViewHolder(View view) {
            super(view);
            rl_parenlay = (RelativeLayout) view.findViewById(R.id.rl_parenlay);
            idPDFView = (PDFView) view.findViewById(R.id.idPDFView);
        }
    }

    public IbanOneAdapter(ArrayList<Model> modelList, Context c, ArrayList<String> arrlistCE) {

        this.modelList = modelList;
        this.c = c;
        this.arrlistCE = arrlistCE;
        }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, which maps the model type to 0, 1 or -1.
        switch (viewType) {
            // PDF document
            case 0: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.items_mr_pdf, parent, false);

                return new TextTypeViewHolder(itemView);
            }

            // image
            case 1: {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.items_mr_images, parent, false);

                return new MyViewHolder(itemView);
            }
        }
        // Reached for any other view type, such as -1 from getItemViewType.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the background thread and the click listeners below can read it after this
        // method returns.
        final Model object = modelList.get(position);
        switch (object.getType()) {
            case 0: {

                // The PDF is downloaded on a worker thread, as the main thread may not use the
                // network; the row is filled on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpURLConnection connection = null;
                        try {
                            // The item's data string is the download address; a malformed one
                            // throws MalformedURLException, an IOException, and ends in the catch
                            // below.
                            connection = (HttpURLConnection) new URL(object.getData()).openConnection();
                            final BufferedInputStream inputStream;
                            // Only a 200 response loads the viewer; any other code leaves the row
                            // as it was.
                            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                inputStream = new BufferedInputStream(connection.getInputStream());
                                // post queues the block on the main thread, where the PDFView may
                                // be touched, while the download itself stayed on the worker
                                // thread.
                                holder.itemView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((TextTypeViewHolder) holder).idPDFView.fromStream(inputStream).load();

                                        ((TextTypeViewHolder) holder).idPDFView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Opens the same address in whichever app handles
                                                // viewing it.
                                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(object.getData()));
                                                c.startActivity(i);
                                            }
                                        });
                                    }
                                });
                            }
                        } catch (IOException e) {
                            // A network failure is only logged, and the row keeps whatever it
                            // showed before.
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
            }
            case 1: {

                if (object.getData().equals("")) {
                    // An item without an address has no picture to load or open, and a reused row
                    // drops the one it showed.
                    Picasso.get().cancelRequest(((MyViewHolder) holder).imgv_pic);
                    ((MyViewHolder) holder).imgv_pic.setImageResource(R.color.placeholder_picture);
                    ((MyViewHolder) holder).imgv_pic.setOnClickListener(null);
                    break;
                }
                // Loading into a reused view makes Picasso drop its earlier request for that view,
                // so an old picture does not land in the new row.
                Picasso.get().load(object.getData()).into(((MyViewHolder) holder).imgv_pic);
                ((MyViewHolder) holder).imgv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The keys "url" and "mylist" are what the receiving activity is given;
                        // the tapped address and the whole list travel together.
                        Intent i = new Intent(c, ViewImageNewActivity.class);
                        i.putExtra("url", object.getData());
                        i.putExtra("mylist", arrlistCE);
                        c.startActivity(i);
                    }
                });
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = modelList.get(position).type;

        // Types 0 and 1 pass through unchanged; any other value becomes -1, for which
        // onCreateViewHolder has no layout.
        switch (type) {
            case 0:
                return 0;

            case 1:
                return 1;

            default:
                return -1;
        }
    }


}
