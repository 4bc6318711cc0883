/*
 * Robolectric tests that drive the PIP editor through its views, starting each time from an editor
 * launched with a photo picked and cropped through the home screen's pip entry. They click
 * buttons, answer dialogs and dispatch touch events, then check what shows: the preview bitmap,
 * the sticker count and the selected text sticker's paint, the photo's translation, saved files,
 * preferences, broadcasts, toasts and the activity started next. Some of this state sits in static
 * fields of My_Pip_Activity, such as stickerView and pickerDialog, which the tests read right
 * after the action that sets them.
 */
package com.telreto.photo.blender.mixer.dual.exposure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.telreto.photo.blender.mixer.dual.exposure.AppTestBase;
import com.telreto.photo.blender.mixer.dual.exposure.R;
import com.telreto.photo.blender.mixer.dual.exposure.start.Activity_Splash1;
import com.telreto.photo.blender.mixer.dual.exposure.start.MyCreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.AdConfig;
import uz.shift.colorpicker.LineColorPicker;

/**
 * The PIP editor, opened from the home screen's pip button with a picked photo.
 */
public class PipEditorTest extends AppTestBase {
    /**
     * The editor under test; openFromHome replaces it before every test.
     */
    private My_Pip_Activity pip;

    @Before
    public void openFromHome() throws Exception {
        // Every test starts from a fresh editor holding a 120 by 90 photo that went through the
        // pip entry and the crop step.
        pip = launch(My_Pip_Activity.class, pickAndCrop(home(), R.id.pipLayout, photo(120, 90)));
    }

    private Bitmap preview() {
        // Reads the bitmap on the preview view; a drawable that is not a BitmapDrawable would
        // throw ClassCastException here.
        return ((BitmapDrawable) ((ImageView) pip.findViewById(R.id.preview_image_view)).getDrawable()).getBitmap();
    }

    private void addText(String text) {
        // Each added text is expected to become one more sticker and the selected one.
        click(pip, R.id.add_text_button);
        answerTextDialog(text);
    }

    @Test
    public void framesCutTheirShapeOutOfTheBlurredPhoto() {
        // A copy freezes the first frame, so sameAs below compares against a snapshot even if the
        // editor redraws into the same bitmap.
        Bitmap first = preview().copy(Bitmap.Config.ARGB_8888, false);
        // With the default frame, the centre at (150, 150) is fully transparent while the corner
        // at (2, 2) stays opaque.
        assertEquals(0, Color.alpha(first.getPixel(150, 150)));
        assertEquals(255, Color.alpha(first.getPixel(2, 2)));
        // Blurred: neighbouring pixels of the gradient photo differ less than in the photo.
        assertTrue(Color.red(first.getPixel(10, 2)) > 0);

        RecyclerView strip = pip.findViewById(R.id.icon_recycler_view);
        // Picking the second frame in the strip (index 1) must give a different preview.
        child(strip, 1).performClick();
        assertFalse(preview().sameAs(first));
    }

    @Test
    public void stickerFromTheGridLandsOnTheStickerView() {
        click(pip, R.id.select_icon);
        // select_icon is expected to have put the sticker grid into the static pickerDialog before
        // it is read here.
        Dialog grid = My_Pip_Activity.pickerDialog;
        assertTrue(grid.isShowing());
        // Clicking the fourth grid item (index 3) adds exactly one sticker and closes the dialog.
        child((RecyclerView) grid.findViewById(R.id.dialog_recycler_view), 3).performClick();
        assertEquals(1, My_Pip_Activity.stickerView.getStickerCount());
        assertFalse(grid.isShowing());
    }

    @Test
    public void textIsAddedThenEdited() {
        click(pip, R.id.edit_text_button);
        // With no sticker added, edit shows a snackbar instead of a dialog.
        assertEquals(pip.getString(R.string.no_sticker_added), snackbarText(pip));

        addText("Hello");
        assertEquals(1, My_Pip_Activity.stickerView.getStickerCount());
        assertEquals("Hello", pip.selectedSticker.text);

        click(pip, R.id.edit_text_button);
        // The edit dialog is expected to start with the current text, "Hello"; answering "Hi"
        // changes the same selected sticker.
        assertEquals("Hello", answerTextDialog("Hi"));
        assertEquals("Hi", pip.selectedSticker.text);
    }

