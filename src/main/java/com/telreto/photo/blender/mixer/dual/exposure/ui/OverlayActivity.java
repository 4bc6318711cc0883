/*
 * Shows a source photo with an overlay image above it and lets the user set the overlay's opacity,
 * add and style text stickers, preview preset curve filters and save the composed view as a JPEG.
 * onCreate reads the mode extra to take the source bitmap from shared AdConfig state, binds the
 * views and wires every listener; after that, control moves only through those listeners, the
 * dialogs and the callback classes, which write back into selectedSticker and the static
 * stickerView. Panel visibility works as the screen's state: editPanel, adjustPanel and
 * resultPanel decide what back and the done item do. selectedSticker is the single text sticker
 * that colour, shadow, font and edit-text changes act on.
 */
package com.telreto.photo.blender.mixer.dual.exposure.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telreto.photo.blender.mixer.dual.exposure.R;
import com.squareup.picasso.Picasso;
import com.telreto.photo.blender.mixer.dual.exposure.start.MyCreationActivity;
import com.telreto.photo.blender.mixer.dual.exposure.stickerview.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AdConfig;
import unnamed.ColorChangeListener;
import unnamed.CurveFilter;
import unnamed.CurvePoint;
import unnamed.FirstPassEffect;
import unnamed.FontProvider;
import unnamed.InputDialog;
import unnamed.PhotoAdapter;
import unnamed.SecondPassEffect;
import unnamed.Sticker;
import unnamed.TextSticker;
import unnamed.Thumbnail;
import unnamed.ThumbnailCache;
import unnamed.ThumbnailListener;
import unnamed.ToneCurves;
import unnamed.AdRequestSpec;
import unnamed.BannerAdSize;
import unnamed.BannerAdView;

import uz.shift.colorpicker.LineColorPicker;

public class OverlayActivity extends AppCompatActivity implements ThumbnailListener {
    /**
     * Static and replaced with a new dialog on every text-button click, so it holds only the most
     * recent filter dialog.
     */
    public static Dialog filterDialog;
    /**
     * Static and replaced on every overlay-button click, so it holds only the most recent overlay
     * grid dialog.
     */
    public static Dialog overlayDialog;
    /**
     * Static so the callback classes can reach it as OverlayActivity.stickerView; each onCreate
     * reassigns it to that instance's view.
     */
    public static StickerView stickerView;

