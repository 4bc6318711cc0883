/*
 * Runs a photo editing screen that cuts a chosen shape out of a blurred copy of the user's photo
 * and lays text stickers over the result. onCreate takes the photo from AdConfig.thumbnailBitmap,
 * wires the icon strip, tool panels, colour pickers, seek bar and font list, and draws the first
 * cut-out with applyMaskResource. A new photo comes from the gallery, goes through the cropper,
 * and returns through onActivityResult, which stores the crop in AdConfig and starts a fresh
 * instance of this screen. Saving captures the square photo container into AdConfig bitmaps,
 * writes a JPEG with saveImage and opens MyCreationActivity. editMode and the panel visibility
 * calls decide whether Back closes a panel or asks to exit.
 */
package com.telreto.photo.blender.mixer.dual.exposure.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.telreto.photo.blender.mixer.dual.exposure.R;
import com.telreto.photo.blender.mixer.dual.exposure.start.Activity_Splash1;
import com.telreto.photo.blender.mixer.dual.exposure.start.MyCreationActivity;
import com.telreto.photo.blender.mixer.dual.exposure.stickerview.StickerView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AdConfig;
import unnamed.BlurUtil;
import unnamed.ColorChangeListener;
import unnamed.FontProvider;
import unnamed.IconAdapter;
import unnamed.CropLauncher;
import unnamed.ImageTouchListener;
import unnamed.InputDialog;
import unnamed.PhotoAdapter;
import unnamed.Sticker;
import unnamed.TextSticker;

import uz.shift.colorpicker.LineColorPicker;

/**
 * Editor state lives in instance fields shared by the anonymous listeners; the static fields
 * photoContainer, stickerView and baseBitmap are overwritten by each new instance's onCreate, and
 * pickerDialog by each click on the dialog button.
 */
public class My_Pip_Activity extends Activity {

    /**
     * Blur strength handed to BlurUtil.blur when the photo behind the shape is softened in
     * applyMaskResource.
     */
    private final int blurRadius = 25;
    /**
     * Square frame holding the photo layers; its drawing cache is what the save button captures,
     * and it anchors the snackbars.
     */
    public static RelativeLayout photoContainer;
    /**
     * Sticker layer; text stickers are added to it, and it is invalidated after every colour,
     * shadow, font or text change so the edit shows at once.
     */
    public static StickerView stickerView;
    public static Dialog pickerDialog;
    private PhotoAdapter photoAdapter;
    private RecyclerView dialogRecycler;
    private ImageView baseImage, backgroundImage;
    private IconAdapter iconAdapter;
    private LinearLayoutManager textLayoutManager;
    private AdView bannerAd;
    private ToggleButton touchToggle;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    ImageView previewImage;
    private IconAdapter.Listener iconListener;
    private RelativeLayout iconPanel;
    private ImageView backToIconsButton;
    RecyclerView fontRecycler;

    /**
     * outputBitmap is the bitmap shown in previewImage and is recycled at the start of the next
     * applyMaskResource; maskBitmap and overlayBitmap only live during one call and are set to
     * null once drawn.
     */
    Bitmap outputBitmap, maskBitmap;
    Bitmap overlayBitmap;

    LineColorPicker hueColorPicker, saturationColorPicker, brightnessColorPicker;

    // Panel menu options
    LinearLayout addTextButton, frameButton, stickerButton, editTextButton, opacityButton;


    // ToolPanel
    RelativeLayout toolPanelOne, toolPanelTwo, toolPanelThree, toolPanelFour, toolPanelFive;

    // Sub panels and their done buttons
    LinearLayout brushPanel, brushDoneButton;
    LinearLayout stickerPanel, stickerDoneButton;
    LinearLayout opacityPanel, opacityDoneButton;
    LinearLayout mainMenu;

    private SeekBar opacitySeekBar;

    private boolean hasSticker = false;
    private boolean wasEdited = false;

    private TextView exitConfirmButton, exitCancelButton;

