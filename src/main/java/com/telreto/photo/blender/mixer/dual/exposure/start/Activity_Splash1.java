/*
 * Acts as the home screen: the user picks one of three editing modes, chooses a gallery image,
 * crops it and lands in the matching editor. A click handler stores the mode in pickTarget and
 * opens the picker. onActivityResult first turns the pick into a crop request, then turns the crop
 * result into an Intent for My_Pip_Activity, OverlayActivity or BlendActivity, passing the image
 * as intent data and in AdConfig. pickTarget is saved across recreation, so the two-step result
 * flow still knows the mode. The screen also loads a native ad, fills a grid of other apps and
 * exits only on a second back press within two seconds.
 */
package com.telreto.photo.blender.mixer.dual.exposure.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.telreto.photo.blender.mixer.dual.exposure.R;
import com.telreto.photo.blender.mixer.dual.exposure.ui.BlendActivity;
import com.telreto.photo.blender.mixer.dual.exposure.ui.My_Pip_Activity;
import com.telreto.photo.blender.mixer.dual.exposure.ui.OverlayActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppListAdapter;
import unnamed.CropLauncher;
import unnamed.AdConfig;

public class Activity_Splash1 extends Activity {

    /**
     * Request code for the gallery pick. onActivityResult tests it and
     * CropLauncher.CROP_REQUEST_CODE in two separate ifs, so if the two values were equal, one
     * result would run both branches.
     */
    private static final int PICK_IMAGE = 2;
    private NestedScrollView scrollView;
    private LinearLayout overlayLayout, pipLayout;
    /**
     * Holds "blend", "pip", "overlay" or the empty string. Every read compares with ==, so only
     * literals or interned strings match. The click handlers assign literals, and onCreate interns
     * the restored value.
     */
    public String pickTarget = "";
    private Uri imageUri;
    private RecyclerView recyclerView;
    private AppListAdapter appListAdapter;
    private Intent nextIntent;
    /**
     * Permission request code. The parameters named requestCode in onActivityResult and
     * onRequestPermissionsResult hide this field, which is why the permission handler compares
     * with this.requestCode.
     */
    public int requestCode = 23;
    boolean created = false;
    private boolean exit = false;
    private File file, file1;

    /**
     * Only read access is checked. Every mode button and the creations button gate on this.
     */
    boolean isStoragePermissionGranted() {
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    void requestStoragePermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE");
        // The answer arrives in onRequestPermissionsResult under the value held in requestCode.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, this.requestCode);
    }

    public void openImagePicker() {
        Intent getIntent = new Intent();
        getIntent.setType("image/*");
        getIntent.setAction("android.intent.action.PICK");
        // PICK_IMAGE tags this result so onActivityResult can tell it apart from the crop
        // result.
        startActivityForResult(Intent.createChooser(getIntent, "Select Picture"), PICK_IMAGE);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // A cancelled pick starts no crop.
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGE) {
            imageUri = imageReturnedIntent.getData();
            // At most one mode branch matches, and an empty pickTarget starts no crop. Blend and
            // pip launch the default crop, while overlay adds crop and output options first.
            if (this.pickTarget == "pip") {
                CropLauncher.activity(imageUri).start(this);
            }
            if (this.pickTarget == "overlay") {
                CropLauncher.activity(imageUri).applyCropOptions().applyOutputOptions().start(this);
            }
            if (this.pickTarget == "blend") {
                CropLauncher.activity(imageUri).start(this);
            }
        }
        // The editor opens only when the crop succeeded.
        if (requestCode == CropLauncher.CROP_REQUEST_CODE) {
            CropImageView.CropResult result = CropLauncher.getActivityResult(imageReturnedIntent);
            if (resultCode == RESULT_OK) {

                imageUri = result.uri;
                // The cropped URI is kept in imageUri and also in a static AdConfig field, which
                // outlives this activity.
                AdConfig.shareUri = imageUri;

                try {
                    // Decoding runs on the main thread. If it fails, a toast appears but the
                    // editor still opens, and thumbnailBitmap keeps whatever it held before.
                    AdConfig.thumbnailBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
                } catch (IOException e) {
                    Toast.makeText(this, "Somthing Went Wrong Please Try Again!!!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                if (this.pickTarget == "pip") {
                    nextIntent = new Intent(this, My_Pip_Activity.class);
                }
                if (this.pickTarget == "overlay") {
                    nextIntent = new Intent(this, OverlayActivity.class);
                    // The overlay editor receives "2" under AdConfig.modeExtraKey.
                    nextIntent.putExtra(AdConfig.modeExtraKey, "2");
                }
                if (this.pickTarget == "blend") {
                    nextIntent = new Intent(this, BlendActivity.class);
                }

                // For every mode, the cropped image reaches the editor as the intent's data URI.
                nextIntent.setData(imageUri);
                startActivity(nextIntent);
                // The interstitial is shown only if it has already loaded. Nothing here starts a
                // load, so an unready ad is skipped.
                if (AdConfig.interstitialAd.ad.isAdLoaded()) {
                    AdConfig.interstitialAd.ad.showAd();
                }
            }
        }
    }

