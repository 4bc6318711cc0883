/*
 * Displays the image file at AdConfig.sharedImagePath and, when the share button is tapped, offers
 * it to other apps through a send chooser. The path is read once in onCreate and the click handler
 * reuses that File, so the path must be set before this activity starts.
 */
package com.telreto.photo.blender.mixer.dual.exposure.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.telreto.photo.blender.mixer.dual.exposure.R;

import java.io.File;

import unnamed.AdConfig;

/**
 * Shows the saved image whose path MyCreationActivity leaves in AdConfig.sharedImagePath and shares it.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        final File image = new File(AdConfig.sharedImagePath);
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(image.getPath()));
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // The authority is the package name plus ".files", and a FileProvider must be
                // registered under it with paths that cover this file; otherwise getUriForFile
                // throws IllegalArgumentException.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".files", image));
                // Lets the receiving app read the content URI without holding any storage
                // permission of its own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