    /**
     * Target of the colour pickers, seek bar, font list and edit-text dialog; it stays null until
     * a text sticker is added or tapped, and each of those handlers returns early while it is
     * null.
     */
    TextSticker selectedSticker = null;
    TextSticker newSticker;
    FontProvider fontProvider;
    /**
     * Position of the chosen font kept as a string; the empty string means none chosen, which
     * FontAdapter checks before calling Integer.parseInt.
     */
    String selectedFontIndex = "";
    /**
     * Shadow colour and radius are kept together because the brightness picker and the seek bar
     * each call setShadow with both values; changing one reapplies the other's last value,
     * starting from white and radius 2.
     */
    private int shadowColor = Color.WHITE;
    private int shadowRadius = 2;

    /**
     * Filled once in onCreate and then copied into int arrays for the three colour pickers.
     */
    ArrayList<Integer> hueColors = new ArrayList<Integer>();
    ArrayList<Integer> shadeColors = new ArrayList<Integer>();

    private MaterialRippleLayout saveButton, galleryButton, backButton;

    /**
     * Photo the shape is cut from, copied from AdConfig.thumbnailBitmap in onCreate;
     * applyMaskResource scales and blurs it on every shape pick, so it must be set before the
     * first call.
     */
    static Bitmap baseBitmap;

