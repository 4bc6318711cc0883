// Stand-in for the cropper's crop screen (not served under this name): no UI; it crops the image at the
// intent's data Uri as asked (centred square, PNG), writes it to a new file in the cache and returns its Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    public static final String EXTRA_SQUARE = "crop_square";
    public static final String EXTRA_PNG = "crop_png";
    public static final String EXTRA_RESULT_URI = "crop_result_uri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (intent.getBooleanExtra(EXTRA_SQUARE, false)) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                        (bitmap.getHeight() - side) / 2, side, side);
            }
            boolean png = intent.getBooleanExtra(EXTRA_PNG, false);
            File file = File.createTempFile("cropped", png ? ".png" : ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_URI, Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