    /**
     * Two presses within 2000 ms exit: the first arms the exit flag and shows a toast, and the
     * second closes. For example, presses at 0 ms and 1500 ms exit. Presses at 0 ms and 2500 ms
     * only toast twice, because the flag was cleared in between.
     */
    public void onBackPressed() {
        if (this.exit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // On API 16 and up, finishAffinity also finishes the activities below this one in
                // the task. The ACTION_CLOSE broadcast reaches any receiver registered for that
                // action.
                finishAffinity();
            }
            sendBroadcast(new Intent("ACTION_CLOSE"));
            finish();
            return;
        }else {

                this.exit = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // The Handler is bound to the main thread's looper, so the reset runs on the same
                // thread that reads the flag.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        exit = false;
                    }
                }, 2000);
            }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode survives a recreation while the picker or cropper is open. intern() keeps the
        // == checks against the mode literals working.
        if (savedInstanceState != null) {
            pickTarget = savedInstanceState.getString("pickTarget", "").intern();
        }

        setContentView(R.layout.mainactivity);
        // This must run before any click or result handler here, because those read
        // AdConfig.interstitialAd.ad.
        AdConfig.initInterstitial(Activity_Splash1.this, AdConfig.adMobBannerId);
        // The Facebook SDK is initialised before AppEventsLogger.activateApp, which depends on it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        scrollView = (NestedScrollView) findViewById(R.id.scroller);
        // This listener is never removed, so every layout pass of the tree scrolls back to the
        // top.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                    }
                });
        overlayLayout = (LinearLayout) findViewById(R.id.overlayLayout);
        pipLayout = (LinearLayout) findViewById(R.id.pipLayout);
        // adContainer and nativeAd are fields declared further down, and the listener callbacks
        // below read them.
        adContainer = findViewById(R.id.banner_container);
        nativeAd = new NativeAd(this, AdConfig.facebookInterstitialId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {


                Log.e("FB : ", adError.getErrorMessage());
                Log.e("FB : ", "ERROR");
                // INVISIBLE hides the ad without collapsing it, so the layout keeps the space it
                // takes.
                adContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAdLoaded(Ad ad) {

                if (nativeAd != null) {
                    // Detaches any earlier view registration before this ad is bound to a freshly
                    // inflated card.
                    nativeAd.unregisterView();
                }

                Log.e("FB : ", "Loaded");

                // Inflating with attachToRoot false gives the card the container's layout params,
                // and addView then attaches it.
                CardView adView = (CardView) LayoutInflater.from(Activity_Splash1.this).inflate(R.layout.native_ad_layout, adContainer, false);
                adContainer.addView(adView);

                AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
                adView.findViewById(R.id.native_ad_card);
                LinearLayout nativeAdChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = (TextView) adView.findViewById(R.id.sponsored_label);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create a AdChoicesView
                AdChoicesView adChoicesView = new AdChoicesView(Activity_Splash1.this, nativeAd, true);
                // Index 0 places the AdChoices view ahead of anything already in that container.
                nativeAdChoicesContainer.addView(adChoicesView, 0);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and call-to-action respond to clicks. The media and icon views
                // are handed to the SDK to fill.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);


            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        AdSettings.addTestDevice("HASHED ID");
        nativeAd.loadAd();


        // Permission is asked once at start-up. If the user declines, each gated button asks again
        // on tap.
        if (!isStoragePermissionGranted()) {
            requestStoragePermission();
        }
        SpannableString spannableString = new SpannableString("Privacy Policy");
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);


        created = true;
        this.recyclerView = (RecyclerView) findViewById(R.id.moreApps);
        // With a network, the app grid uses AdConfig.imageItems, but only if that list is loaded.
        // Offline, it falls back to the list saved under APP_LIST_MAIN_KEY.
        if (AdConfig.isNetworkAvailable(Activity_Splash1.this)) {

            // If the device is online but imageItems is still null, the grid stays empty. The
            // saved list is used only when there is no network.
            if (AdConfig.imageItems != null) {
                this.appListAdapter = new AppListAdapter(AdConfig.imageItems, this);
                // The grid has 4 vertical columns and is not reversed. Nested
                // scrolling is off so the grid scrolls with the outer NestedScrollView.
                this.recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
                this.recyclerView.setAdapter(this.appListAdapter);
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        } else if (Second_Time_Activity.loadAppList(Activity_Splash1.this, Second_Time_Activity.APP_LIST_MAIN_KEY) != null) {
            this.appListAdapter = new AppListAdapter(Second_Time_Activity.loadAppList(Activity_Splash1.this, Second_Time_Activity.APP_LIST_MAIN_KEY), this);
            this.recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
            this.recyclerView.setAdapter(this.appListAdapter);
            this.recyclerView.setNestedScrollingEnabled(false);

        }

        findViewById(R.id.start).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isStoragePermissionGranted()) {
                            // pickTarget must be set before the picker opens, because
                            // onActivityResult reads it to choose the crop options and the editor.
                            Activity_Splash1.this.pickTarget = "blend";
                            Activity_Splash1.this.openImagePicker();
                            // Called right after startActivityForResult, so the slide animation
                            // applies to the picker's entrance.
                            Activity_Splash1.this.overridePendingTransition(R.anim.translate_in_right_slide,
                                    R.anim.translate_out_left_slide);

                        } else {
                            // After granting, the user has to tap again, because
                            // onRequestPermissionsResult does not resume the action.
                            requestStoragePermission();
                        }
                    }
                });

        findViewById(R.id.mycreation).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isStoragePermissionGranted()) {

                            Intent next = new Intent(Activity_Splash1.this, MyCreationActivity.class);
                            next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(next);
                            if (AdConfig.interstitialAd.ad.isAdLoaded()) {
                                AdConfig.interstitialAd.ad.showAd();
                            }
                            Activity_Splash1.this.overridePendingTransition(R.anim.translate_in_right_slide,
                                    R.anim.translate_out_left_slide);

                        } else {
                            requestStoragePermission();
                        }
                    }
                });
        findViewById(R.id.pipLayout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isStoragePermissionGranted()) {
                            Activity_Splash1.this.pickTarget = "pip";
                            Activity_Splash1.this.openImagePicker();
                            Activity_Splash1.this.overridePendingTransition(R.anim.translate_in_right_slide,
                                    R.anim.translate_out_left_slide);

                        } else {
                            requestStoragePermission();
                        }

                    }
                });

        findViewById(R.id.overlayLayout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isStoragePermissionGranted()) {
                            Activity_Splash1.this.pickTarget = "overlay";
                            Activity_Splash1.this.openImagePicker();
                            Activity_Splash1.this.overridePendingTransition(R.anim.translate_in_right_slide,
                                    R.anim.translate_out_left_slide);

                        } else {
                            requestStoragePermission();
                        }

                    }
                });

        // With external storage mounted, both temp paths point at the storage root, and the early
        // return skips the app-private fallback below.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.file = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
            this.file1 = new File(Environment.getExternalStorageDirectory(), "temp_photo1.jpg");
            return;
        }
        this.file = new File(getFilesDir(), "temp_photo.jpg");
        this.file1 = new File(getFilesDir(), "temp_photo1.jpg");
    }

    LinearLayout adContainer;

    NativeAd nativeAd;

    @Override
    protected void onDestroy() {
        // Destroys the native ad created in onCreate when the activity goes away.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode != this.requestCode) {
            return;
        }
        // An empty result array, as from an interrupted request, counts as a denial.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // A denial only shows the snackbar. A grant needs no action, because each button
            // rechecks permission on tap.
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.txt_txtPermissonDanied), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreation between pick and crop, or between crop and editor, still
        // routes the result to the right editor.
        outState.putString("pickTarget", pickTarget);
    }

    protected void onResume() {
        super.onResume();
        scrollView = (NestedScrollView) findViewById(R.id.scroller);
        // This also runs right after onCreate, so on first start two such listeners are attached.
        // This one scrolls once and removes itself, so returns to the screen add none for good.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

}
