package de.minenor.picallycalendar.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class BitmapUtils {

    /**
     * Decodes twice. The first pass reads only the bounds, and the second loads pixels at the
     * computed sample size.
     */
    public static Bitmap decodeSampledBitmapFromFile(String photoPath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(photoPath, options);
    }

    /**
     * Returns a power of two. For example, 4000x3000 with a request of 1000x750 gives 4, which
     * decodes to 1000x750.
     */
    private static int calculateSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // If both requested sizes are zero, the loop runs until inSampleSize overflows to
            // zero. The division then throws, and the error is logged and rethrown.
            try {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while ((halfHeight / inSampleSize) >= reqHeight
                        && (halfWidth / inSampleSize) >= reqWidth) {
                    inSampleSize *= 2;
                }
            } catch (ArithmeticException e) {
                Log.e("BITMAP", String.valueOf(inSampleSize));
                throw e;
            }
        }

        return inSampleSize;
    }
}
