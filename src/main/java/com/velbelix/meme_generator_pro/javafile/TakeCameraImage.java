/*
 * Launches the device camera app so that it saves a photo straight into a file in this app's
 * folder. openCamera builds a time-stamped file name inside the folder chosen by
 * appFolderCheckAndCreate. It stores that path and clears the gallery flag in static fields of
 * HomeActivity, then starts the capture intent from the wrapped activity. The result comes back to
 * that activity under HomeActivity.RESULT_LOAD_IMAGE.
 */
package com.velbelix.meme_generator_pro.javafile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.velbelix.meme_generator_pro.meme.maker.HomeActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TakeCameraImage {
    Activity mActivity;

    public TakeCameraImage(Activity activity) {
        this.mActivity = activity;
    }


    public void openCamera() {
        // Both statics are written before the intent starts, so they already describe this capture
        // when the result comes back.
        HomeActivity.gallery = false;
        // define the file-name to save photo taken by Camera activity
        File file = new File(appFolderCheckAndCreate(), "img" + getTimeStamp() + ".jpg");
        Uri outputFileUri = Uri.fromFile(file);
        HomeActivity.cameraImagePath = file.getAbsolutePath();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to this file, which is why its path
        // is kept above.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        intent.putExtra("return-data", true);
        mActivity.startActivityForResult(intent, HomeActivity.RESULT_LOAD_IMAGE);
    }

    /**
     * Uses mounted external storage if possible, otherwise the data directory. Returns
     * "" when the chosen directory is not writable.
     */
    private String appFolderCheckAndCreate() {
        String appFolderPath = "";
        File storageDirectory;

        boolean externalStorageMounted = android.os.Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED);
        // Both branches use the same folder name; only the base directory differs.
        if (externalStorageMounted) {
            storageDirectory = android.os.Environment.getExternalStorageDirectory();
            if (storageDirectory.canWrite()) {
                appFolderPath = storageDirectory.getAbsolutePath() + "/meme_generator_pro";
                File dir = new File(appFolderPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
        } else {
            storageDirectory = android.os.Environment.getDataDirectory();
            if (storageDirectory.canWrite()) {
                appFolderPath = storageDirectory.getAbsolutePath() + "/meme_generator_pro";
                File dir = new File(appFolderPath);
                if (!dir.exists()) {
                    dir.mkdirs();

                }
            }
        }

        return appFolderPath;
    }

    private String getTimeStamp() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(new Date().getTime());

        // Only the time of day goes into the name; for example, 14:05:09.123 gives
        // img14_05_09_123.jpg.
        SimpleDateFormat format = new SimpleDateFormat("HH_mm_ss_SSS");

        return format.format(c.getTime());
    }
}
