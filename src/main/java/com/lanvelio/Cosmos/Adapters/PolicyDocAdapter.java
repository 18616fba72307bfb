/*
 * Shows policy documents in a RecyclerView and lets the user view or download each one.
 * onBindViewHolder picks an icon from the extension found in the URL, shows or hides the view
 * button to match, then wires two buttons. Viewing sends PDF, JPG and PNG links to the in-app
 * PDFViewer or PhotoViewer. Downloading an image starts a timed progress notification through
 * DownloadImageFromPath and queues the file with the system DownloadManager through the
 * Downloading task; any other file is handed to an outside app. The notification fields and the id
 * counter are shared by every row of one adapter.
 */
package com.lanvelio.Cosmos.Adapters;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.UIClasses.PDFViewer;
import com.lanvelio.Cosmos.UIClasses.PhotoViewer;
import com.lanvelio.Cosmos.ViewModel.PolicyDoc;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PolicyDocAdapter extends RecyclerView.Adapter<PolicyDocAdapter.MyViewHolder> {

    private List<PolicyDoc> policyDocList;
    Context context;
    SharedPrefResponses sharedPrefResponses;
    /**
     * Both notification fields are reassigned by each DownloadImageFromPath call, so they hold
     * only the latest download's state; each worker thread keeps its own builder.
     */
    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    /**
     * Next notification id. Each download takes its own, so a second download drives a separate
     * notification.
     */
    int id = 1;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_label, tv_url;
        Button bttn_view, bttn_download;
        ImageView imgvdoctype;
        RelativeLayout rl_en;

        public MyViewHolder(View view) {
            super(view);
            tv_label= view.findViewById(R.id.tv_label);
            tv_url= view.findViewById(R.id.tv_url);
            rl_en= view.findViewById(R.id.rl_en);
            // The view and download buttons use the layout ids bttn_eob and bttn_invoices.
            bttn_view= view.findViewById(R.id.bttn_eob);
            bttn_download= view.findViewById(R.id.bttn_invoices);
            imgvdoctype= view.findViewById(R.id.imgvdoctype);
        }
    }

    public PolicyDocAdapter(List<PolicyDoc> policyDocList, Context context) {
        this.policyDocList = policyDocList;
        this.context = context;
        sharedPrefResponses= new SharedPrefResponses();
    }

    @Override
    public PolicyDocAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items_all_policy_doc, parent, false);

        return new PolicyDocAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final PolicyDoc policyDoc = policyDocList.get(position);

        holder.tv_label.setText(policyDoc.getName());
        holder.tv_url.setText(policyDoc.getUrl());
        // The URL is bound but hidden; the click handlers read it from policyDoc, not from this
        // view.
        holder.tv_url.setVisibility(View.GONE);
        Log.e("url", policyDoc.getUrl());

        // These are substring tests anywhere in the URL, run in this order, so report.docx matches
        // because it contains .doc, and .xlsx matches .xls in the same way. Word and Excel files
        // get no view button because the view click only handles .pdf, .jpg and .png.
        if (policyDoc.getUrl().contains(".docx") || policyDoc.getUrl().contains(".doc")) {
            holder.bttn_view.setVisibility(View.GONE);

            holder.imgvdoctype.setBackgroundResource(R.mipmap.docic);
        }
        else if (policyDoc.getUrl().contains(".xlsx") || policyDoc.getUrl().contains(".xls")) {
            holder.bttn_view.setVisibility(View.GONE);

            holder.imgvdoctype.setBackgroundResource(R.mipmap.xlsic);
        }
        else {
            if (policyDoc.getUrl().contains(".pdf")) {
                holder.bttn_view.setVisibility(View.VISIBLE);

                holder.imgvdoctype.setBackgroundResource(R.mipmap.pdfic);
            } else {
                // Every other URL, including one with no extension, gets the image icon and a
                // visible view button.
                holder.bttn_view.setVisibility(View.VISIBLE);

                holder.imgvdoctype.setBackgroundResource(R.mipmap.imgic);
            }
        }

        holder.bttn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only .jpg, .jpeg and .png links take the notification and DownloadManager path;
                // the saved file always gets a .jpg name, even for a .png.
                if (policyDoc.getUrl().contains(".jpg")||policyDoc.getUrl().contains(".jpeg") ||policyDoc.getUrl().contains(".png")) {


                    // Both calls return at once: the notification runs on its own thread and the
                    // download runs on the AsyncTask, and nothing links the two.
                    DownloadImageFromPath();
                    new Downloading().execute(policyDoc.getUrl());
                } else {


                    // Any other type, such as a .doc or .xlsx link, goes to whichever installed
                    // app handles the URI.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(policyDoc.getUrl()));
                    context.startActivity(intent);


                }
            }
        });

        holder.bttn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only URLs containing https open in-app; an http link shows the "No pdf
                    // found" toast whatever its type.
                    if (policyDoc.getUrl().contains("https")) {

                        if (policyDoc.getUrl().contains(".pdf")) {
                            Intent intent = new Intent(context, PDFViewer.class);
                            // The viewers get the URL under "pdf" or "image", plus "page" set to
                            // "policy".
                            intent.putExtra("pdf", policyDoc.getUrl());
                            intent.putExtra("page", "policy");
                            context.startActivity(intent);

                        } else if (policyDoc.getUrl().contains(".jpg") || policyDoc.getUrl().contains(".png")) {

                            Intent intent = new Intent(context, PhotoViewer.class);
                            intent.putExtra("image", policyDoc.getUrl());
                            intent.putExtra("page", "policy");
                            context.startActivity(intent);



                        }
                    } else {
                        Toast.makeText(context, "No pdf found", Toast.LENGTH_LONG).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return policyDocList.size();
    }


    /**
     * Posts a download notification whose progress follows a timer, not the transfer. On a new
     * thread it steps through 0, 25, 50, 75 and 100 percent one second apart, about five seconds
     * in all, and then switches to the completed text. Each call takes a fresh notification id, so
     * two quick downloads show two notifications. An exception during setup is logged and no
     * thread starts.
     */
    public void DownloadImageFromPath()
    {
        try {
            mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Create a Notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android 8.0 and later a notification needs a channel. The id "id" must match
                // the one given to the builder below, and registering the same id again adds no
                // second channel.
                NotificationChannel notificationChannel = new NotificationChannel("id", "an", NotificationManager.IMPORTANCE_LOW);

                notificationChannel.setDescription("no sound");
                notificationChannel.setSound(null, null);
                notificationChannel.enableLights(false);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.enableVibration(false);
                mNotifyManager.createNotificationChannel(notificationChannel);
            }

            // Tapping the notification opens the system list of downloads.
            Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            mBuilder = new NotificationCompat.Builder(context, "id")
                    .setContentTitle(context.getResources().getString(R.string.FileDownload))
                    .setContentText(context.getResources().getString(R.string.Downloadinprogress))
                    .setSmallIcon(R.drawable.ic_blackdownload);
            mBuilder.setContentIntent(pendingIntent);
            // Copied into final locals because the thread outlives this call: a later call
            // replaces mBuilder and increments id, yet this thread keeps updating its own
            // notification.
            final NotificationCompat.Builder builder = mBuilder;
            final int notifyId = id++;

            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            int incr;
                            // Do the "lengthy" operation 5 times
                            for (incr = 0; incr <= 100; incr += 25) {
                                // Sets the progress indicator to a max value, the
                                // current completion percentage, and "determinate"
                                // state
                                builder.setProgress(100, incr, false);
                                // Displays the progress bar.
                                mNotifyManager.notify(notifyId, builder.build());
                                // Sleeps the thread, simulating an operation
                                // that takes time
                                try {
                                    // Sleep for 1 seconds
                                    Thread.sleep( 1 * 1000);
                                } catch (InterruptedException e) {
                                    // An interrupted sleep is only logged, and the loop moves on
                                    // to the next step.
                                    Log.d("TAG", "sleep failure");
                                }
                            }
                            // When the loop is finished, updates the notification
                            builder.setContentText(context.getResources().getString(R.string.Downloadcompleted))
                                    // Removes the progress bar
                                    .setProgress(0, 0, false);
                            // Posting again under the same id replaces the progress notification
                            // instead of adding one.
                            mNotifyManager.notify(notifyId, builder.build());
                        }
                    }
