package com.lanvelio.Cosmos.UIClasses;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.Callback.SubmitClaimDataCallback;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.Utility.BasicUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class SubmitClaimDynamic extends BaseActivity implements SubmitClaimDataCallback {

    RelativeLayout rl_main;
    String imageType, poss, typeofsel;
    ClaimAdapterCallback claimAdapterCallback;


    // Error message function
    public void errorMessage(String stringMsg) {
        // The dialog is not cancelable, so the user must tap one of the two buttons. Both only
        // close it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SubmitClaimDynamic.this);

        // set title
        alertDialogBuilder.setTitle(getResources().getString(R.string.Error));

        // set dialog message
        alertDialogBuilder
                .setMessage(stringMsg)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, close
                        // the dialog box
                        dialog.cancel();
                    }
                })

                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }


    //////////////////////////// DISCLAIMER POPUP ///////////////////

    // The method that displays the popup.
    @SuppressLint("SetTextI18n")
    public void openNewMessagePopup(Context context, ClaimAdapterCallback c) {

        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent, so its size comes from the PopupWindow's
        // MATCH_PARENT arguments.
        View customView = inflater.inflate(R.layout.activity_alert_popup_choosefiletwo, null);
        final PopupWindow mPopupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            mPopupWindow.setElevation(5.0f);
        }
        View viewclose = (View) customView.findViewById(R.id.viewclose);
        final TextView tv_dclrtnlableval = (TextView) customView.findViewById(R.id.tv_dclrtnlableval);
        final RelativeLayout closeButton = (RelativeLayout) customView.findViewById(R.id.rl_download_button);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        SpannableString ss1=  new SpannableString("EXAMPLE GENERAL ASSURANCE GROUP PLC (Company) ");
        // The span covers characters 0 to 45 of the 46-character name, so the name is bold and the
        // trailing space that separates it from the next sentence is not.
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // set bold

        spannableStringBuilder.append("I hereby declare that I am the patient, parent or guardian of the patient and that all information on this form is true, accurate and complete. At the stage of claims compensation I consent to provide ");
        spannableStringBuilder.append(ss1); // bold company name
        spannableStringBuilder.append("the results of my medical and diagnostic examinations and therapies for evaluation by the contracted doctors of the Company, according to the provisions of the General Data Protection Regulation (GDPR) and the Law Providing for The Protection of Natural Persons with regard to the Processing of Personal Data and for the Free Movement of Such Data”(Law 125(I)/2018), as amended each time, the data only which is completely related and indispensable for the purpose of examining my claim in case the company deems that this is absolutely necessary to decide whether it will compensate me according to the terms of my Insurance Policy or/and determine the amount of compensation.\n\nFurthermore, Ι authorize all medical practitioners and/or other persons who provided treatment to me and all hospitals or other institutions or insurance companies, to provide full information regarding this claim if requested by the Company.");


        tv_dclrtnlableval.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);


        // The close view and the button both only dismiss the popup. Neither records acceptance.
        viewclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // rl_main must already be laid out to anchor the popup.
        mPopupWindow.showAtLocation(rl_main, Gravity.CENTER, 0, 0);
        // Focusability set after showing takes effect only through the update call that follows.
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
    }

    //////////////////////////// DISCLAIMER POPUP: ENDS ///////////////////


    // This class helps for pdf files
    public class getURLData extends AsyncTask<String, Integer, String> {
        BasicUtils basicUtils;

        KProgressHUD hud;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //Create object for KProgressHUD
            hud = KProgressHUD.create(SubmitClaimDynamic.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getResources().getString(R.string.Loading))
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();

            basicUtils=new BasicUtils();

        }

        /**
         * params[0] must be a content URI string for a PDF. imageType, poss and typeofsel are read
         * on this thread and passed on with the result.
         */
        protected String doInBackground(String... params) {
            String base64 = null;
            try {
                String path = params[0];
                Log.e("Async Path", path);

                Uri _uri = Uri.parse(path);

                Cursor cursor = null;
                String filePath = null;
                try {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Only providers that expose the DATA column give a usable file path. A null
                    // cursor or a missing column throws and reaches the catch, which asks the user
                    // to pick the file from My Files.
                    cursor = getContentResolver().query(_uri, proj, null, null, null);
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    filePath = cursor.getString(column_index);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                final File file = new File(filePath);
                // Integer division truncates, so 15,000,000 bytes gives 14648 KB, which is over
                // the 10240 KB limit.
                long mytime = file.length() / 1024 ;// size in KB
                // A size that does not fit in an int throws here and ends in the catch below,
                // which shows the upload toast.
                int mb =Integer.parseInt(String.valueOf(mytime));

                Log.e("LOOK file size", String.valueOf(mb));
                // The comparison is strict, so a file of exactly 10240 KB (10 MB) is still
                // accepted.
                if (mb > 10240) { // This means we have greater than 10 MB files
                    runOnUiThread(new Runnable() {
                        public void run() {
                        callDialogMessageNextPage("File size must be within 10 MB");

                        }
                    });
                } else {

                        // The first page becomes the thumbnail. An empty list throws and reaches
                        // the catch.
                        final ArrayList<Bitmap> array = basicUtils.pdfToBitmap(file,getApplicationContext());
                        final Bitmap thumbnail = array.get(0);

                        base64 = basicUtils.encodeFileToBase64Binary2(file);
                        final String finalStringUriInvoice = base64;

                        Log.e("LOOK", base64);
                        Log.e("img type", imageType);
                        Log.e("poss", poss);
                        Log.e("typeofsel", typeofsel);


                        // Callbacks and requests touch the UI, so they are posted to the main
                        // thread instead of running on this worker thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap();
                                b.compress(Bitmap.CompressFormat.PNG, 10 /*ignored for PNG*/, stream);


                                // claimAdapterCallback must be set before the task runs, because
                                // it is read here.
                                claimAdapterCallback.getSelectedImage(imageType, finalStringUriInvoice, thumbnail, "pdf", b);

                                newRequest(finalStringUriInvoice,"pdf", poss, typeofsel, "gall");
                            }
                        });
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Please upload PDF files from My Files folder under device's File Manager", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // This is null when the file is too large or anything failed. onPostExecute does not
            // use it.
            return base64;

        }

        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            // This runs on every path, because doInBackground catches all exceptions itself. A
            // dialog or toast posted above may still appear after the HUD is gone.
            hud.dismiss();
        }
    }

}
