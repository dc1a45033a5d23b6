/*
 * Reads a photo's EXIF orientation and redraws the bitmap through a Matrix that undoes it, so the
 * image shows upright. Each failure path (null bitmap, unreadable EXIF, normal or unknown
 * orientation, out of memory) returns the input bitmap unchanged.
 */
package com.altelio.beefcake.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class ExifUtil {
    /**
     * Turns the bitmap upright as the EXIF orientation of the file at path asks. The bitmap is
     * returned as it is when it is null, the file has no readable EXIF data or needs no turn.
     */
    public static Bitmap rotateBitmap(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Missing tags read as ORIENTATION_NORMAL, which falls to the default case below.
        int orientation;
        try {
            orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return bitmap;
        }

        Matrix matrix = new Matrix();
        // Mirrored orientations combine a rotation with a mirror. For example, TRANSPOSE first
        // rotates 90 degrees, then postScale flips the result horizontally.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            // Normal, undefined and any other value need no redraw, so no new bitmap is made.
            default:
                return bitmap;
        }

        try {
            // The final true filters the pixels while they are transformed.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The source is recycled only when a new bitmap came back, so the caller never
            // receives a recycled bitmap.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
    }
}