// Starts the thread by calling the run() method in its Runnable
            ).start();
        }
        catch (Exception e)
        {
            Log.e("msg err", e.getMessage());
        }
    }



    /**
     * Queues one image download with DownloadManager and shows a toast once it is queued;
     * params[0] must be the file URL.
     */
    public class Downloading extends AsyncTask<String, Integer, String>
    {
        @Override
        public void onPreExecute() {

            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params)
        {
            // Creates an expaTPA folder at the root of external storage if it is missing; the
            // download itself goes to the public Downloads folder, not here.
            File direct = new File(Environment.getExternalStorageDirectory() + "/expaTPA");

            if (!direct.exists()) {
                direct.mkdirs();
            }

            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            Uri downloadUri = Uri.parse(params[0]);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);

            // The file name is month, day, four-digit year, then 24-hour hour, minute and second,
            // so only two downloads in the same second give the same name.
            String format= new SimpleDateFormat("MMddyyyyHHmmss").format(new Date());
            // The download may use Wi-Fi or mobile data, but not while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle("Downloading")
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, format+".jpg");

            // enqueue returns as soon as the request is queued, so the task ends before the file
            // arrives.
            dm.enqueue(request);
            // The returned path points into the expaTPA folder; onPostExecute does not use it.
            return direct.getAbsolutePath()+File.separator+format+".jpg";

        }

        @Override
        public void onPostExecute(String result)
        {

            super.onPostExecute(result);

            // Runs on the main thread, and the completed text means the request was queued.
            Toast.makeText(context, context.getResources().getString(R.string.completed), Toast.LENGTH_SHORT).show();

        }
    }
}