    static {
        // Runs once, when the class is first initialised; if the native library cannot be found,
        // initialisation fails with UnsatisfiedLinkError before any instance exists.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Builds an opaque colour from a hue in degrees and a saturation from 0 to 1, with brightness
     * fixed at full. For example, hue 0 with s 1 gives pure red (0xFFFF0000) and hue 120 with s 1
     * gives pure green (0xFF00FF00); a lower s moves the colour toward white.
     */
    private static int hueToColor(float hue, float s) {
        float[] hsv = new float[3];
        hsv[0] = hue;
        hsv[1] = s;
        hsv[2] = 1f;
        return Color.HSVToColor(255, hsv);
    }

    /**
     * Overlay images applied on tap, looked up by the tapped position in the thumbnail strip. A
     * tap on the icon shown from stickerResIds at position p loads thumbnailResIds[p], so both
     * arrays must keep the same length and order.
     */
    int[] thumbnailResIds = {R.drawable.overlay_01, R.drawable.overlay_02, R.drawable.overlay_09, R.drawable.overlay_10, R.drawable.overlay_11, R.drawable.overlay_12, R.drawable.overlay_13, R.drawable.overlay_14, R.drawable.overlay_15, R.drawable.overlay_16, R.drawable.overlay_03, R.drawable.overlay_04, R.drawable.overlay_05, R.drawable.overlay_06, R.drawable.overlay_07, R.drawable.overlay_08};
    /**
     * Icons shown in the thumbnail strip: 16 entries, identical to thumbnailResIds except at index
     * 0, where the strip shows overlay_icon_first but a tap applies overlay_01.
     */
    int[] stickerResIds = {R.drawable.overlay_icon_first, R.drawable.overlay_02, R.drawable.overlay_09, R.drawable.overlay_10, R.drawable.overlay_11, R.drawable.overlay_12, R.drawable.overlay_13, R.drawable.overlay_14, R.drawable.overlay_15, R.drawable.overlay_16, R.drawable.overlay_03, R.drawable.overlay_04, R.drawable.overlay_05, R.drawable.overlay_06, R.drawable.overlay_07, R.drawable.overlay_08};

    /**
     * Set to this activity in onCreate, so the posted filter task can pass it on as the listener.
     */
    Activity activity;

    RecyclerView overlayRecycler;
    //UI Vars
    ImageView previewImage, overlayImage;
    /**
     * The view captured into a bitmap on save, and also the anchor view for the "no sticker"
     * snackbars.
     */
    LinearLayout captureView;

    LinearLayout overlayButton, backToMainButton, textButton, adjustButton;
    RelativeLayout colorPanel, sizePanel;
    LinearLayout confirmButton, sizeLabel;
    TextView opacityLabel;
    /**
     * Range 0..255, fed straight into the overlay image's alpha. Other tools hide it, and a
     * thumbnail tap shows it again.
     */
    SeekBar opacitySeekBar;
    /**
     * Read by onBackPressed and the done item: editPanel visible is the main editing state, and
     * adjustPanel visible means a sub tool is open. setSubPanelVisibility and the back paths swap
     * the two.
     */
    public LinearLayout editPanel, adjustPanel;
    LinearLayout opacityPanel;
    /**
     * Starts GONE. While it stays GONE, a back press from the edit state asks to exit; when it is
     * visible, back calls resetOpacityPanel, which hides it again.
     */
    LinearLayout resultPanel;
    LinearLayout brightnessPanel, brightnessBackButton;
    LinearLayout hueTintPanel, hueTintButton;
    LinearLayout shapeOptionsPanel, shapeBackButton;

    RecyclerView thumbnailRecycler;
    ThumbnailAdapter thumbnailAdapter;
    PhotoAdapter overlayAdapter;

    LinearLayoutManager thumbnailLayoutManager;

    RecyclerView filterRecycler;
    /**
     * Assigned only in the save path, where the save counter is read and written.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    LineColorPicker hueColorPicker;
    LineColorPicker shadeColorPicker;
    LineColorPicker tintColorPicker;
    //String mode passed in the Intent
    String mode;
    //Bitmaps
    Bitmap sourceBitmap;
    /**
     * Mutable ARGB_8888 copy of the captured view; this is the bitmap compressed into the JPEG
     * file.
     */
    private Bitmap savedBitmap;
    /**
     * Shown in previewImage at start. A filter pick replaces the image view's bitmap but leaves
     * this field as it was.
     */
    private Bitmap previewBitmap;
    //Text shadow vars
    int shadowColor = R.color.shadow_default;
    /**
     * Passed together with shadowColor to setShadow; starts at 2 and then follows strokeSeekBar.
     * Both values live on the activity, so the next selected sticker gets them as soon as a shadow
     * control changes.
     */
    int shadowRadius = 2;
    //Picker Vars
    ArrayList<Integer> hueColors = new ArrayList<>();
    /**
     * 37 hues times three saturations gives 111 colours, grouped hue by hue; the shade and tint
     * pickers both use this list.
     */
    ArrayList<Integer> shadeColors = new ArrayList<>();
    //Sticker Vars
    RecyclerView fontRecycler;
    FontAdapter fontAdapter;
    LinearLayoutManager fontLayoutManager;
    /**
     * Position of the chosen font written as text, with "" meaning none; FontAdapter parses it
     * with Integer.parseInt, so it must hold "" or a valid integer.
     */
    String selectedFontIndex = "";
    /**
     * Most recent sticker built by AddTextCallback, which also makes it the selected sticker.
     */
    TextSticker newSticker;
    FontProvider fontProvider;
    float initialAngle = 0;
    /**
     * Position of the chosen overlay thumbnail as text, "" meaning none; parsed the same way as
     * selectedFontIndex.
     */
    String selectedThumbIndex = "";
    /**
     * Null until a text sticker is added or tapped. The pickers, the stroke bar and the font list
     * skip or warn when it is null, and showEditTextDialog will not open while it is null.
     */
    TextSticker selectedSticker = null;
    /**
     * Its progress becomes the text shadow radius of the selected sticker.
     */
    SeekBar strokeSeekBar;

    LinearLayout mainMenuPanel;
    LinearLayout filterButton, effectButton, cropButton, rotateButton, flipButton;
    /**
     * Five tool panels that only setToolPanelVisibility toggles; stickerButton is one of these
     * panels, not a button.
     */
    RelativeLayout blendPanel, textPanel, shapePanel, stickerButton, stickerPanel;

    Toolbar toolbar;

    /**
     * Builds the whole screen in one pass: ads, toolbar, views, the source bitmap from the mode
     * extra, adapters, colour lists and every listener. savedInstanceState goes only to super, so
     * a recreated activity starts again from the intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay);
        // shadowColor starts as a colour resource id; the shadow takes its colour value.
        shadowColor = getResources().getColor(shadowColor);

        // Start Ad
        AdConfig.initInterstitial(OverlayActivity.this, AdConfig.adMobBannerId);

        // The banner is added only when a network is reported; the interstitial above is set up
        // either way.
        if (AdConfig.isNetworkAvailable(OverlayActivity.this)) {
            BannerAdView adView = new BannerAdView(this);
            adView.setAdSize(BannerAdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(AdConfig.adMobInterstitialId);

            // The bannerMrec layout in activity_overlay is the container that receives the banner
            // view.
            LinearLayout layout = (LinearLayout) findViewById(R.id.bannerMrec);
            layout.addView(adView);

            AdRequestSpec adRequest = new AdRequestSpec.Builder().build();
            adView.loadAd(adRequest);
        }
        // End Ad

        activity = OverlayActivity.this;

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // The default title is hidden so the custom toolbar_title view carries the title.
        // Home-as-up makes the arrow reach onOptionsItemSelected as android.R.id.home, which
        // routes to onBackPressed.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(getResources().getString(R.string.overlay_title));

        previewImage = (ImageView) findViewById(R.id.preview_image);
        overlayImage = (ImageView) findViewById(R.id.overlay_image);
        captureView = (LinearLayout) findViewById(R.id.capture_view);

        overlayButton = (LinearLayout) findViewById(R.id.overlay_button);
        backToMainButton = (LinearLayout) findViewById(R.id.back_to_main);
        textButton = (LinearLayout) findViewById(R.id.text_button);
        adjustButton = (LinearLayout) findViewById(R.id.adjust_button);

        colorPanel = (RelativeLayout) findViewById(R.id.sub_panel_color);
        sizePanel = (RelativeLayout) findViewById(R.id.sub_panel_size);
        confirmButton = (LinearLayout) findViewById(R.id.button_select_done);
        sizeLabel = (LinearLayout) findViewById(R.id.label_text_size);
        opacityLabel = (TextView) findViewById(R.id.overlay_opacity);
        opacitySeekBar = (SeekBar) findViewById(R.id.seekbar_opacity);
        // A maximum of 255 matches the 0..255 range of ImageView.setAlpha(int), so the bar runs
        // from fully transparent to fully opaque.
        opacitySeekBar.setMax(255);
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so setProgress(100) in the thumbnail click also applies
                // alpha 100 here, which is about 39% opacity.
                overlayImage.setAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        opacityPanel = (LinearLayout) findViewById(R.id.panel_opacity);
        opacityPanel.setVisibility(View.VISIBLE);

        // Start state: opacity panel shown and result panel hidden; onBackPressed reads this as
        // plain editing.
        resultPanel = (LinearLayout) findViewById(R.id.panel_result);
        resultPanel.setVisibility(View.GONE);


        editPanel = (LinearLayout) findViewById(R.id.panel_edit);
        adjustPanel = (LinearLayout) findViewById(R.id.panel_adjust);
        thumbnailRecycler = (RecyclerView) findViewById(R.id.thumbnail_recycler);
        // Horizontal single-row strip for the overlay thumbnails.
        thumbnailLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thumbnailRecycler.setLayoutManager(thumbnailLayoutManager);

        // Starts unlocked. The done item locks it before capturing the view, and onResume or a
        // failed save unlocks it again.
        stickerView = (StickerView) findViewById(R.id.content_sticker_cover);
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        //Get values from Intent
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry this extra; neither getExtras nor mode is null-checked,
        // so a missing extra throws here.
        mode = bundle.getString(AdConfig.modeExtraKey);

        // Mode "1" takes AdConfig.overlayBitmap and mode "2" takes AdConfig.thumbnailBitmap. Any
        // other value leaves sourceBitmap and previewBitmap null, and the filters, overlay sizing
        // and filter preview all read sourceBitmap.
        if (mode.equals("1")) {
            sourceBitmap = Bitmap.createBitmap(AdConfig.overlayBitmap);
            previewBitmap = Bitmap.createBitmap(sourceBitmap);

        } else if (mode.equals("2")) {
            sourceBitmap = AdConfig.thumbnailBitmap;
            previewBitmap = Bitmap.createBitmap(sourceBitmap);

        }
        // The preview starts on previewBitmap; a filter pick later swaps the image view's bitmap
        // for a filtered one.
        previewImage.setImageBitmap(previewBitmap);

        // The strip shows the stickerResIds icons; taps apply the thumbnailResIds image at the
        // same position.
        thumbnailAdapter = new ThumbnailAdapter(getApplicationContext(), stickerResIds);
        thumbnailRecycler.setAdapter(thumbnailAdapter);

        hueColorPicker = (LineColorPicker) findViewById(R.id.color_picker_hue);
        shadeColorPicker = (LineColorPicker) findViewById(R.id.color_picker_shade);
        tintColorPicker = (LineColorPicker) findViewById(R.id.color_picker_tint);

        // Horizontal strip of font samples, filled by FontAdapter below.
        fontRecycler = (RecyclerView) findViewById(R.id.font_recycler);
        fontLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fontRecycler.setLayoutManager(fontLayoutManager);

        shapeBackButton = (LinearLayout) findViewById(R.id.shape_back_button);
        shapeOptionsPanel = (LinearLayout) findViewById(R.id.shape_panel);
        brightnessBackButton = (LinearLayout) findViewById(R.id.brightness_back_button);
        brightnessPanel = (LinearLayout) findViewById(R.id.brightness_panel);
        hueTintButton = (LinearLayout) findViewById(R.id.hue_tint_button);
        hueTintPanel = (LinearLayout) findViewById(R.id.hue_tint_panel);
        strokeSeekBar = (SeekBar) findViewById(R.id.seekbar_stroke);

        mainMenuPanel = (LinearLayout) findViewById(R.id.main_panel);
        filterButton = (LinearLayout) findViewById(R.id.button_filter);
        effectButton = (LinearLayout) findViewById(R.id.button_effect);
        cropButton = (LinearLayout) findViewById(R.id.button_crop);
        rotateButton = (LinearLayout) findViewById(R.id.button_rotate);
        flipButton = (LinearLayout) findViewById(R.id.button_flip);
        blendPanel = (RelativeLayout) findViewById(R.id.blend_panel);

        textPanel = (RelativeLayout) findViewById(R.id.text_panel);
        shapePanel = (RelativeLayout) findViewById(R.id.shape_tool_panel);
        stickerButton = (RelativeLayout) findViewById(R.id.sticker_button_panel);
        stickerPanel = (RelativeLayout) findViewById(R.id.sticker_panel);

        // FontAdapter is an inner class, so its clicks read and write selectedSticker and
        // selectedFontIndex on this activity directly.
        fontProvider = new FontProvider(getResources());
        fontAdapter = new FontAdapter(OverlayActivity.this, fontProvider.fontNames, fontProvider);
        fontRecycler.setAdapter(fontAdapter);

        // All five tool panels start hidden. The argument order is blend, text, shape,
        // stickerButton, sticker.
        setToolPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);

        // Only a tapped TextSticker becomes the selection; taps on other sticker types leave the
        // current selection as it was.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerClicked(Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    stickerView.replaceSticker(sticker);
                    selectedSticker = (TextSticker) sticker;
                    stickerView.invalidate();
                }
            }
        });


        //Generate Color List for Pickers
        for (int i = 0; i <= 360; i += 10) {
            // i runs 0, 10, …, 360, giving 37 fully saturated hues; hue 0 and hue 360 both give
            // red, so the list starts and ends on the same colour.
            hueColors.add(hueToColor(i, 1));
        }
        // Three saturations per hue, from palest to strongest, so the shade list holds 37 x 3 =
        // 111 entries in hue order.
        for (int i = 0; i <= 360; i += 10) {
            shadeColors.add(hueToColor(i, 0.25f));
            shadeColors.add(hueToColor(i, 0.5f));
            shadeColors.add(hueToColor(i, 0.75f));
        }
        // setColors takes an int array, so each boxed list is copied element by element into a
        // primitive array.
        int[] hueArray = new int[hueColors.size()];
        int[] shadeArray = new int[shadeColors.size()];

        for (int i = 0; i < hueArray.length; i++) {
            hueArray[i] = hueColors.get(i);
        }
        for (int i = 0; i < shadeArray.length; i++) {
            shadeArray[i] = shadeColors.get(i);
        }

        //Init Pickers
        hueColorPicker.setColors(hueArray);
        shadeColorPicker.setColors(shadeArray);
        // The tint picker reuses the shade palette, but its pick goes to the text shadow, not the
        // text.
        tintColorPicker.setColors(shadeArray);

        // Sets the text colour of the selected sticker and redraws; a pick made with nothing
        // selected is dropped.
        hueColorPicker.setOnColorChangedListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                if (selectedSticker != null) {
                    selectedSticker.setTextColor(color);
                    stickerView.invalidate();
                }
            }
        });

        // Same handling as the hue picker, only with the paler shade palette.
        shadeColorPicker.setOnColorChangedListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                if (selectedSticker != null) {
                    selectedSticker.setTextColor(color);
                    stickerView.invalidate();
                }
            }
        });

        // Updates shadowColor only while a sticker is selected, then reapplies the shadow with the
        // current shadowRadius.
        tintColorPicker.setOnColorChangedListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                if (selectedSticker != null) {
                    shadowColor = color;
                    selectedSticker.setShadow(shadowRadius, shadowColor);
                    stickerView.invalidate();
                }
            }
        });

        // Progress is used as the radius unchanged: progress 5 calls setShadow(5, shadowColor).
        // Moves made with nothing selected leave shadowRadius untouched.
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (selectedSticker != null) {
                    shadowRadius = progress;
                    selectedSticker.setShadow(shadowRadius, shadowColor);
                    stickerView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The done button of the colour and size sub panels puts the opacity area back into its
        // start state.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetOpacityPanel();
            }
        });

        // Opens the overlay picker, a full-screen dialog with a five-column grid, and hides the
        // opacity bar while it is open.
        overlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opacitySeekBar.setVisibility(View.GONE);

                overlayDialog = new Dialog(OverlayActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                // requestWindowFeature must be called before setContentView; once content is
                // added, the window throws instead.
                overlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                overlayDialog.setContentView(R.layout.sticker_dialog);
                overlayDialog.show();

                // Looked up on the dialog because the recycler belongs to the dialog's layout,
                // which exists only after setContentView.
                overlayRecycler = (RecyclerView) overlayDialog.findViewById(R.id.overlay_recycler);
                overlayRecycler.setLayoutManager(new GridLayoutManager(OverlayActivity.this, 5));

                // Shared static tag in AdConfig, set to "over" every time this grid opens.
                AdConfig.stickerTarget = "over";

                // This grid reads AdConfig.thumbnailResIds, a list separate from this class's two
                // arrays.
                overlayAdapter = new PhotoAdapter(getApplicationContext(), AdConfig.thumbnailResIds);
                overlayRecycler.setAdapter(overlayAdapter);

            }
        });

        backToMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainMenuPanel.setVisibility(View.VISIBLE);
                // Besides setting the two sub panels, this also shows adjustPanel and hides
                // editPanel; here the colour panel shows and the size panel hides.
                setSubPanelVisibility(View.GONE, View.VISIBLE);
                opacitySeekBar.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.GONE);
                hueTintPanel.setVisibility(View.GONE);
            }
        });

        // Opens the filter grid: a dialog with a three-column list of preset filters, all built
        // from sourceBitmap.
        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opacitySeekBar.setVisibility(View.GONE);

                filterDialog = new Dialog(OverlayActivity.this);
                filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                filterDialog.setContentView(R.layout.filter_dialog);
                filterDialog.setTitle("Filter");
                filterDialog.show();

                filterRecycler = (RecyclerView) filterDialog.findViewById(R.id.filter_recycler);
                filterRecycler.setLayoutManager(new GridLayoutManager(OverlayActivity.this, 3));

                final Application application = getApplication();
                // The Handler is created on the UI thread, so the posted task runs on that same
                // thread once this click returns and the dialog is already showing.
                Handler handler = new Handler();


                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // All eighteen entries share this one bitmap and differ only in the effect
                        // set below; entry one keeps no effect.
                        Bitmap thumbImage = sourceBitmap;
                        Thumbnail

                                first = new Thumbnail(),
                                second = new Thumbnail(),
                                third = new Thumbnail(),
                                fourth = new Thumbnail(),
                                fifth = new Thumbnail(),
                                sixth = new Thumbnail(),
                                seventh = new Thumbnail(),
                                eighth = new Thumbnail(),
                                ninth = new Thumbnail(),
                                tenth = new Thumbnail(),
                                eleventh = new Thumbnail(),
                                twelfth = new Thumbnail(),
                                thirteenth = new Thumbnail(),
                                fourteenth = new Thumbnail(),
                                fifteenth = new Thumbnail(),
                                sixteenth = new Thumbnail(),
                                seventeenth = new Thumbnail(),
                                eighteenth = new Thumbnail();
                        first.bitmap = thumbImage;
                        second.bitmap = thumbImage;
                        third.bitmap = thumbImage;
                        fourth.bitmap = thumbImage;
                        fifth.bitmap = thumbImage;
                        sixth.bitmap = thumbImage;
                        seventh.bitmap = thumbImage;
                        eighth.bitmap = thumbImage;
                        ninth.bitmap = thumbImage;
                        tenth.bitmap = thumbImage;
                        eleventh.bitmap = thumbImage;
                        twelfth.bitmap = thumbImage;
                        thirteenth.bitmap = thumbImage;
                        fourteenth.bitmap = thumbImage;
                        fifteenth.bitmap = thumbImage;
                        sixteenth.bitmap = thumbImage;
                        seventeenth.bitmap = thumbImage;
                        eighteenth.bitmap = thumbImage;
                        //FILTERS START HERE
                        ThumbnailCache.clear();

                        // The first item has no filter
                        ThumbnailCache.add(first);


                        // ThumbnailCache is emptied just above and then receives the eighteen
                        // entries in order, first to eighteenth, which is the order the grid
                        // shows. Each ToneCurves takes four point arrays, with null for an unused
                        // slot; every list here runs from (0,0) to (255,255) with rising first
                        // coordinates.
                        ToneCurves toneCurvesTwo = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(34.0f, 6.0f), new CurvePoint(69.0f, 23.0f), new CurvePoint(100.0f, 58.0f), new CurvePoint(150.0f, 154.0f), new CurvePoint(176.0f, 196.0f), new CurvePoint(207.0f, 233.0f), new CurvePoint(255.0f, 255.0f)},
                                null,
                                null,
                                null);
                        CurveFilter filterTwo = new CurveFilter();
                        filterTwo.addEffect(toneCurvesTwo);
                        second.effect = filterTwo;

                        ThumbnailCache.add(second);

                        ToneCurves toneCurvesThree = new ToneCurves(
                                null,
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(86.0f, 34.0f), new CurvePoint(117.0f, 41.0f), new CurvePoint(146.0f, 80.0f), new CurvePoint(170.0f, 151.0f), new CurvePoint(200.0f, 214.0f), new CurvePoint(225.0f, 242.0f), new CurvePoint(255.0f, 255.0f)},
                                null,
                                null);
                        // This is the only preset with effects beyond its curves: FirstPassEffect
                        // and then SecondPassEffect are added after the curves, in this addEffect
                        // order.
                        CurveFilter filterThree = new CurveFilter();
                        filterThree.addEffect(toneCurvesThree);
                        filterThree.addEffect(new FirstPassEffect());
                        filterThree.addEffect(new SecondPassEffect());
                        third.effect = filterThree;
                        ThumbnailCache.add(third);

                        ToneCurves toneCurvesFour = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(80.0f, 43.0f), new CurvePoint(149.0f, 102.0f), new CurvePoint(201.0f, 173.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(125.0f, 147.0f), new CurvePoint(177.0f, 199.0f), new CurvePoint(213.0f, 228.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(57.0f, 76.0f), new CurvePoint(103.0f, 130.0f), new CurvePoint(167.0f, 192.0f), new CurvePoint(211.0f, 229.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(38.0f, 62.0f), new CurvePoint(75.0f, 112.0f), new CurvePoint(116.0f, 158.0f), new CurvePoint(171.0f, 204.0f), new CurvePoint(212.0f, 233.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterFour = new CurveFilter();
                        filterFour.addEffect(toneCurvesFour);
                        fourth.effect = filterFour;
                        ThumbnailCache.add(fourth);

                        // Only the fourth slot carries a curve in this preset.
                        ToneCurves toneCurvesFive = new ToneCurves(
                                null,
                                null,
                                null,
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(165.0f, 114.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterFive = new CurveFilter();
                        filterFive.addEffect(toneCurvesFive);
                        fifth.effect = filterFive;

                        ThumbnailCache.add(fifth);

                        ToneCurves toneCurvesSix = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(174.0f, 109.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(70.0f, 114.0f), new CurvePoint(157.0f, 145.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(109.0f, 138.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(113.0f, 152.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterSix = new CurveFilter();
                        filterSix.addEffect(toneCurvesSix);
                        sixth.effect = filterSix;
                        ThumbnailCache.add(sixth);

                        ToneCurves toneCurvesSeven = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(138.0f, 255.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(232.0f, 255.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(235.0f, 255.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(195.0f, 185.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterSeven = new CurveFilter();
                        filterSeven.addEffect(toneCurvesSeven);
                        seventh.effect = filterSeven;
                        ThumbnailCache.add(seventh);

                        ToneCurves toneCurvesEight = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(131.0f, 92.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(63.0f, 92.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(163.0f, 128.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(63.0f, 89.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterEight = new CurveFilter();
                        filterEight.addEffect(toneCurvesEight);
                        eighth.effect = filterEight;
                        ThumbnailCache.add(eighth);

                        ToneCurves toneCurvesNine = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(106.0f, 127.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(88.0f, 42.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(89.0f, 45.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(224.0f, 178.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterNine = new CurveFilter();
                        filterNine.addEffect(toneCurvesNine);
                        ninth.effect = filterNine;

                        ThumbnailCache.add(ninth);
                        ToneCurves toneCurvesTen = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(21.0f, 69.0f), new CurvePoint(52.0f, 119.0f), new CurvePoint(123.0f, 151.0f), new CurvePoint(217.0f, 207.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(52.0f, 39.0f), new CurvePoint(109.0f, 125.0f), new CurvePoint(229.0f, 218.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(42.0f, 1.0f), new CurvePoint(195.0f, 255.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(65.0f, 45.0f), new CurvePoint(215.0f, 188.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterTen = new CurveFilter();
                        filterTen.addEffect(toneCurvesTen);
                        tenth.effect = filterTen;
                        ThumbnailCache.add(tenth);

                        ToneCurves toneCurvesEleven = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(130.0f, 101.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(128.0f, 102.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(129.0f, 148.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(40.0f, 25.0f), new CurvePoint(150.0f, 195.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterEleven = new CurveFilter();
                        filterEleven.addEffect(toneCurvesEleven);
                        eleventh.effect = filterEleven;
                        ThumbnailCache.add(eleventh);

                        ToneCurves toneCurvesTwelve = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(44.0f, 27.0f), new CurvePoint(80.0f, 76.0f), new CurvePoint(145.0f, 130.0f), new CurvePoint(174.0f, 185.0f), new CurvePoint(222.0f, 220.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(108.0f, 88.0f), new CurvePoint(255.0f, 255.0f)},
                                null,
                                null);
                        CurveFilter filterTwelve = new CurveFilter();
                        filterTwelve.addEffect(toneCurvesTwelve);
                        twelfth.effect = filterTwelve;
                        ThumbnailCache.add(twelfth);

                        ToneCurves toneCurvesThirteen = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(46.0f, 21.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(82.0f, 63.0f), new CurvePoint(149.0f, 161.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(58.0f, 44.0f), new CurvePoint(166.0f, 179.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(8.0f, 67.0f), new CurvePoint(24.0f, 95.0f), new CurvePoint(85.0f, 72.0f), new CurvePoint(105.0f, 147.0f), new CurvePoint(140.0f, 197.0f), new CurvePoint(219.0f, 192.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterThirteen = new CurveFilter();
                        filterThirteen.addEffect(toneCurvesThirteen);
                        thirteenth.effect = filterThirteen;
                        ThumbnailCache.add(thirteenth);

                        // Its single curve has the same points as the first-slot curve of the
                        // eleventh entry, (0,0), (130,101), (255,255).
                        ToneCurves toneCurvesFourteen = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(130.0f, 101.0f), new CurvePoint(255.0f, 255.0f)},
                                null,
                                null,
                                null);
                        CurveFilter filterFourteen = new CurveFilter();
                        filterFourteen.addEffect(toneCurvesFourteen);
                        fourteenth.effect = filterFourteen;
                        ThumbnailCache.add(fourteenth);

                        ToneCurves toneCurvesFifteen = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(77.0f, 50.0f), new CurvePoint(151.0f, 153.0f), new CurvePoint(175.0f, 188.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(91.0f, 61.0f), new CurvePoint(255.0f, 255.0f)},
                                null,
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(208.0f, 206.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterFifteen = new CurveFilter();
                        filterFifteen.addEffect(toneCurvesFifteen);
                        fifteenth.effect = filterFifteen;
                        ThumbnailCache.add(fifteenth);

                        ToneCurves toneCurvesSixteen = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(26.0f, 45.0f), new CurvePoint(69.0f, 76.0f), new CurvePoint(146.0f, 88.0f), new CurvePoint(229.0f, 219.0f), new CurvePoint(255.0f, 255.0f)},
                                null,
                                null,
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(166.0f, 196.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterSixteen = new CurveFilter();
                        filterSixteen.addEffect(toneCurvesSixteen);
                        sixteenth.effect = filterSixteen;
                        ThumbnailCache.add(sixteenth);

                        ToneCurves toneCurvesSeventeen = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(19.0f, 31.0f), new CurvePoint(73.0f, 59.0f), new CurvePoint(123.0f, 124.0f), new CurvePoint(222.0f, 202.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(38.0f, 48.0f), new CurvePoint(110.0f, 88.0f), new CurvePoint(147.0f, 155.0f), new CurvePoint(232.0f, 209.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(86.0f, 45.0f), new CurvePoint(118.0f, 117.0f), new CurvePoint(177.0f, 198.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(17.0f, 61.0f), new CurvePoint(76.0f, 56.0f), new CurvePoint(150.0f, 59.0f), new CurvePoint(215.0f, 202.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterSeventeen = new CurveFilter();
                        filterSeventeen.addEffect(toneCurvesSeventeen);
                        seventeenth.effect = filterSeventeen;
                        ThumbnailCache.add(seventeenth);

                        ToneCurves toneCurvesEighteen = new ToneCurves(
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(44.0f, 25.0f), new CurvePoint(77.0f, 79.0f), new CurvePoint(143.0f, 122.0f), new CurvePoint(181.0f, 186.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(29.0f, 57.0f), new CurvePoint(68.0f, 52.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(60.0f, 60.0f), new CurvePoint(255.0f, 255.0f)},
                                new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(18.0f, 9.0f), new CurvePoint(51.0f, 57.0f), new CurvePoint(148.0f, 108.0f), new CurvePoint(228.0f, 227.0f), new CurvePoint(255.0f, 255.0f)});
                        CurveFilter filterEighteen = new CurveFilter();
                        filterEighteen.addEffect(toneCurvesEighteen);
                        eighteenth.effect = filterEighteen;
                        ThumbnailCache.add(eighteenth);


                        // The cast works because this activity implements ThumbnailListener; a tap in
                        // the grid comes back to onThumbnailSelected.
                        unnamed.ThumbnailAdapter filterAdapter = new unnamed.ThumbnailAdapter(ThumbnailCache.getProcessedThumbnails(application), (ThumbnailListener) activity, getApplicationContext());
                        // The adapter is set inside the posted task, so the dialog shows an empty
                        // grid until this task has run.
                        filterRecycler.setAdapter(filterAdapter);
                        filterAdapter.notifyDataSetChanged();

                    }
                });
            }
        });
        // Opens the size sub panel and switches from editPanel to adjustPanel; a back press then
        // takes the non-edit branch and returns to editing.
        adjustButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opacitySeekBar.setVisibility(View.GONE);
                setSubPanelVisibility(View.VISIBLE, View.GONE);
            }
        });

        // Closes only the brightness panel and shows the main menu again; the tool panel chosen
        // earlier through setToolPanelVisibility stays as it is.
        brightnessBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brightnessPanel.setVisibility(View.GONE);
                mainMenuPanel.setVisibility(View.VISIBLE);

            }
        });
        // Works as the back button of the hue/tint panel: it hides that panel and shows the main
        // menu again.
        hueTintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hueTintPanel.setVisibility(View.GONE);
                mainMenuPanel.setVisibility(View.VISIBLE);

            }
        });
        // Back button of the shape options: it hides them and restores the main menu, leaving the
        // tool panels as they are.
        shapeBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shapeOptionsPanel.setVisibility(View.GONE);
                mainMenuPanel.setVisibility(View.VISIBLE);

            }
        });

        // Despite the button's name, this opens the add-text dialog and shows only the blend panel.
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTextDialog();
                setToolPanelVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
            }
        });

        // Swaps the main menu for the brightness panel and shows only the text tool panel.
        effectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brightnessPanel.setVisibility(View.VISIBLE);
                mainMenuPanel.setVisibility(View.GONE);
                setToolPanelVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);

            }
        });

        // Swaps the main menu for the shape options and shows only the shape tool panel.
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shapeOptionsPanel.setVisibility(View.VISIBLE);
                mainMenuPanel.setVisibility(View.GONE);
                setToolPanelVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);

            }
        });

        // Opens the edit-text prompt for the selected sticker and shows only the stickerButton
        // panel; with no sticker selected, only the snackbar appears and the panel still switches.
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditTextDialog();
                setToolPanelVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);

            }
        });

        // Swaps the main menu for the hue/tint panel and shows only the sticker panel.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hueTintPanel.setVisibility(View.VISIBLE);
                mainMenuPanel.setVisibility(View.GONE);
                setToolPanelVisibility(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);

            }
        });


    }

    /**
     * Returns the bottom area to its start state: result panel hidden, opacity panel shown, label
     * text "0". The seek bar is left alone, so the overlay keeps its current alpha.
     */
    public final void resetOpacityPanel() {

        resultPanel.setVisibility(View.GONE);
        opacityPanel.setVisibility(View.VISIBLE);
        opacityLabel.setText("0");
    }

    /**
     * Leaves the edit state for the adjust state, then sets the size and colour sub panels from
     * the two View visibility constants. The callers pass opposite values, so one sub panel shows
     * at a time.
     */
    public final void setSubPanelVisibility(int one, int two) {
        adjustPanel.setVisibility(View.VISIBLE);
        editPanel.setVisibility(View.GONE);
        sizePanel.setVisibility(one);
        colorPanel.setVisibility(two);
    }

    /**
     * Every call sets all five panels, so a panel left visible by an earlier call hides unless it
     * is passed VISIBLE again; the callers pass VISIBLE for at most one of them.
     */
    public final void setToolPanelVisibility(int one, int two, int three, int four, int five) {
        blendPanel.setVisibility(one);
        textPanel.setVisibility(two);
        shapePanel.setVisibility(three);
        stickerButton.setVisibility(four);
        stickerPanel.setVisibility(five);
    }

    /**
     * Opens an empty prompt: "Set" passes the text to AddTextCallback, which creates and selects a
     * new sticker, while "Cancel" only dismisses.
     */
    private void showAddTextDialog() {
        new InputDialog.Builder(this).title("Set Text").withDefaults().withButtons()
                .onNegative(new AddCancelCallback(this)).negativeText("Cancel").positiveText("Set")
                .input("", "", new AddTextCallback(this)).show();
    }

    /**
     * With nothing selected, a snackbar replaces the prompt, because EditTextCallback writes to
     * selectedSticker without checking it; otherwise the prompt opens prefilled with the sticker's
     * current text.
     */
    private void showEditTextDialog() {
        if (selectedSticker == null) {
            Snackbar.make(captureView, getString(R.string.no_sticker_added), Snackbar.LENGTH_SHORT).show();
            return;
        }
        new InputDialog.Builder(this).title("Set Text").withDefaults().withButtons()
                .onNegative(new EditCancelCallback(this)).negativeText("Cancel").positiveText("Set")
                .input("", selectedSticker.text.toString(), new EditTextCallback(this)).show();
    }

    /**
     * Each pick starts again from sourceBitmap, so filters never stack, and the result is shown
     * without touching sourceBitmap or previewBitmap.
     */
    @Override
    public final void onThumbnailSelected(CurveFilter filter) {
        int new_width = 700;
        int new_height = 700;
        // Scaled to a fixed 700 x 700 without bilinear filtering, so the aspect ratio is not kept:
        // a 1400 x 700 source is halved across and left unchanged down.
        Bitmap filterBitmap = Bitmap.createScaledBitmap(sourceBitmap, new_width, new_height, false);
        previewImage.setImageBitmap(filter.apply(filterBitmap));


    }

    /**
     * Three outcomes, decided by panel visibility: from the edit state with the result panel
     * hidden it asks before leaving; from the edit state with the result panel shown it resets the
     * opacity area; from any other state it returns to the edit panel.
     */
    @Override
    public void onBackPressed() {
        if (editPanel.getVisibility() == View.VISIBLE) {
            if (resultPanel.getVisibility() == View.GONE) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OverlayActivity.this);
                builder.setMessage("Are you sure you want to exit without save?");

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Clears the shared cachedImage and sourceBitmap before finishing. The
                        // interstitial shows only if one is already loaded, and the slide-right
                        // transition replaces the default finish animation.
                        AdConfig.cachedImage = null;
                        sourceBitmap = null;
                        OverlayActivity.this.finish();
                        //Show Ad
                        if (AdConfig.interstitialAd.ad.isAdLoaded()) {
                            AdConfig.interstitialAd.ad.showAd();
                        }
                        OverlayActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create();
                builder.show();
            } else {
                resetOpacityPanel();
            }
        } else {
            // From the adjust state, back returns to the edit panel instead of leaving, and hides
            // the opacity bar.
            editPanel.setVisibility(View.VISIBLE);
            adjustPanel.setVisibility(View.GONE);
            opacitySeekBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_overlay, menu);
        // The menu holds action_done, which is handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_done:

