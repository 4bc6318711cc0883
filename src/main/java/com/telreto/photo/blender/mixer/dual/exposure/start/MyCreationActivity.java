/*
 * Lists images saved under the folder named by R.string.folderName on external storage and shows
 * them in a grid in reverse name order, with a native banner ad. Tapping an image puts its path in
 * AdConfig.sharedImagePath and opens ShareActivity. It then shows the interstitial if loaded, sets
 * the interstitial up again and closes this screen. Back returns to Activity_Splash1 instead of
 * simply finishing.
 */
package com.telreto.photo.blender.mixer.dual.exposure.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.telreto.photo.blender.mixer.dual.exposure.R;

import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdConfig;
import unnamed.ImageListAdapter;

public class MyCreationActivity extends Activity {

    GridView gridView;
    ArrayList<String> imagePaths;
    LinearLayout adContainer;
    ImageListAdapter imageAdapter;
    NativeBannerAd bannerAd;

    /**
     * Collects full paths of image files in one folder relative to the external storage root. A
     * missing or unreadable folder makes listFiles return null, which yields an empty list.
     * Subfolders are logged but not searched.
     */
    private static ArrayList<String> listImages(String path) {
        ArrayList<String> allImagePaths = new ArrayList<String>();
        File sdcardPath = Environment.getExternalStorageDirectory();
        File[] imagefiles = new File(sdcardPath, "/" + path).listFiles();
        if (imagefiles != null) {
            // Saved names are their save time (yyyy_MM_dd_HH_mm_ss), so name order is oldest first.
            Arrays.sort(imagefiles);
            for (int j = 0; j < imagefiles.length; j++) {
                if (imagefiles[j].isFile()) {
                    System.out.println("File " + imagefiles[j].getName());
                    // The extension test is a case-sensitive substring check, so "a.jpg" passes
                    // and "a.JPG" does not.
                    if (imagefiles[j].getName().contains(".jpg") || imagefiles[j].getName().contains(".jpeg") || imagefiles[j].getName().contains(".png") || imagefiles[j].getName().contains(".gif")) {
                        long length = imagefiles[j].length();
                        // Files of 1024 bytes or less are left out: a 1024-byte file is skipped,
                        // and a 1025-byte file is kept.
                        if (length > 1024) {
                            allImagePaths.add(imagefiles[j].getPath());
                        }
                    }
                } else if (imagefiles[j].isDirectory()) {
                    System.out.println("Directory " + imagefiles[j].getName());
                }

            }
        }
        return allImagePaths;
    }

    /**
     * super is not called. If Activity_Splash1 is already in this task, CLEAR_TOP finishes every
     * activity above it, including this one. The interstitial is then shown if loaded.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, Activity_Splash1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (AdConfig.interstitialAd.ad.isAdLoaded()) {
            AdConfig.interstitialAd.ad.showAd();
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        adContainer = findViewById(R.id.native_banner_container);
        bannerAd = new NativeBannerAd(this, AdConfig.facebookNativeId);
        bannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Recording the ad here, not at creation, ties the cleanup in onDestroy to an ad
                // that actually loaded.
                loadedBannerAd = bannerAd;
                if (bannerAd != null) {
                    bannerAd.unregisterView();
                }

                // Any failure while inflating or binding the card is logged instead of crashing
                // the screen.
                try {

                    CardView adView = (CardView) LayoutInflater.from(MyCreationActivity.this).inflate(R.layout.native_banner_ad_layout, adContainer, false);
                    adContainer.addView(adView);

                    AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_icon_view);
                    TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                    // Setting the Text
                    nativeAdTitle.setText(bannerAd.getAdvertiserName());
                    nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
                    nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
                    sponsoredLabel.setText(bannerAd.getSponsoredTranslation());

                    // Create a AdChoicesView
                    AdChoicesView adChoicesView = new AdChoicesView(MyCreationActivity.this, bannerAd, true);
                    LinearLayout nativeAdChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                    nativeAdChoicesContainer.addView(adChoicesView, 0);


                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // The icon view is passed for the SDK to fill, and only the title and
                    // call-to-action take clicks.
                    bannerAd.registerViewForInteraction(adView, nativeAdIcon,clickableViews);
                }catch (Exception e){
                    Log.e("Aderrorrr","onAdLoaded: "+e);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        AdSettings.addTestDevice("HASHED ID");
        bannerAd.loadAd();


        this.imagePaths = listImages(getString(R.string.folderName));
        this.gridView = (GridView) findViewById(R.id.gridView1);
        // Reverses the oldest-first list, so the newest comes first. The adapter and the click
        // handler share this list, so positions match.
        Collections.reverse(this.imagePaths);
        this.imageAdapter = new ImageListAdapter(this, this.imagePaths);
        this.gridView.setAdapter(this.imageAdapter);

        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyCreationActivity.this.getApplicationContext(), ShareActivity.class);
                // The tapped path reaches ShareActivity through AdConfig.sharedImagePath, not through an
                // intent extra.
                AdConfig.sharedImagePath = MyCreationActivity.this.imagePaths.get(position);
                // CLEAR_TOP matters only if a ShareActivity is already in this task; in that case
                // the activities above it are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MyCreationActivity.this.startActivity(intent);

                if (AdConfig.interstitialAd.ad.isAdLoaded()) {
                    AdConfig.interstitialAd.ad.showAd();
                }

                // Repeats the interstitial setup that Activity_Splash1.onCreate runs, here with
                // this activity as context, after the current ad has been shown.
                AdConfig.initInterstitial(MyCreationActivity.this, AdConfig.adMobBannerId);
                // Finishing after the start removes the gallery, so back from ShareActivity does
                // not land here.
                MyCreationActivity.this.finish();
            }
        });
    }
    
    /**
     * Stays null when the ad never loaded, and onDestroy then destroys nothing.
     */
    private NativeBannerAd loadedBannerAd;

    @Override
    protected void onDestroy() {
        if (loadedBannerAd != null) {
            loadedBannerAd.destroy();
        }
        super.onDestroy();
    }
}
