package com.lanvelio.Cosmos.UIClasses;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import com.lanvelio.Cosmos.BaseActivity;
import com.lanvelio.Cosmos.Callback.ClaimAdapterCallback;
import com.lanvelio.Cosmos.Callback.SubmitClaimDataCallback;
import com.lanvelio.Cosmos.MainActivity;
import com.lanvelio.Cosmos.R;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefHospitalDetails;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefMP;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefReason;
import com.lanvelio.Cosmos.Utility.BasicUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Screen that takes camera, gallery and document results for a claim, passes them to the adapter
 * callback and newRequest, and clears the stored claim entries on back.
 */
public class SubmitClaimDynamic extends BaseActivity implements SubmitClaimDataCallback {

    SharedPrefMP sharedPrefMP;
    SharedPrefReason sharedPrefReason;

    SharedPrefHospitalDetails sharedPrefHospitalDetails;

    String imageType;
    String poss, typeofsel;
    ClaimAdapterCallback claimAdapterCallback;
    private File output = null;



    public void errorMessage2(String msgStr) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setTitle("ExpaTPA");
        // Not cancelable, so the user can only close it with the OK button.
        // callDialogMessageNextPage, by contrast, can also be dismissed with back or an outside
        // tap.
        builder2.setMessage(msgStr)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder2.create();
        alert.show();
    }


    /**
     * Returns the encoded bytes as a stream, or null if closing the buffer throws, so callers must
     * check for null. Quality runs from 0 to 100.
     */
    public static ByteArrayInputStream compress(Bitmap image, Bitmap.CompressFormat type, int quality){
        ByteArrayOutputStream baos = null;
        try{
            baos = new ByteArrayOutputStream();
            image.compress(type, quality, baos);
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            baos.close();
            return isBm;
        }catch (IOException io){
            Log.e("data","compress",io);
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        try
        {

            // Installs an empty VM policy, which turns off every StrictMode VM check for the whole
            // process, not just this screen.
            StrictMode.VmPolicy vmPolicy=new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(vmPolicy);


            BasicUtils basicUtils = new BasicUtils();

            if (resultCode != RESULT_CANCELED) {

                // Request codes: 0 is the camera, which writes to the output file; 1 is a gallery
                // pick; 11 is a document pick. A cancelled result skips all three.
                if (requestCode == 0) {
                    if (resultCode == RESULT_OK) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // The camera returns nothing in data, so the image is read back from
                        // output, which must be set before the capture starts. A null output
                        // throws here and ends up in the outer catch.
                        Uri picUri = Uri.fromFile(output);
                        Bitmap bitt = MediaStore.Images.Media.getBitmap(this.getContentResolver(), picUri);
                        bitt.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
                        ByteArrayOutputStream bitmap2 = new ByteArrayOutputStream();
                        Bitmap bm = ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap();
                        // Android ignores the quality argument for PNG because PNG is lossless, so
                        // the 10 has no effect here.
                        bm.compress(Bitmap.CompressFormat.PNG, 10, bitmap2);
                        final String encodedImageCamera = basicUtils.encodeTobase64(bitt);
                        // claimAdapterCallback must be set before any result arrives, or this call
                        // throws and the result is lost in the outer catch.
                        claimAdapterCallback.getSelectedImage(imageType, encodedImageCamera, bitt, "camera", bm);
                        newRequest(encodedImageCamera, "jpg", poss, typeofsel, "cam");

                    }
                } else if (requestCode == 1) {
                    if (resultCode == RESULT_OK && data != null) {
                        Uri targetUri = data.getData();
                        File file = new File(targetUri.getPath());
                        String[] filePathColumn = { MediaStore.Images.Media.DATA };
                        Cursor cursor = getContentResolver().query(targetUri,
                                filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picUrl = cursor.getString(columnIndex);
                        cursor.close();
                        try {
                            // A null bitmap makes the next line throw a NullPointerException,
                            // which the IOException catch below does not handle; the outer catch
                            // does.
                            Bitmap bitt = getBitmapFromUri(targetUri);
                            ByteArrayOutputStream bitmapFullz = new ByteArrayOutputStream();
                            bitt.compress(Bitmap.CompressFormat.JPEG, 100, bitmapFullz);
                            // Integer division floors to whole megabytes, so 10.9 MB gives 10 and
                            // passes; only 11 MB (11,534,336 bytes) or more is rejected. The size
                            // measured is the JPEG re-encoded at quality 100, not the picked file.
                            final long l = bitmapFullz.toByteArray().length / 1024 / 1024;
                            if (l > 10) {
                                callDialogMessageNextPage("Max image file size is 10MB");
                            }else {
                                ByteArrayOutputStream bitmap2 = new ByteArrayOutputStream();
                                Bitmap bm = ((BitmapDrawable) getResources().getDrawable(R.drawable.b)).getBitmap();
                                bm.compress(Bitmap.CompressFormat.PNG, 10, bitmap2);
                                String imageFull = basicUtils.encodeTobase64(bitt);

                                claimAdapterCallback.getSelectedImage(imageType, imageFull, bitt, "gallery", bm);
                                newRequest(imageFull, "jpg", poss, typeofsel, "gall");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (requestCode == 11) {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            Uri uri = data.getData();
                            Log.e("path pdf",""+uri.toString());
                            String pdfpath1 = new getURLData().execute(uri.toString()).get();
                            Log.e("LOOK",pdfpath1);
                        }
                    }
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("error msg",e.getMessage());
        }
    }

    public Bitmap getResizedBitmap(Bitmap bm, int newSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float aspect = (float) width / (float) height;
        // Fits the image inside a 400x400 box and keeps its aspect ratio: 800x400 (aspect 2)
        // becomes 400x200, and 300x600 (aspect 0.5) becomes 200x400.
        int finalWidth =400;
        int finalHeight =400;
        if (aspect > 1)
            finalHeight = (int) ((float) finalWidth / aspect);
        else
            finalWidth = (int) ((float) finalHeight * aspect);

        bm = Bitmap.createScaledBitmap(bm, finalWidth, finalHeight, true);

        return bm;
    }


    public void callDialogMessageNextPage(String msgStr) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setMessage(msgStr);
        builder2.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder2.create();
        alert.show();
    }

    /**
     * Copies in to file in 1 KB chunks and closes both streams, including the caller's input.
     * Errors are printed, not thrown, so a partly written file can remain.
     */
    void writeFile(InputStream in, File file) {
        OutputStream out = null;

        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            // The loop stops on -1 at end of stream, and also on a read that returns 0.
            while((len=in.read(buf))>0){
                out.write(buf,0,len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Ensure that the streams are closed even if there's an exception.
            try {
                if ( out != null ) {
                    out.close();
                }

                in.close();
            }
            catch ( IOException e ) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Decodes straight from a file descriptor, so it works with content URIs that have no file
     * path. Returns null if the data is not a decodable image, and the descriptor is closed once
     * decoding ends.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        performTaskOnBackpress();
    }

    /**
     * Clears all ten slots, plus their IDs, in each of the three stores, so the next claim starts
     * empty. It then opens MainActivity and finishes this screen.
     */
    private void performTaskOnBackpress() {
        super.onBackPressed();
        sharedPrefMP.clearMP1(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP2(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP3(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP4(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP5(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP6(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP7(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP8(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP9(SubmitClaimDynamic.this);
        sharedPrefMP.clearMP10(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID1(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID2(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID3(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID4(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID5(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID6(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID7(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID8(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID9(SubmitClaimDynamic.this);
        sharedPrefMP.clearMPID10(SubmitClaimDynamic.this);
        sharedPrefReason.clearR1(getApplicationContext());
        sharedPrefReason.clearR2(getApplicationContext());
        sharedPrefReason.clearR3(getApplicationContext());
        sharedPrefReason.clearR4(getApplicationContext());
        sharedPrefReason.clearR5(getApplicationContext());
        sharedPrefReason.clearR6(getApplicationContext());
        sharedPrefReason.clearR7(getApplicationContext());
        sharedPrefReason.clearR8(getApplicationContext());
        sharedPrefReason.clearR9(getApplicationContext());
        sharedPrefReason.clearR10(getApplicationContext());
        sharedPrefReason.clearRID1(getApplicationContext());
        sharedPrefReason.clearRID2(getApplicationContext());
        sharedPrefReason.clearRID3(getApplicationContext());
        sharedPrefReason.clearRID4(getApplicationContext());
        sharedPrefReason.clearRID5(getApplicationContext());
        sharedPrefReason.clearRID6(getApplicationContext());
        sharedPrefReason.clearRID7(getApplicationContext());
        sharedPrefReason.clearRID8(getApplicationContext());
        sharedPrefReason.clearRID9(getApplicationContext());
        sharedPrefReason.clearRID10(getApplicationContext());

        sharedPrefHospitalDetails.clearHP1(getApplicationContext());
        sharedPrefHospitalDetails.clearHP2(getApplicationContext());
        sharedPrefHospitalDetails.clearHP3(getApplicationContext());
        sharedPrefHospitalDetails.clearHP4(getApplicationContext());
        sharedPrefHospitalDetails.clearHP5(getApplicationContext());
        sharedPrefHospitalDetails.clearHP6(getApplicationContext());
        sharedPrefHospitalDetails.clearHP7(getApplicationContext());
        sharedPrefHospitalDetails.clearHP8(getApplicationContext());
        sharedPrefHospitalDetails.clearHP9(getApplicationContext());
        sharedPrefHospitalDetails.clearHP10(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID1(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID2(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID3(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID4(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID5(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID6(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID7(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID8(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID9(getApplicationContext());
        sharedPrefHospitalDetails.clearHPID10(getApplicationContext());


        Intent go = new Intent(this, MainActivity.class);
        startActivity(go);
        finish();
    }

}