    /**
     * SharedPreferences file holding the save counter that saveImage updates.
     */
    private String prefsName = "mypref";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1234 is the request code openGallery uses; the picked image goes straight to the
        // cropper, whose result returns under CROP_REQUEST_CODE below.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            CropLauncher.activity(imageUri).start(this);
        }
        if (requestCode == CropLauncher.CROP_REQUEST_CODE) {
            // Only a RESULT_OK crop loads the image; any other result code leaves this screen
            // unchanged.
            final CropImageView.CropResult result = CropLauncher.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.uri;
                try {
                    // This must run before startActivity below, because the new instance reads
                    // AdConfig.thumbnailBitmap in onCreate. If loading fails, the user is told and
                    // no editor opens.
                    AdConfig.thumbnailBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                } catch (Exception e) {
                    Toast.makeText(this, "Somthing Went Wrong Please Try Again!!!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new instance of this screen is started rather than updating this one, so the
                // cropped photo enters through onCreate.
                startActivity(new Intent(getApplicationContext(), My_Pip_Activity.class));
                // The interstitial is shown only if it has already loaded; otherwise this step is
                // skipped.
                if (AdConfig.interstitialAd.ad.isAdLoaded()) {
                    AdConfig.interstitialAd.ad.showAd();
                }
            }

        }
    }

    /**
     * Builds an opaque colour at full value; for example hue 120 with saturation 1 gives pure
     * green, and saturation 0.25 gives a pale tint of it.
     */
    private static int hsvToColor(float hue, float saturation) {
        return Color.HSVToColor(255, new float[]{hue, saturation, 1});
    }


    int selectedIconIndex = 0;
    private boolean pipEnabled = false;

    /**
     * Icons for the horizontal strip; position pos in this strip also indexes thumbResIds and
     * colorResIds, so the three arrays must keep the same order and length (15 entries each).
     */
    private final Integer[] iconResIds = new Integer[]{
            R.drawable.pip_menu_icon_1,
            R.drawable.pip_menu_icon_2,
            R.drawable.pip_menu_icon_3,
            R.drawable.pip_menu_icon_4,
            R.drawable.pip_menu_icon_5,
            R.drawable.pip_menu_icon_6,
            R.drawable.pip_menu_icon_7,
            R.drawable.pip_menu_icon_8,
            R.drawable.pip_menu_icon_9,
            R.drawable.pip_menu_icon_10,
            R.drawable.pip_menu_icon_11,
            R.drawable.pip_menu_icon_12,
            R.drawable.pip_menu_icon_13,
            R.drawable.pip_menu_icon_14,
            R.drawable.pip_menu_icon_15
    };

    /**
     * Background drawable per position, set behind the cut-out preview by applyMaskResource, while
     * thumbResIds below supplies the shape at the same position.
     */
    final Integer[] colorResIds = {
            R.drawable.tropical_1,
            R.drawable.tropical_2,
            R.drawable.tropical_3,
            R.drawable.tropical_4,
            R.drawable.tropical_5,
            R.drawable.tropical_6,
            R.drawable.tropical_7,
            R.drawable.tropical_8,
            R.drawable.tropical_9,
            R.drawable.tropical_10,
            R.drawable.tropical_11,
            R.drawable.tropical_12,
            R.drawable.tropical_13,
            R.drawable.tropical_14,
            R.drawable.tropical_15
    };


    // thumbnails
    final Integer[] thumbResIds = {
            R.drawable.thumb_1,
            R.drawable.thumb_2,
            R.drawable.thumb_3,
            R.drawable.thumb_4,
            R.drawable.thumb_5,
            R.drawable.thumb_6,
            R.drawable.thumb_7,
            R.drawable.thumb_8,
            R.drawable.thumb_9,
            R.drawable.thumb_10,
            R.drawable.thumb_11,
            R.drawable.thumb_12,
            R.drawable.thumb_13,
            R.drawable.thumb_14,
            R.drawable.thumb_15
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dual_shot_editor);

        //Show Banner Ad
        bannerAd = new AdView(this, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_ad_container)).addView(bannerAd);
        // The banner is created in code and added into banner_ad_container; the listener is
        // attached after loadAd and its callbacks do nothing.
        bannerAd.loadAd();
        bannerAd.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Selecting an icon redraws the preview with the shape and background at the same
        // position.
        iconListener = new IconAdapter.Listener() {
            @Override
            public void onIconSelected(int pos) {
                applyMaskResource(thumbResIds[pos], colorResIds[pos]);
                selectedIconIndex = pos;
            }
        };

        iconRecycler = (RecyclerView) findViewById(R.id.icon_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        iconRecycler.setLayoutManager(layoutManager);
        iconAdapter = new IconAdapter(this, iconResIds, iconListener);
        iconRecycler.setAdapter(iconAdapter);


        previewImage = (ImageView) findViewById(R.id.preview_image_view);

        iconPanel = (RelativeLayout) findViewById(R.id.icon_frame);
        pipDialogButton = (ImageView) findViewById(R.id.select_icon);

        hueColorPicker = (LineColorPicker) findViewById(R.id.hueColorPicker);
        saturationColorPicker = (LineColorPicker) findViewById(R.id.saturationColorPicker);
        brightnessColorPicker = (LineColorPicker) findViewById(R.id.brightnessColorPicker);

        fontRecycler = (RecyclerView) findViewById(R.id.font_recycler_view);
        textLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fontRecycler.setLayoutManager(textLayoutManager);

        stickerDoneButton = (LinearLayout) findViewById(R.id.asticker_done_button);
        stickerPanel = (LinearLayout) findViewById(R.id.sticker_bottom_panel);

        brushDoneButton = (LinearLayout) findViewById(R.id.brush_done_button);
        brushPanel = (LinearLayout) findViewById(R.id.brush_menu_bottom_panel);

        opacityDoneButton = (LinearLayout) findViewById(R.id.opacity_done_button);
        opacityPanel = (LinearLayout) findViewById(R.id.opacity_menu_bottom_panel);
        opacitySeekBar = (SeekBar) findViewById(R.id.opacity_seeker);

        mainMenu = (LinearLayout) findViewById(R.id.option_btn_container);

        addTextButton = (LinearLayout) findViewById(R.id.add_text_button);
        frameButton = (LinearLayout) findViewById(R.id.outline_button);
        stickerButton = (LinearLayout) findViewById(R.id.sticker_button);
        editTextButton = (LinearLayout) findViewById(R.id.edit_text_button);
        opacityButton = (LinearLayout) findViewById(R.id.color_button);

        toolPanelOne = (RelativeLayout) findViewById(R.id.onetoolpanel);
        toolPanelTwo = (RelativeLayout) findViewById(R.id.twotoolpanel);
        toolPanelThree = (RelativeLayout) findViewById(R.id.threetoolpanel);
        toolPanelFour = (RelativeLayout) findViewById(R.id.fourtoolpanel);
        toolPanelFive = (RelativeLayout) findViewById(R.id.fivetoolpanel);


        // get a reference to the imageviews
        baseImage = (ImageView) findViewById(R.id.baseImage);
        backgroundImage = (ImageView) findViewById(R.id.background_image);
        photoContainer = (RelativeLayout) findViewById(R.id.photo_container);

        // set listener for the ontouch toggle button
        touchToggle = (ToggleButton) findViewById(R.id.onTouch_toggle);
        // Starts checked; the photo's touch listener is set only by the click handler below, where
        // checked installs a new ImageTouchListener and unchecked removes it, swapping the button
        // background to match.
        touchToggle.setChecked(true);
        touchToggle.setText("");
        touchToggle.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // respond to clicks
                if (touchToggle.isChecked()) {
                    // enabling onTouch
                    baseImage.setOnTouchListener(new ImageTouchListener());
                    touchToggle.setBackgroundResource(R.drawable.ontouch_enabled_button);
                    touchToggle.setText("");
                } else {
                    // disabling onTouch
                    baseImage.setOnTouchListener(null);
                    touchToggle.setBackgroundResource(R.drawable.ontouch_disabled_button);
                    touchToggle.setText("");
                }
            }
        });

        fontProvider = new FontProvider(getResources());
        fontAdapter = new FontAdapter(this, fontProvider.fontNames, fontProvider);
        fontRecycler.setAdapter(fontAdapter);


        // All five tool panels start hidden; each menu button later shows exactly one of them.
        setPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);


        pipDialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each click, so the static pickerDialog refers to the
                // latest one shown.
                pickerDialog = new Dialog(My_Pip_Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
                pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                pickerDialog.setContentView(R.layout.icon_menu);
                pickerDialog.show();

                dialogRecycler = (RecyclerView) pickerDialog.findViewById(R.id.dialog_recycler_view);
                // Five columns of thumbnails from AdConfig.thumbnailResIds; AdConfig.stickerTarget
                // is set to "pip" before the adapter is attached.
                dialogRecycler.setLayoutManager(new GridLayoutManager(My_Pip_Activity.this, 5));
                photoAdapter = new PhotoAdapter(getApplicationContext(), AdConfig.thumbnailResIds);
                AdConfig.stickerTarget = "pip";
                dialogRecycler.setAdapter(photoAdapter);
            }
        });


        backToIconsButton = (ImageView) findViewById(R.id.back_to_icons);
        // Returns from the shape panel to the icon strip; the pip button below does the reverse.
        backToIconsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iconRecycler.setVisibility(View.VISIBLE);
                iconPanel.setVisibility(View.GONE);
            }
        });

        pipButton = (ImageView) findViewById(R.id.pip_icon_button);
        pipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the shape panel counts as an edit, so the next Back closes open sub
                // panels instead of asking to exit.
                editMode = 1;
                pipEnabled = true;
                iconRecycler.setVisibility(View.GONE);
                iconPanel.setVisibility(View.VISIBLE);
                mainMenu.setVisibility(View.VISIBLE);
                brushPanel.setVisibility(View.GONE);
                opacityPanel.setVisibility(View.GONE);
                hideSubPanels();
            }
        });

        // Each done button closes its own sub panel and brings back the main menu but leaves
        // editMode at 1, so Back still runs the panel-closing branch once before the exit dialog
        // appears.
        brushDoneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = 1;
                brushPanel.setVisibility(View.GONE);
                mainMenu.setVisibility(View.VISIBLE);
            }
        });


        opacityDoneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = 1;
                opacityPanel.setVisibility(View.GONE);
                mainMenu.setVisibility(View.VISIBLE);
            }
        });

        stickerDoneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = 1;
                stickerPanel.setVisibility(View.GONE);
                mainMenu.setVisibility(View.VISIBLE);
            }
        });

        // The text dialog opens and the first tool panel is shown behind it; the sticker is only
        // created if the user confirms with Set.
        addTextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = 1;
                showAddTextDialog();
                setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
            }
        });

        // The frame, sticker and opacity buttons swap the main menu for their sub panel and show
        // the matching tool panel (second, third and fifth).
        frameButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = 1;
                brushPanel.setVisibility(View.VISIBLE);
                mainMenu.setVisibility(View.GONE);
                setPanelVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        });

        stickerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = 1;
                stickerPanel.setVisibility(View.VISIBLE);
                mainMenu.setVisibility(View.GONE);
                setPanelVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);

            }
        });

        // Shows the fourth tool panel even with no selected sticker; in that case
        // showEditTextDialog shows a snackbar instead of a dialog.
        editTextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = 1;

                showEditTextDialog();
                setPanelVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);

            }
        });

        opacityButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = 1;
                opacityPanel.setVisibility(View.VISIBLE);
                mainMenu.setVisibility(View.GONE);
                setPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
            }

        });


        // Hue list: 37 fully saturated colours for hues 0, 10, ..., 360. Shade list: three
        // saturations (0.25, 0.5, 0.75) per hue step, 111 colours ordered hue by hue, so the first
        // three are pale, medium and strong tints of hue 0.
        for (int hue = 0; hue <= 360; hue += 10) {
            hueColors.add(hsvToColor(hue, 1));
        }
        for (int shadeAngle = 0; shadeAngle <= 360; shadeAngle += 10) {
            shadeColors.add(hsvToColor(shadeAngle, 0.25f));
            shadeColors.add(hsvToColor(shadeAngle, 0.5f));
            shadeColors.add(hsvToColor(shadeAngle, 0.75f));
        }

        // LineColorPicker.setColors takes an int array, so the boxed lists are copied out element
        // by element.
        int[] hueColorValues = new int[hueColors.size()];
        int[] shadeColorValues = new int[shadeColors.size()];

        for (int i = 0; i < hueColorValues.length; i++) {
            hueColorValues[i] = hueColors.get(i);
        }
        for (int i = 0; i < shadeColorValues.length; i++) {
            shadeColorValues[i] = shadeColors.get(i);
        }


        hueColorPicker.setColors(hueColorValues);
        saturationColorPicker.setColors(shadeColorValues);
        // The saturation and brightness pickers share the same shade array.
        brightnessColorPicker.setColors(shadeColorValues);


        // The hue and saturation pickers both set the text colour, so whichever was touched last
        // decides it.
        hueColorPicker.setOnColorChangedListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                if (selectedSticker == null) {
                    return;
                }
                selectedSticker.setTextColor(color);
                stickerView.invalidate();
            }
        });

        saturationColorPicker.setOnColorChangedListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                if (selectedSticker == null) {
                    return;
                }
                selectedSticker.setTextColor(color);
                stickerView.invalidate();
            }
        });

        // Unlike the other two pickers, this one colours the shadow, not the text. It reuses the
        // shadow radius last set on the seek bar.
        brightnessColorPicker.setOnColorChangedListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                if (selectedSticker == null) {
                    return;
                }
                shadowColor = color;
                selectedSticker.setShadow(shadowRadius, shadowColor);
                stickerView.invalidate();
            }
        });


        // This seek bar sets the shadow radius: the progress value is used directly as the radius
        // and reapplied with the last shadow colour.
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (selectedSticker == null) {
                    return;
                }
                shadowRadius = progress;
                selectedSticker.setShadow(shadowRadius, shadowColor);
                stickerView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Stickers start unlocked so they can be moved; the save handler locks them only while the
        // container is captured.
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            // Only text stickers become the selected one; a tap on any other sticker kind leaves
            // selectedSticker as it was.
            @Override
            public void onStickerClicked(Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    stickerView.replaceSticker(sticker);
                    selectedSticker = (TextSticker) sticker;
                    stickerView.invalidate();
                }
            }
        });

        // The container is sized to the screen width on both sides, giving a square canvas.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        photoContainer.getLayoutParams().width = width;
        photoContainer.getLayoutParams().height = width;

        saveButton = (MaterialRippleLayout) findViewById(R.id.save_button);
        galleryButton = (MaterialRippleLayout) findViewById(R.id.gallery_button);
        backButton = (MaterialRippleLayout) findViewById(R.id.back_button);

        galleryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery(v);
            }
        });

        // baseBitmap must be set here, before applyMaskResource below scales and blurs it; the
        // first call uses position 0 of each array.
        baseBitmap = AdConfig.thumbnailBitmap;
        baseImage.setImageBitmap(baseBitmap);


        applyMaskResource(thumbResIds[0], colorResIds[0]);
        // The container is captured twice into separate AdConfig bitmaps, and a mutable ARGB_8888
        // copy of the second is what goes to disk.
        saveButton.setOnClickListener(new OnClickListener() {
            Bitmap copy;

            @Override
            public void onClick(View v) {
                stickerView.setLocked(true);
                photoContainer.setDrawingCacheEnabled(true);
                AdConfig.previewBitmap = Bitmap.createBitmap(photoContainer.getDrawingCache());
                AdConfig.backgroundBitmap = Bitmap.createBitmap(photoContainer.getDrawingCache());
                photoContainer.setDrawingCacheEnabled(false);
                copy = AdConfig.backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
                // Unlocked again once captured, so the stickers stay editable on return.
                stickerView.setLocked(false);

                // MyCreationActivity is started whether or not the write succeeded, since
                // saveImage reports failure only through a toast.
                saveImage(copy);
                photoContainer.setDrawingCacheEnabled(false);
                Intent savedIntent = new Intent(getApplicationContext(), MyCreationActivity.class);
                startActivity(savedIntent);

            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    /**
     * Asks for an image with ACTION_PICK pointed at the public Pictures folder; the result returns
     * to onActivityResult under request code 1234.
     */
    public void openGallery(View v) {
        Intent openGalleryIntent = new Intent(Intent.ACTION_PICK);
        openGalleryIntent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
        startActivityForResult(openGalleryIntent, 1234);
    }

    // Scales uniformly so that the shorter side of the bitmap matches the target size
    private Bitmap scaleBitmapToFit(Bitmap bitmapToScale, int newWidth, int newHeight) {
        // Example: an 800x1200 photo with target 400x500 has the shorter width, so scale = 500 /
        // 800 = 0.625 and the result is 500x750. A square photo takes the else branch and is
        // scaled by newWidth / height.
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        float target;
        float source;
        if (width < height) {
            target = newHeight;
            source = width;
        } else {
            target = newWidth;
            source = height;
        }
        float scale = target / source;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scale, scale);
        // The result can be larger than the target box; applyMaskResource draws it at the top-left
        // corner, so anything beyond the shape's size is clipped by the output bitmap.
        return Bitmap.createBitmap(bitmapToScale, 0, 0, width, height, scaleMatrix, false);
    }

    /**
     * Hides the three sub panels without touching the tool panels or the main menu; callers show
     * the main menu themselves.
     */
    private void hideSubPanels(){
        brushPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        opacityPanel.setVisibility(View.GONE);
    }


    /**
     * The file name holds the date and time to the second. A failed write is reported and neither
     * counted nor scanned.
     */
    private void saveImage(Bitmap bmp) {
        File imageFile = null;
        String rootFile;
        // A file path is built only when external storage is mounted; the folder from
        // R.string.folderName sits under the storage root and is created if missing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootFile = getResources().getString(R.string.folderName);

            File root = new File(Environment.getExternalStorageDirectory()
                    .toString() + File.separator + rootFile);

            if (!root.exists()) {
                root.mkdirs();
            }

            // Two saves within the same second produce the same name, and the second write
            // replaces the first file.
            imageFile = new File(root.getAbsolutePath() + "/" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()) + ".jpg");
        }

        // Without mounted storage imageFile is null and the stream constructor throws.
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            // Quality 100 JPEG; a false return from compress becomes an IOException so it takes
            // the same failure path as a stream error.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("image not written");
            }
            out.flush();

        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();

        prefs = getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        // The counter "iii" rises by one per save until it reaches the limit stored under
        // "Counter_Later_Now", then the key is removed so the next read starts at 0. With limit 3:
        // 0 to 1, 1 to 2, 2 to 3, then 3 is not below 3 and the key is cleared; with no limit
        // stored (0) it is cleared on every save.
        int saveLimit = prefs.getInt("Counter_Later_Now", 0);

        int saveCount = prefs.getInt("iii", 0);

        if (saveCount < saveLimit) {
            saveCount = saveCount + 1;

            prefsEditor = prefs.edit();
            prefsEditor.putInt("iii", saveCount);
        } else {
            prefsEditor = prefs.edit();
            prefsEditor.remove("iii");
        }
        // commit writes synchronously, before the media scan is requested.
        prefsEditor.commit();


        // Tells the media scanner about the new file so gallery apps can list it.
        sendBroadcast(new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
    }


    /**
     * The new sticker becomes selectedSticker at once, so the pickers, seek bar and font list act
     * on it without a tap.
     */
    private void showAddTextDialog() {
        new InputDialog.Builder(this)
                .title("Set Text")
                .withDefaults()
                .withButtons()
                .onNegative(new InputDialog.ButtonCallback() {
                    @Override
                    public void onClick(InputDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .negativeText("Cancel")
                .positiveText("Set")
                .input("", "", new InputDialog.InputCallback() {
                    @Override
                    public void onInput(CharSequence input) {
                        String text = input.toString();
                        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background);
                        newSticker = new TextSticker(getApplicationContext());
                        newSticker.setDrawable(drawable);
                        newSticker.text = text;
                        newSticker.fitTextToBounds();
                        stickerView.addSticker(newSticker);
                        selectedSticker = newSticker;
                    }
                })
                .show();
    }

    private void showEditTextDialog() {
        // With no selected sticker there is nothing to edit, so a snackbar is shown on the photo
        // container.
        if (selectedSticker == null) {
            Snackbar.make(photoContainer, getString(R.string.no_sticker_added), Snackbar.LENGTH_SHORT).show();
            return;
        }
        // The input is prefilled with the selected sticker's current text; on confirm that same
        // sticker is updated in place and redrawn.
        new InputDialog.Builder(this)
                .title("Set Text")
                .withDefaults()
                .withButtons()
                .onNegative(new InputDialog.ButtonCallback() {
                    @Override
                    public void onClick(InputDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .negativeText("Cancel")
                .positiveText("Set")
                .input("", selectedSticker.text.toString(), new InputDialog.InputCallback() {
                    @Override
                    public void onInput(CharSequence input) {
                        selectedSticker.text = input.toString();
                        selectedSticker.fitTextToBounds();
                        stickerView.invalidate();
                    }
                })
                .show();
    }


    /**
     * thumb is the shape drawable and resId the background. The photo is scaled so its shorter
     * side fits the shape bitmap, blurred, drawn into a transparent bitmap of the shape's size,
     * and then the shape is drawn over it with DST_OUT, removing the photo wherever the shape is
     * opaque. The result goes to previewImage over the background set on backgroundImage.
     */
    public final void applyMaskResource(final int thumb, final int resId) {
        backgroundImage.setBackgroundResource(resId);
        try {
            // On the first call outputBitmap is still null; the NullPointerException is caught and
            // printed, and each later call frees the previous preview before building the new one.
            outputBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        overlayBitmap = BitmapFactory.decodeResource(getResources(), thumb);
        outputBitmap = Bitmap.createBitmap(overlayBitmap.getWidth(), overlayBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // baseBitmap must be non-null here; its scaled copy goes straight into the blur.
        maskBitmap = BlurUtil.blur(scaleBitmapToFit(baseBitmap, overlayBitmap.getWidth(), overlayBitmap.getHeight()), blurRadius);
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With DST_OUT each output pixel keeps the photo's alpha times (1 - shape alpha): a fully
        // opaque shape pixel erases the photo, a transparent one leaves it, and a half-transparent
        // one halves it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The photo is drawn first with no paint so it becomes the destination that the shape then
        // cuts.
        canvas.drawBitmap(maskBitmap, 0f, 0f, null);
        canvas.drawBitmap(overlayBitmap, 0f, 0f, paint);
        paint.setXfermode(null);

        previewImage.setImageBitmap(outputBitmap);
        // The overlay and mask are recycled only after drawing; outputBitmap is kept because
        // previewImage still shows it.
        try {
            overlayBitmap.recycle();
            overlayBitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            maskBitmap.recycle();
            maskBitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one visibility value to each tool panel in order; callers pass VISIBLE in exactly
     * one slot to switch panels, or GONE in all five to hide them.
     */
    public final void setPanelVisibility(int one, int two, int three, int four, int five) {
        toolPanelOne.setVisibility(one);
        toolPanelTwo.setVisibility(two);
        toolPanelThree.setVisibility(three);
        toolPanelFour.setVisibility(four);
        toolPanelFive.setVisibility(five);
    }

    /**
     * 0 means Back offers to exit; 1 means a panel was opened. Every menu, pip and done button
     * sets 1, and only onBackPressed sets it back to 0.
     */
    private int editMode = 0;

    @Override
    public void onBackPressed() {
        // With editMode 1, Back only hides the sub panels, shows the main menu and resets
        // editMode, so a second Back reaches the exit dialog; the tool panels and the icon or
        // shape panel stay as they are.
        if (editMode > 0) {

            if (editMode == 1) {
                hideSubPanels();
                mainMenu.setVisibility(View.VISIBLE);
                editMode = 0;
            }
        } else {
			
            // The exit dialog cannot be dismissed with Back or an outside tap, so one of its two
            // buttons must be used.
            final Dialog exitDialog = new Dialog(this, android.R.style.Theme_Translucent);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.exit_pop);
            exitDialog.setCancelable(false);

            exitConfirmButton = (TextView) exitDialog.findViewById(R.id.confirm_exit_button);
            exitCancelButton = (TextView) exitDialog.findViewById(R.id.cancel_exit_button);

            exitConfirmButton.setOnClickListener(new OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    // Confirming starts the splash screen and then dismisses the dialog.
                    startActivity(new Intent(My_Pip_Activity.this, Activity_Splash1.class));
                    exitDialog.dismiss();
                }
            });

            exitCancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        exitDialog.dismiss();
                    } catch (Exception e) {
                    } finally {
                        exitDialog.dismiss();
                    }

                }
            });
            exitDialog.show();
        }
    }
    private ImageView pipDialogButton;
    private ImageView pipButton;

    private RecyclerView iconRecycler;

    // font adapter for sticker
    private FontAdapter fontAdapter;

    /**
     * Lists the font names in a horizontal row, each drawn in its own typeface; tapping one
     * applies it to selectedSticker and marks that row.
     */
    public final class FontAdapter extends RecyclerView.Adapter {

        LayoutInflater inflater;
        FontProvider fontProvider;
        Context _context;
        List<String> fontNames;
        public FontAdapter(Context context, List<String> _fontNames, FontProvider _fontProvider) {
            inflater = LayoutInflater.from(context);
            fontProvider = _fontProvider;
            _context = context;
            fontNames = _fontNames;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new My_Pip_Activity.FontAdapter.FontViewHolder(LayoutInflater.from(_context).inflate(R.layout.font_item_view, parent, false));
        }
        @Override
        public int getItemCount() {
            return fontNames.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            My_Pip_Activity.FontAdapter.FontViewHolder viewHolder = (My_Pip_Activity.FontAdapter.FontViewHolder) holder;

            // Only the row whose position equals the stored index shows its frame; an empty index
            // marks no row.
            if (!selectedFontIndex.equals("") && position == Integer.parseInt(selectedFontIndex)) {
                viewHolder.selectionFrame.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectionFrame.setVisibility(View.GONE);
            }

            viewHolder.fontNameView.setTypeface(fontProvider.getTypeface(
                    fontNames.get(position)));
            viewHolder.fontNameView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With no selected sticker the tap only shows a snackbar, and the stored font
                    // index stays as it was.
                    if (selectedSticker == null) {
                        Snackbar.make(photoContainer, getString(R.string.no_sticker_added), Snackbar.LENGTH_SHORT).show();
                        return;
                    }

                    // The position captured at bind time is stored, then notifyDataSetChanged
                    // rebinds every row so the frame moves from the old row to the new one.
                    selectedFontIndex = String.valueOf(position);

                    selectedSticker.setTypeface(fontProvider.getTypeface(fontNames.get(position)));
                    stickerView.invalidate();
                    notifyDataSetChanged();

                }
            });
        }
        /**
         * Holds the font name text and the frame shown around the chosen font.
         */
        public final class FontViewHolder extends RecyclerView.ViewHolder {

            TextView fontNameView;
            RelativeLayout selectionFrame;

            public FontViewHolder(View itemView) {
                super(itemView);
                fontNameView = (TextView) itemView.findViewById(R.id.font_name_view);
                selectionFrame = (RelativeLayout) itemView.findViewById(R.id.select_frame);
            }
        }

    }
}
