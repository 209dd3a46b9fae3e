// Small replacement for the cropper's screen (not served here): crops the source image, centred,
// to the asked aspect ratio, writes it as a JPEG into the app's cache and returns its Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        int aspectRatioX = intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 1);
        int aspectRatioY = intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 1);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // The largest centred rectangle of the asked ratio that fits in the image.
            int width = bitmap.getWidth();
            int height = width * aspectRatioY / aspectRatioX;
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = height * aspectRatioX / aspectRatioY;
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, width, height);
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
