package com.altelio.beefcake.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapSize {
    /**
     * Decodes the file scaled down toward width by height. Returns null on any decode failure,
     * including an unreadable file or running out of memory.
     */
    public static Bitmap decodeSampledBitmap(String path, float width, float height) {
        Bitmap bitmap = null;
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Reads only the dimensions into outWidth and outHeight; no pixels are allocated.
            BitmapFactory.decodeFile(path, options);
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, width, height);

            // Decode bitmap with inSampleSize set
            BitmapFactory.Options no = new BitmapFactory.Options();
            no.inJustDecodeBounds = false;
            no.inSampleSize = options.inSampleSize;
            no.inPreferredConfig = Bitmap.Config.ARGB_8888;
            no.inScaled = false;
            Bitmap sample = BitmapFactory.decodeFile(path, no);
            bitmap = Bitmap.createScaledBitmap(sample, sample.getWidth(), sample.getHeight(), true);

            System.out.println("Decoded Bitmap: Width " + bitmap.getWidth() + " Height = " + bitmap.getHeight() + " inSampleSize = " + options.inSampleSize);

        } catch (Exception e) {
            // Decoding failed; null is returned
        } catch (OutOfMemoryError e) {
            // Decoding failed; null is returned
        }
        return bitmap;
    }

    /**
     * Uses the rounded source-to-request ratio on the smaller axis, or 1 if the image already
     * fits. Example: 4000x3000 requested at 1000x1000 gives min(4, 3) = 3.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, float reqWidth, float reqHeight) {
        // Raw height and width of image
        final float height = options.outHeight;
        final float width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round(height / reqHeight);
            final int widthRatio = Math.round(width / reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = Math.max(1, heightRatio < widthRatio ? heightRatio : widthRatio);
        }

        return inSampleSize;
    }
}