                // Saving happens only from the edit state; from the adjust state the done item
                // just returns to editing.
                if (editPanel.getVisibility() == View.VISIBLE)
                {
                    // Locked before the capture and unlocked again only by a failed write or by
                    // onResume.
                    stickerView.setLocked(true);
                    // The cache must be enabled and built before getDrawingCache returns the
                    // view's pixels; the bitmap is taken before the cache is disabled, because
                    // disabling releases it.
                    captureView.setDrawingCacheEnabled(true);
                    captureView.buildDrawingCache(true);
                    AdConfig.backgroundBitmap = Bitmap.createBitmap(captureView.getDrawingCache());
                    captureView.setDrawingCacheEnabled(false);

                    // A separate mutable ARGB_8888 copy is what gets compressed, while
                    // AdConfig.backgroundBitmap stays in shared state for other screens.
                    savedBitmap = AdConfig.backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);

                    FileOutputStream outputStream = null;
                    File file = null;
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // The folder sits under the external storage root and is named by the
                        // folderName string; the mkdirs result is not checked, so a folder that
                        // could not be made shows up as a failure to open the stream.
                        File folder = new File(Environment.getExternalStorageDirectory().toString() + File.separator + getResources().getString(R.string.folderName));
                        folder.mkdirs();
                        // Names have second resolution, for example 2024_03_07_14_05_09.jpg.
                        file = new File(folder.getAbsolutePath() + "/" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()) + ".jpg");
                    }

                    // Without mounted storage file is null and the stream constructor throws.
                    try {
                        outputStream = new FileOutputStream(file);
                        // Quality 100 is the highest JPEG setting; a false return is turned into
                        // an IOException so it takes the same failure path as a stream that would
                        // not open.
                        if (!savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                            throw new IOException("image not written");
                        }
                        outputStream.flush();
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        stickerView.setLocked(false);
                        Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                        return true;
                    } finally {
                        // The stream is closed whether or not the write worked; a failure while
                        // closing is only logged.
                        try {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached only after a successful write and close attempt.
                    Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();

                    prefs = getApplicationContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

                    // "iii" counts up while it is below the limit stored under
                    // "Counter_Later_Now", and is removed once it reaches that limit. With a limit
                    // of 3 the stored values go 1, 2, 3, then removed, then 1 again; with the
                    // default limit of 0 it is removed every time.
                    final int saveLimit = prefs.getInt("Counter_Later_Now", 0);
                    final int saveCount = prefs.getInt("iii", 0);
                    prefsEditor = prefs.edit();

                    if (saveCount < saveLimit) {
                        prefsEditor.putInt("iii", saveCount + 1);
                    } else {
                        prefsEditor.remove("iii");
                    }
                    // commit writes synchronously on the UI thread, and its boolean result is
                    // ignored.
                    prefsEditor.commit();

                    // Asks the media scanner to index the new file so it shows up in other apps.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                    // This activity is not finished, so coming back lands here with the sticker
                    // view locked until onResume unlocks it.
                    startActivity(new Intent(this, MyCreationActivity.class));
                    return true;
                } else
                {
                    editPanel.setVisibility(View.VISIBLE);
                    adjustPanel.setVisibility(View.GONE);

                    // After the slide-left transition, a loaded interstitial is shown and a new
                    // one is then set up for the next time.
                    OverlayActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    //Show Ad
                    if (AdConfig.interstitialAd.ad.isAdLoaded()) {
                        AdConfig.interstitialAd.ad.showAd();
                    }

                    //Load new Ad
                    AdConfig.initInterstitial(OverlayActivity.this, AdConfig.adMobBannerId);
                }

                // break reaches the final return false, so the done item from the adjust state is
                // reported as not handled.
                break;
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back key.
                onBackPressed();
                return true;
        }
        return false;
    }

    /**
     * Lists the provider's fonts, each label drawn in its own typeface. A tap applies that
     * typeface to selectedSticker and records the position so the selection frame moves to it.
     */
    public final class FontAdapter extends RecyclerView.Adapter {

        List<String> fontNames;
        LayoutInflater inflater;
        FontProvider fontProvider;
        Context context;

        public FontAdapter(Context context, List<String> fontNames, FontProvider fontProvider) {
            super();
            this.inflater = LayoutInflater.from(context);
            this.fontProvider = fontProvider;
            this.context = context;
            this.fontNames = fontNames;
        }

        @Override
        public int getItemCount() {
            return fontNames.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            FontAdapter.FontHolder fontHolder = (FontAdapter.FontHolder) holder;

            // With selectedFontIndex "" every frame is hidden; otherwise only the row at that
            // position shows its frame.
            if (!selectedFontIndex.equals("")) {
                if (position == Integer.parseInt(selectedFontIndex)) {
                    fontHolder.selectionFrame.setVisibility(View.VISIBLE);
                } else {
                    fontHolder.selectionFrame.setVisibility(View.GONE);
                }
            } else {
                fontHolder.selectionFrame.setVisibility(View.GONE);
            }


            fontHolder.fontLabel.setTypeface(fontProvider.getTypeface(fontNames.get(position)));
            // The listener captures the position at bind time; notifyDataSetChanged rebinds every
            // row, so the old frame hides and the new one shows.
            fontHolder.fontLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedSticker != null) {
                        selectedFontIndex = String.valueOf(position);
                        selectedSticker.setTypeface(fontProvider.getTypeface(fontNames.get(position)));
                        stickerView.invalidate();
                        notifyDataSetChanged();
                    } else {
                        Snackbar.make(captureView, getString(R.string.no_sticker_added), Snackbar.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, since RecyclerView
            // attaches item views itself.
            return new FontHolder(LayoutInflater.from(context).inflate(R.layout.font_row_item, parent, false));
        }

        public final class FontHolder extends RecyclerView.ViewHolder {

            TextView fontLabel;
            RelativeLayout selectionFrame;

            public FontHolder(View itemView) {
                super(itemView);
                fontLabel = (TextView) itemView.findViewById(R.id.font_label);
                selectionFrame = (RelativeLayout) itemView.findViewById(R.id.selection_frame);
            }


        }

    }

    /**
     * Horizontal strip of overlay icons. A tap loads the matching overlay into overlayImage at the
     * source bitmap's size, shows the opacity bar and marks that position as selected.
     */
    public final class ThumbnailAdapter extends RecyclerView.Adapter {

        int[] iconIds;
        Context context;

        public ThumbnailAdapter(Context context, int[] iconIds) {
            super();
            this.iconIds = iconIds;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return iconIds.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;

            // Only the row whose position equals selectedThumbIndex gets the selected frame; every
            // other row, and every row while the index is "", gets the normal frame.
            if (!selectedThumbIndex.equals("")) {

                if (position == Integer.parseInt(selectedThumbIndex)) {
                    thumbnailHolder.selectionFrame.setBackground(getResources().getDrawable(R.drawable.thumb_frame_selected));

                } else {
                    thumbnailHolder.selectionFrame.setBackground(getResources().getDrawable(R.drawable.thumb_frame_normal));

                }
            } else {
                thumbnailHolder.selectionFrame.setBackground(getResources().getDrawable(R.drawable.thumb_frame_normal));

            }


            // Picasso loads the icon asynchronously into the recycled ImageView, so a fast scroll
            // can briefly show an earlier image.
            Picasso.with(context)
                    .load(iconIds[position])
                    .into(thumbnailHolder.thumbnail);

            thumbnailHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    opacitySeekBar.setVisibility(View.VISIBLE);

                    // Resized to sourceBitmap's width and height so the overlay has the same pixel
                    // size as the photo beneath it; sourceBitmap must be non-null here.
                    Picasso.with(getApplicationContext())
                            .load(thumbnailResIds[position])
                            .resize(sourceBitmap.getWidth(), sourceBitmap.getHeight())
                            .into(overlayImage);
                    selectedThumbIndex = String.valueOf(position);
                    // Goes through the opacity listener, so each newly picked overlay starts at
                    // alpha 100 of 255.
                    opacitySeekBar.setProgress(100);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThumbnailHolder(LayoutInflater.from(context).inflate(R.layout.overlay_thumb_item, parent, false));
        }

        public final class ThumbnailHolder extends RecyclerView.ViewHolder {

            ImageView thumbnail;
            RelativeLayout selectionFrame;

            public ThumbnailHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.overlay_thumb_image);
                selectionFrame = (RelativeLayout) itemView.findViewById(R.id.selection_frame);
            }


        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {

        // Undoes the lock set by the done item when the user comes back from the screen opened
        // after saving.
        if (stickerView != null) {
            stickerView.setLocked(false);
        }
        super.onResume();
    }

}
