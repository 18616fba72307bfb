/*
 * Shows Model items as PDF rows (type 0) or picture rows (type 1), each fetched from the address
 * in the item's data. A PDF row downloads the file on a worker thread, then on the main thread
 * loads it into the viewer. It also makes a tap on the viewer open the address in another app. A
 * picture row loads through Picasso, and a tap starts ViewImageNewActivity with the address and
 * the list given to the constructor. getItemViewType, onCreateViewHolder and onBindViewHolder must
 * agree on the 0 and 1 codes for the holder casts to hold.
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

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class MedicalReportAdapterOne extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Model> modelList;
    Context context;
    /**
     * Handed unchanged to ViewImageNewActivity as the mylist extra each time a picture is tapped.
     */
    ArrayList<String> arrlistCE;

    public MedicalReportAdapterOne(ArrayList<Model> modelList, Context context,ArrayList<String> arrlistCE) {
        this.modelList=modelList;
        this.context=context;
        this.arrlistCE=arrlistCE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view types 0 and 1 get a holder. getItemViewType maps any other item type to -1,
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final Model object = modelList.get(i);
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
                            // IOException, so the catch below prints it and the row stays empty.
                            URL url = new URL(object.getData());
                            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                            int responseCode = urlConnection.getResponseCode();
                            // A status other than 200 posts nothing, so the row shows no PDF and
                            // ignores taps. For example, a 404 leaves the viewer blank.
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                final BufferedInputStream input = new BufferedInputStream(urlConnection.getInputStream());
                                mDesholder.itemView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDesholder.idPDFView.fromStream(input).load();
                                        // The tap handler is set together with the load, so only a
                                        // successfully downloaded row opens its address with
                                        // ACTION_VIEW.
                                        mDesholder.idPDFView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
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
                MyViewHolder mDesholder1 = (MyViewHolder) viewHolder;
                if (object.getData().equals("")) {
                    // An item without an address has no picture to load or open, and a reused row
                    // drops the one it showed.
                    Picasso.get().cancelRequest(mDesholder1.imgv_pic);
                    mDesholder1.imgv_pic.setImageResource(R.color.placeholder_picture);
                    mDesholder1.imgv_pic.setOnClickListener(null);
                    break;
                }
                // Picasso loads the picture asynchronously. A new request into the same ImageView
                // replaces the earlier one, so a reused row shows this item's picture.
                Picasso.get().load(object.getData()).into(mDesholder1.imgv_pic);

                mDesholder1.imgv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The viewer activity receives the tapped address under url and the whole
                        // list under mylist, as a Serializable ArrayList.
                        Intent intent=new Intent(context,ViewImageNewActivity.class);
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
    public int getItemViewType(int position) {
        // Reads the type field while onBindViewHolder switches on getType. A mismatch between the
        // two makes the holder cast there throw ClassCastException.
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
