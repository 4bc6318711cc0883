package com.telreto.photo.blender.mixer.dual.exposure.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.IOException;

import unnamed.AdConfig;

/**
 * The home screen's blend mode: takes the cropped image it is started with into
 * AdConfig.overlayBitmap and opens OverlayActivity in mode "1".
 */
public class BlendActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AdConfig.overlayBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), getIntent().getData());
            Intent intent = new Intent(this, OverlayActivity.class);
            intent.putExtra(AdConfig.modeExtraKey, "1");
            startActivity(intent);
        } catch (IOException e) {
            Toast.makeText(this, "Somthing Went Wrong Please Try Again!!!", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
