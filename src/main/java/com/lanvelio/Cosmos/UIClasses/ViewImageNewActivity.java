/*
 * Shows a swipeable pager of image URLs handed over in the launching intent, opened at the URL
 * that was tapped, and lets the user save the image on screen to external storage. onCreate wires
 * every view and asks up front for storage, location and phone permissions. It routes both the
 * back arrow and the system back key to one of two screens, chosen by the stored "page" value. The
 * download button checks the two storage permissions again; when both are granted it starts a
 * timed progress notification and hands the current page's URL to a Downloading task, which queues
 * it with the system DownloadManager. A language popup stores the chosen flag and language and
 * relabels the download text in place.
 */
package com.lanvelio.Cosmos.UIClasses;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.viewpager.widget.ViewPager;

import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.Adapters.ImageAdapter;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ViewImageNewActivity extends Activity {
    ViewPager viewPager;
    ArrayList<String> arrayList;
    /**
     * Index of the tapped URL inside arrayList, worked out once in onCreate and used only as the
     * pager's starting page.
     */
    int pos;
    ImageView imgv_flag, imgv_back;
    RelativeLayout rl_download_button, rl_main;
    TextView tv_download;

    /**
     * Rebuilt on every download click; the progress thread works on its own final copy, so a later
     * click replacing this field does not disturb a notification already running.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;


    TinyDB tinyDB;
    String page;

    SharedPrefLanguage sharedPrefLanguage;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiity_view_image);
        viewPager = (ViewPager) findViewById(R.id.viewPage);
        rl_download_button = (RelativeLayout) findViewById(R.id.rl_download_button);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        imgv_flag = (ImageView) findViewById(R.id.imgv_flag);
        imgv_back = (ImageView) findViewById(R.id.imgv_back);
        tv_download = (TextView) findViewById(R.id.tv_download);

        ImageView iv = (ImageView) findViewById(R.id.expa_logo);

        // Tapping the logo opens MainActivity and finishes this screen so it does not stay on the
        // back stack.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ViewImageNewActivity.this, MainActivity.class));
                finish();
            }
        });

        tinyDB = new TinyDB(getApplicationContext());

        sharedPrefLanguage= new SharedPrefLanguage();

        arrayList = new ArrayList<String>();

        // Read once here; both back handlers compare it with "claim", and every other value,
        // including any unexpected one, leads to the combined request screen.
        page = tinyDB.getString("page");


        // Only "FR" picks the French flag; "UK" and any other stored value both end on the English
        // flag.
        if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }
        else if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
            imgv_flag.setImageResource(R.mipmap.frenchflag);
        }
        else {
            imgv_flag.setImageResource(R.mipmap.anglo_flag);
        }

        // The request is asynchronous, so the pager below is built at once without waiting for the
        // user's answer.
        askForPermissions();

        final String imageUrl = getIntent().getStringExtra("url");
        // The intent must carry the list under "mylist"; without it arrayList is null and the
        // indexOf call below throws.
        arrayList = (ArrayList<String>) getIntent().getSerializableExtra("mylist");

        // indexOf gives the first index whose string equals the url extra; if the url is not in
        // the list, pos is -1 and that value goes to both the adapter and the pager.
        pos = arrayList.indexOf(imageUrl);
        ImageAdapter adapter = new ImageAdapter(this, arrayList, pos);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(pos);


        rl_download_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permissions are checked again at click time because the request made in onCreate
                // may have been denied or revoked since.
                int permissionCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                int permissionCheck1 = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheck1 == PackageManager.PERMISSION_GRANTED) {
                        // The notification runs on its own timer, apart from the download: it
                        // reaches the completed text after its five timed steps whatever the
                        // DownloadManager job does.
                        DownloadImageFromPath();

                        // The pager's current item is used rather than pos, so the image the user
                        // swiped to is the one saved.
                        int position = viewPager.getCurrentItem();
                        String imageurl = arrayList.get(position);
                        new Downloading().execute(imageurl);

                } else {
                    Snackbar.make(view, getResources().getString(R.string.grantpermission), 3000).show();
                    // Request code 1 has no case in onRequestPermissionsResult, so the answer to
                    // this request triggers nothing; the user has to tap the button again after
                    // granting.
                    ActivityCompat.requestPermissions(ViewImageNewActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        });

        imgv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page.equals("claim")) {
                    Intent intent = new Intent(ViewImageNewActivity.this, ClaimDetailsActivityNew.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(ViewImageNewActivity.this, ShowRequestGoPActivityCombinedNew.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // While the flag is hidden it cannot be tapped, so the popup listener set below is reached
        // only if the view is shown again.
        imgv_flag.setVisibility(View.GONE);

        imgv_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDefaultLanguagePopup();
            }
        });

    }

    /**
     * Sets up a silent, low-importance channel on Android 8.0 and later, builds a notification
     * whose tap opens the system Downloads screen, and starts a thread that moves its bar through
     * 0, 25, 50, 75 and 100 percent, one second apart, before switching to the completed text. An
     * exception thrown while setting up is caught and dropped, so no notification appears and the
     * caller carries on.
     */
    public void DownloadImageFromPath() {
        try {
            String NOTIFICATION_CHANNEL_ID = "id";
            mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "an", importance);

                notificationChannel.setDescription("no sound");
                notificationChannel.setSound(null, null);
                notificationChannel.enableLights(false);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.enableVibration(false);
                mNotifyManager.createNotificationChannel(notificationChannel);
            }

            final Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);


            // Request code 0 and no flags; the intent only opens the system list of downloads, not
            // the saved file.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

            mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            mBuilder.setContentTitle(getResources().getString(R.string.FileDownload))
                    .setContentText(getResources().getString(R.string.Downloadinprogress)).setSmallIcon(R
                            .drawable.ic_blackdownload);
            mBuilder.setContentIntent(pendingIntent);
            // The anonymous Runnable needs final locals; this copy pins the thread to the builder
            // made by this click.
            final NotificationCompat.Builder builder = mBuilder;
            // Post-increment hands out ids in sequence, so the first click uses 1, the next 2, and
            // so on, and each download gets its own notification.
            final int notifyId = id++;


            // Show a simulated progress in a background thread
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // incr runs 0, 25, 50, 75, 100: five updates with a one-second sleep
                            // after each, about five seconds in all.
                            int incr;
                            // Advance the progress in steps of 25
                            for (incr = 0; incr <= 100; incr += 25) {
                                // Sets the progress bar to calculated percentage
                                builder.setProgress(100, incr, false);
                                // Displays the progress bar for the first time.
                                mNotifyManager.notify(notifyId, builder.build());
                                try {
                                    // Sleep for 1 second
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    // An interrupt is only logged; the loop keeps going and still
                                    // reaches 100.
                                    Log.d("TAG", "sleep failure");
                                }
                            }
                            // When the loop is finished, updates the notification
                            builder.setContentText(getResources().getString(R.string.Downloadcompleted)).setProgress(0, 0, false);
                            // setProgress(0, 0, false) just before this call removes the bar,
                            // leaving only the completed text under the same id.
                            mNotifyManager.notify(notifyId, builder.build());
                        }
                    }
            ).start();


        } catch (Exception e) {

        }
    }

    /**
     * Next notification id. Each download takes its own, so a second download started within those
     * five seconds drives a separate notification.
     */
    int id = 1;

    // -------------------------------------------- permission----------------------------------
    private ArrayList<String> permissionsToRequest;
    /**
     * Filled in onRequestPermissionsResult and not cleared there, so it keeps every rejection seen
     * since this activity was created.
     */
    private ArrayList<String> permissionsRejected = new ArrayList<>();
    /**
     * askForPermissions appends to this list on each call; onCreate calls it once.
     */
    private ArrayList<String> permissions = new ArrayList<>();
    /**
     * Request code for the batch request, and the only code onRequestPermissionsResult acts on.
     */
    private final static int ALL_PERMISSIONS_RESULT = 101;

    /**
     * Only the permissions not yet granted are requested, all in one system request, on API 23 and
     * later, and only when at least one is missing; below 23 nothing is asked.
     */
    private void askForPermissions() {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.CALL_PHONE);
        permissionsToRequest = findUngrantedPermissions(permissions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(
                        new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
    }


    /**
     * Returns a new list in the same order as wanted, holding each entry hasPermission reports as
     * not granted; an empty list gives an empty result.
     */
    private ArrayList<String> findUngrantedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<String>();
        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * Below API 23 every permission counts as granted. hasRuntimePermissions (> 22) and the M
     * check (>= 23) are the same condition.
     */
    private boolean hasPermission(String permission) {
        // Both checks pass only from API 23 up, so the inner test is always true when reached.
        if (hasRuntimePermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    private boolean hasRuntimePermissions() {
        // LOLLIPOP_MR1 is API 22, so this is true from API 23, where permissions are granted at
        // run time.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1, sent by the download button, matches no case and is ignored.
        switch (requestCode) {

            case ALL_PERMISSIONS_RESULT:
                // Rejections come from querying each permission again rather than reading
                // grantResults; for example, if both storage permissions are granted and
                // CALL_PHONE is denied, only CALL_PHONE is added.
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }
                if (permissionsRejected.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Only the first rejected permission's rationale flag decides; when it is
                    // false, as after the user chose not to be asked again, no dialog shows and
                    // nothing more happens.
                    if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                        showMessageOKCancel(getResources().getString(R.string.permssn),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // OK asks again for every rejected permission with the
                                            // same code, so this handler runs again and the cycle
                                            // can repeat.
                                            requestPermissions(permissionsRejected.toArray(
                                                    new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                        }
                                    }
                                });
                        return;
                    }

                }

                break;
        }

    }


    /**
     * Cancel has no listener, so it only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.Ok), okListener)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .create()
                .show();
    }
    @Override
    public void onBackPressed() {
        // The default handler already finishes this activity; the screen started below takes its
        // place, and the later finish asks for the same thing again.
        super.onBackPressed();

        if (page.equals("claim")) {
            Intent intent = new Intent(ViewImageNewActivity.this, ClaimDetailsActivityNew.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(ViewImageNewActivity.this, ShowRequestGoPActivityCombinedNew.class);
            startActivity(intent);
            finish();
        }
    }



    /**
     * The transfer itself is done by the system DownloadManager, so doInBackground returns as soon
     * as the request is queued, not when the file arrives.
     */
    public class Downloading extends AsyncTask<String, Integer, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... aurl) {
            // The folder under the external storage root is created before queuing; the returned
            // path is built from it.
            File destinationFolder = new File(Environment.getExternalStorageDirectory() + "/expaTPA");
            if (!destinationFolder.exists()) {

                destinationFolder.mkdirs();
            }
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            Uri Download_Uri = Uri.parse(aurl[0]);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            // Name from the current time as month, day, four-digit year, hours, minutes and
            // seconds, so two saves within the same second get the same file name.
            String date = new SimpleDateFormat("MMddyyyyHHmmss").format(new Date());
            try {
                // Wi-Fi and mobile data are allowed, roaming is not; the target is a folder at the
                // top of the public external storage.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                        .setAllowedOverRoaming(false)
                        .setTitle("Downloading")
                        .setDestinationInExternalPublicDir("/expaTPA", date + ".jpg");
                downloadManager.enqueue(request);

            } catch (Exception e) {
                // If configuring or queuing throws, the same request is pointed at the public
                // Pictures directory under the same name; an exception in this block is not caught
                // and ends the task.
                e.printStackTrace();
                // Fall back to the public pictures directory
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                        .setAllowedOverRoaming(false)
                        .setTitle("Downloading")
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, date + ".jpg");
                downloadManager.enqueue(request);
            }

            // onPostExecute receives this path but does not use it.
            return destinationFolder.getAbsolutePath() + File.separator + date + ".jpg";
        }

        @Override
        public void onPostExecute(String path) {
            super.onPostExecute(path);
            // Shown once the request is queued, not when the download finishes.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.completed), Toast.LENGTH_SHORT).show();
        }
    }


    public void openDefaultLanguagePopup() {

        // A one-element array lets the anonymous listeners write the choice; it stays "" until a
        // flag is tapped.
        final String val[] = {""};

        LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.popup_flag, null);

        // The popup fills the screen; it is shown at the end, once all its listeners are set.
        final PopupWindow mPopupWindow = new PopupWindow(
                customView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );


        // Set an elevation value for popup window
        // Call requires API level 21
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mPopupWindow.setElevation(5.0f);
        }

        ImageView imgv_close = customView.findViewById(R.id.imgv_close);
        ImageView english = customView.findViewById(R.id.english);
        ImageView french = customView.findViewById(R.id.french);
        MyLoadingButton bttn_selectflag = customView.findViewById(R.id.bttn_selectflag);

        final RelativeLayout rl_border_english = customView.findViewById(R.id.rl_border_english);
        final RelativeLayout rl_border_french = customView.findViewById(R.id.rl_border_french);

        final TextView tv_english = customView.findViewById(R.id.tv_english);
        final TextView tv_french = customView.findViewById(R.id.tv_french);

        bttn_selectflag.setButtonLabel(getResources().getString(R.string.Ok));

        final SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();


        imgv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights English and greys out French; the flag tapped last decides val[0].
                rl_border_english.setBackgroundResource(R.drawable.blue_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.grey_rectangle_border);

                tv_english.setTextColor(Color.parseColor("#0299e9"));
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));
                val[0] = "UK";
            }
        });

        french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_border_english.setBackgroundResource(R.drawable.grey_rectangle_border);
                rl_border_french.setBackgroundResource(R.drawable.blue_rectangle_border);

                tv_french.setTextColor(Color.parseColor("#0299e9"));
                tv_english.setTextColor(Color.parseColor("#d3d3d3"));
                val[0] = "FR";
            }
        });

        bttn_selectflag.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                // With nothing chosen, the last branch only resets the button and the popup stays
                // open.
                if (val[0].equals("UK")) {
                    // Picking the language already stored just closes the popup; nothing is saved
                    // or changed.
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("UK")) {
                        mPopupWindow.dismiss();
                    } else {
                        // Stores the flag and the en-US language tag, then sets the default Locale
                        // and the app resources to "en", so strings looked up after this come in
                        // English.
                        sharedPrefLanguage.saveFlagName(getApplicationContext(), "UK");

                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "en-US");

                        imgv_flag.setImageResource(R.mipmap.anglo_flag);

                        Locale locale = new Locale("en");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getResources().updateConfiguration(config, null);


                        mPopupWindow.dismiss();

                        try {
                            // Views already on screen keep the text they were given, so the
                            // download label is set directly.
                            tv_download.setText("Download");

                        } catch (Exception e) {
                        }
                    }
                } else if (val[0].equals("FR")) {
                    if (sharedPrefLanguage.getFlagName(getApplicationContext()).equals("FR")) {
                        mPopupWindow.dismiss();
                    } else {
                        // Same steps as the English branch with the French flag, the fr-FR tag and
                        // the "fr" locale.
                        imgv_flag.setImageResource(R.mipmap.frenchflag);

                        sharedPrefLanguage.saveFlagName(getApplicationContext(), "FR");

                        sharedPrefLanguage.saveLanguageRequest(getApplicationContext(), "fr-FR");

                        Locale locale = new Locale("fr");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getResources().updateConfiguration(config, null);

                        mPopupWindow.dismiss();


                        try {
                            // The French label, with its accented letters written as Unicode
                            // escapes.
                            tv_download.setText("T\u00e9l\u00e9charger");

                        }catch (Exception e) {

                        }
                    }
                } else {
                    bttn_selectflag.showNormalButton();
                }
            }
        });

        // Centred over rl_main with no offset.
        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER,0,0);

    }

}
