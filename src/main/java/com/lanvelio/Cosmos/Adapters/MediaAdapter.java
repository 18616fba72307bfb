/*
 * Shows Model items as rows of two kinds, each fetched from the address in the item's data. Type 0
 * rows show a PDF and type 1 rows show a picture that Picasso loads. getItemViewType turns the
 * item type into a view type, and onCreateViewHolder inflates the matching PDF or image layout.
 * onBindViewHolder then fills the row: it downloads a PDF on a worker thread and passes the open
 * stream back to the row through View.post. Any exception thrown while binding is caught and
 * logged rather than passed up to RecyclerView.
 */
package com.lanvelio.Cosmos.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.TypeModel.Model;
import com.github.barteksc.pdfviewer.PDFView;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Model> modelList;
    Context context;
    SharedPrefLanguage sharedPrefLanguage;
    ArrayList<String> arrlistCE;
    JSONArray jsonArray;
    SharedPrefResponses sharedPrefResponses;
    int pos = 0;
    TinyDB tinyDB;

    public MediaAdapter(ArrayList<Model> modelList, Context context, int pos) {
        this.modelList = modelList;
        this.context = context;
        // Set from the constructor. onBindViewHolder's own pos parameter hides this field, so
        // binding always indexes by the adapter position.
        this.pos = pos;
        sharedPrefLanguage = new SharedPrefLanguage();
        sharedPrefResponses = new SharedPrefResponses();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view types 0 and 1 get a holder. getItemViewType turns any other item type into -1,
        // which falls through to the null return.
        switch (viewType) {
            case 0:
                View vv = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mr_pdf, parent, false);
                return new TextTypeViewHolder(vv);
            case 1:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_mr_images, parent, false);
                return new MyViewHolder(v);
        }

        return null;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgv_pic;
        RelativeLayout rl_parenlay;
        SubsamplingScaleImageView imageView;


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


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
        try {
            Model object = modelList.get(pos);
            // Keeps this holder out of the recycle pool, so the view that the download thread
            // posts into later still belongs to this item and not to one scrolled in since.
            viewHolder.setIsRecyclable(false);
            switch (object.getType()) {
                case 0:
                    final TextTypeViewHolder mDesholder = (TextTypeViewHolder) viewHolder;
                    // The PDF is downloaded on a worker thread, as the main thread may not use the
                    // network; the row is filled on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A malformed address throws MalformedURLException, which is an
                                // IOException, so it ends in the catch below and the row stays
                                // blank.
                                URL url = new URL(object.getData());
                                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                                int responseCode = urlConnection.getResponseCode();
                                // Only an HTTP 200 answer loads the PDF. Any other status, such as
                                // 404, leaves the viewer empty and shows no error.
                                if (responseCode == HttpURLConnection.HTTP_OK) {
                                    final BufferedInputStream input = new BufferedInputStream(urlConnection.getInputStream());
                                    // The stream opened on this thread is read by the viewer only
                                    // when the posted load task runs.
                                    mDesholder.itemView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mDesholder.idPDFView.fromStream(input).load();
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
                    // An empty string and the literal text null both skip loading, so such a row
                    // keeps whatever its layout shows.
                    if (!object.getData().equals("") && !object.getData().equals("null")) {
                        MyViewHolder imageHolder = (MyViewHolder) viewHolder;
                        Picasso.get().load(object.getData()).into(imageHolder.imgv_pic);

                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("err Adapter del", e.getMessage());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type field directly, while onBindViewHolder switches on getType. The two must
        // agree for the holder casts there to succeed.
        switch (modelList.get(position).type) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return -1;

        }
    }

    // Return the size of your itemsData (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return modelList.size();
    }
}