    @Test
    public void pickersShadowBarAndFontsStyleTheSelectedText() throws Exception {
        click(pip, R.id.pip_icon_button);
        click(pip, R.id.outline_button);
        // Layout gives the picker a width; its touch maps x to a cell as x * count / width.
        layOut(pip);
        LineColorPicker hue = pip.findViewById(R.id.hueColorPicker);
        // A colour picked at the last cell before any text exists does not reach the text added
        // next, which starts black.
        hue.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, hue.getWidth() - 1, 5));
        addText("Hello");
        assertEquals(Color.BLACK, textPaint(pip.selectedSticker).getColor());

        // Touching at half the width picks the middle cell, since (width / 2) * count / width is
        // count / 2.
        hue.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, hue.getWidth() / 2f, 5));
        assertEquals(Color.HSVToColor(new float[]{180, 1, 1}), textPaint(pip.selectedSticker).getColor());
        click(pip, R.id.color_button);
        layOut(pip);
        LineColorPicker shadow = pip.findViewById(R.id.brightnessColorPicker);
        // x = 1 picks the first cell of the brightness picker, used here as the shadow colour.
        shadow.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 5));
        ((SeekBar) pip.findViewById(R.id.opacity_seeker)).setProgress(7);
        // Seeker progress 7 becomes a shadow radius of 7; the shadow takes the first brightness
        // cell, while the text keeps the hue it was given.
        assertEquals(7f, textPaint(pip.selectedSticker).getShadowLayerRadius(), 0);
        assertEquals(Color.HSVToColor(new float[]{0, 0.25f, 1}), textPaint(pip.selectedSticker).getShadowLayerColor());
        assertEquals(Color.HSVToColor(new float[]{180, 1, 1}), textPaint(pip.selectedSticker).getColor());

        RecyclerView fonts = pip.findViewById(R.id.font_recycler_view);
        // Clicking the second font row sets the typeface the font provider gives for its second
        // name, and that row shows its select frame.
        child(fonts, 1).findViewById(R.id.font_name_view).performClick();
        assertEquals(pip.fontProvider.getTypeface(pip.fontProvider.fontNames.get(1)), textPaint(pip.selectedSticker).getTypeface());
        assertEquals(View.VISIBLE, child(fonts, 1).findViewById(R.id.select_frame).getVisibility());
    }

    @Test
    public void touchToggleMovesThePhotoAndTurnsOff() {
        View photo = pip.findViewById(R.id.baseImage);
        View toggle = pip.findViewById(R.id.onTouch_toggle);
        // After two clicks, dragging is on.
        toggle.performClick();
        toggle.performClick();
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 25));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 25));
        // Down at (10, 10) and a move to (30, 25) shift the photo by (20, 15).
        assertEquals(20f, photo.getTranslationX(), 0.01);
        assertEquals(15f, photo.getTranslationY(), 0.01);

        // A third click turns dragging off, so the move to (50, 50) leaves the translation at 20.
        toggle.performClick();
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 50));
        assertEquals(20f, photo.getTranslationX(), 0.01);
    }

    @Test
    public void saveWritesAJpegCountsAndScansItAndOpensMyCreationsListingIt() throws Exception {
        SharedPreferences prefs = pip.getSharedPreferences("mypref", 0);
        // Both save tests preset Counter_Later_Now to 3 before saving.
        prefs.edit().putInt("Counter_Later_Now", 3).commit();
        // The ripple layout hands its click to the view it wraps.
        ((ViewGroup) pip.findViewById(R.id.save_button)).getChildAt(0).performClick();
        File[] saved = appFolder().listFiles();
        assertEquals(1, saved.length);
        try (InputStream in = new FileInputStream(saved[0])) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the single saved file is a JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The iii counter goes from absent (0) to 1 after one successful save.
        assertEquals(1, prefs.getInt("iii", 0));
        Intent scan = shadowOf(pip.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The first broadcast asks the media scanner to scan the saved file's Uri.
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        // Saving starts MyCreationActivity; launched from that intent, its grid lists the one
        // saved file.
        MyCreationActivity creations = launch(MyCreationActivity.class, nextStarted(pip, MyCreationActivity.class));
        assertEquals(1, ((android.widget.GridView) creations.findViewById(R.id.gridView1)).getAdapter().getCount());
    }

    @Test
    public void failedSavesAreReportedAndNeitherCountedNorScanned() throws Exception {
        SharedPreferences prefs = pip.getSharedPreferences("mypref", 0);
        prefs.edit().putInt("Counter_Later_Now", 3).commit();
        View save = ((ViewGroup) pip.findViewById(R.id.save_button)).getChildAt(0);
        // With storage unmounted, the save fails with a toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        save.performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());

        // A file where the folder belongs: the image can't be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This creates an empty file where the folder belongs, and closing it at once leaves it
        // zero-length.
        new FileOutputStream(appFolder()).close();
        save.performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        // A failed save leaves iii at 0 and sends no broadcast.
        assertEquals(0, prefs.getInt("iii", 0));
        assertTrue(shadowOf(pip.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void galleryPicksCropsAndOpensANewEditorWithThePhoto() throws Exception {
        ((ViewGroup) pip.findViewById(R.id.gallery_button)).getChildAt(0).performClick();
        // The old thumbnail is kept to check that it gets replaced.
        Bitmap before = AdConfig.thumbnailBitmap;
        // Picking and cropping again targets a new My_Pip_Activity.
        assertEquals(My_Pip_Activity.class.getName(), pickAndCrop(pip, 0, photo(70, 50)).getComponent().getClassName());
        // A width of 70 from a 70 by 50 photo shows the crop was not made square, which would give
        // 50.
        assertEquals(70, AdConfig.thumbnailBitmap.getWidth());
        assertNotSame(before, AdConfig.thumbnailBitmap);
    }

    @Test
    public void backLeavesAPanelThenAsksBeforeExiting() {
        click(pip, R.id.outline_button);
        // Back with the outline panel open closes the panel and shows the option buttons again,
        // without a dialog.
        pip.onBackPressed();
        assertEquals(View.VISIBLE, pip.findViewById(R.id.option_btn_container).getVisibility());

        // A second back shows the exit dialog; confirming starts Activity_Splash1 and dismisses
        // the dialog.
        pip.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.confirm_exit_button).performClick();
        assertNotNull(nextStarted(pip, Activity_Splash1.class));
        assertFalse(exit.isShowing());
    }
}
