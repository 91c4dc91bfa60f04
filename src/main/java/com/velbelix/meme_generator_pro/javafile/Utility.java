/*
 * Decodes an image file into a bitmap reduced by a power-of-two sample size, so a thumbnail needs
 * far less memory than the full image.
 */
package com.velbelix.meme_generator_pro.javafile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Utility {

    //========================== Decode image to bitmap ======================================//
    public static Bitmap scaleImage(String filepath, float maxImgSize, Context mContext) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);

        int size = (int) maxImgSize;
        options.inSampleSize = calculateInSampleSize(options, size, size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filepath, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options bmpFac, int reqWidth, int reqHeight) {
        int height = bmpFac.outHeight;
        int width = bmpFac.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // For a 1000x800 image and a target of 100, the halves 500 and 400 pass at 1 and 2,
            // but 400/4 is 100, not above it, so 4 is returned.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
