/*
 * Shows the icon and title of the promoted app and sends the user to its link with one tap. The
 * button starts an ACTION_VIEW intent for AdConfig.selectedLink and then closes this screen.
 */
package com.telreto.photo.blender.mixer.dual.exposure.start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.telreto.photo.blender.mixer.dual.exposure.R;

import unnamed.AdConfig;

/**
 * Promotes one app chosen elsewhere, described by AdConfig.selectedLink, selectedImageUrl and
 * selectedTitle.
 */
public class DirectTOPlayStore extends Activity {

    private TextView titleText;
    private ImageView appIcon, storeButton;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_to_play_store);

        appIcon = findViewById(R.id.appicon);
        titleText = findViewById(R.id.title_text);
        storeButton = findViewById(R.id.download_button);
        storeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With no network or no link, the tap does nothing and shows no message.
                if (AdConfig.isNetworkAvailable(DirectTOPlayStore.this) && AdConfig.selectedLink != null) {
                    // An exception while parsing or starting the view intent is ignored, and this
                    // screen then stays open.
                    try {
                        Uri uri = Uri.parse(AdConfig.selectedLink);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {

                    }

                }
            }
        });

        // The title is set only alongside the image. With no image URL, the layout keeps its own
        // title and a toast appears.
        if (AdConfig.selectedImageUrl != null) {
            Picasso.with(this).load(AdConfig.selectedImageUrl).into(this.appIcon);
            this.titleText.setText(AdConfig.selectedTitle);
        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }

    }
}
