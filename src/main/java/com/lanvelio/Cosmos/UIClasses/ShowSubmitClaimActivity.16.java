package com.lanvelio.Cosmos.UIClasses;
import android.graphics.Color;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.example.myloadingbutton.MyLoadingButton;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefLanguage;
import com.google.android.material.snackbar.Snackbar;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Popup that offers an image download, and the download of an image from a URL.
public class ShowSubmitClaimActivity extends BaseActivity {
    RelativeLayout rl_main;

    /**
     * Only the French flag starts a download of path. The other controls just close the popup.
     */
    public void openPopUpImageDownload(final RelativeLayout vw, final String path) {
        final String[] imagePath = {""};

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its size comes only from the MATCH_PARENT
        // values given to the PopupWindow.
        View customView = inflater.inflate(R.layout.pop_up_imageaction, null);
        final PopupWindow mPopupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // setElevation exists only from API 21, so calling it on older devices would fail.
        if (Build.VERSION.SDK_INT >= 21) {
            mPopupWindow.setElevation(5.0f);
        }
        final ImageView closeButton = customView.findViewById(R.id.imgv_close);
        final ImageView englishflag = customView.findViewById(R.id.english);
        final ImageView frenchflag = customView.findViewById(R.id.french);

        final MyLoadingButton btn_download = customView.findViewById(R.id.bttn_selectflag);

        final RelativeLayout rl_english_border = customView.findViewById(R.id.rl_border_english);
        final RelativeLayout rl_french_border = customView.findViewById(R.id.rl_border_french);
        final TextView tv_english = customView.findViewById(R.id.tv_english);
        final TextView tv_french = customView.findViewById(R.id.tv_french);

        btn_download.setButtonLabel(getResources().getString(R.string.Ok));

        SharedPrefLanguage sharedPrefLanguage = new SharedPrefLanguage();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss the popup window
                mPopupWindow.dismiss();
            }
        });

        englishflag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss the popup window
                tv_english.setTextColor(Color.parseColor("#0299e9"));
                tv_french.setTextColor(Color.parseColor("#d3d3d3"));
                mPopupWindow.dismiss();
            }
        });


        frenchflag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_french.setTextColor(Color.parseColor("#0299e9"));
                tv_english.setTextColor(Color.parseColor("#d3d3d3"));
                // The download runs on the calling thread, so the popup is dismissed only after it
                // returns.
                DownloadImageFromPath(path);
                mPopupWindow.dismiss();

            }
        });

        btn_download.setMyButtonClickListener(new MyLoadingButton.MyLoadingButtonClick() {
            @Override
            public void onMyLoadingButtonClick() {
                mPopupWindow.dismiss();

            }
        });


        // vw supplies only the window token. The popup is centred in that window with no offset.
        mPopupWindow.showAtLocation(vw, Gravity.CENTER, 0, 0);

    }

    public void DownloadImageFromPath(String path){
        // Without this permissive policy, a network call on the main thread throws
        // NetworkOnMainThreadException. The policy stays in force on this thread after the method
        // returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        InputStream in =null;

        URL url;
        try {
            url = new URL(path);

            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            // Only HTTP 200 counts as completed. Any other status shows no message.
            if(httpURLConnection.getResponseCode() == 200){
                in = httpURLConnection.getInputStream();
                  in.close();
                Snackbar snackbar_fail = Snackbar.make(rl_main, getResources().getString(R.string.completed), Snackbar.LENGTH_LONG);
                snackbar_fail.show();
            }

        } catch (Exception e) {
            // Every failure, such as a malformed URL or an I/O error, is only logged, and the user
            // sees nothing.
            Log.e("Exception",  e.toString());
        }
    }


}
