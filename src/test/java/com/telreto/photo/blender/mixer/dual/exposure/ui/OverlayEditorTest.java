/*
 * Robolectric tests cover the overlay editor, reached through the home screen's overlay button
 * with a square 90x90 photo, and check pixels from the curve and blur filters it uses. Each editor
 * test starts from a fresh editor opened by openFromHome. The tests read state through its views,
 * its static dialogs and sticker view, and AdConfig. The filter tests build tiny bitmaps and
 * compare exact pixels.
 */
package com.telreto.photo.blender.mixer.dual.exposure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telreto.photo.blender.mixer.dual.exposure.AppTestBase;
import com.telreto.photo.blender.mixer.dual.exposure.R;
import com.telreto.photo.blender.mixer.dual.exposure.start.MyCreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import unnamed.AdConfig;
import unnamed.CurveFilter;
import unnamed.CurvePoint;
import unnamed.FirstPassEffect;
import unnamed.SecondPassEffect;
import unnamed.ToneCurves;
import uz.shift.colorpicker.LineColorPicker;

/**
 * The overlay editor, opened from the home screen's overlay button with a picked photo, and
 * the curve filters it rests on.
 */
public class OverlayEditorTest extends AppTestBase {
    /**
     * Replaced before every test by openFromHome.
     */
    private OverlayActivity overlay;

    @Before
    public void openFromHome() throws Exception {
        // A 90x90 photo is already square, so the centred-square crop keeps all of it.
        overlay = launch(OverlayActivity.class, pickAndCrop(home(), R.id.overlayLayout, photo(90, 90)));
    }

    /**
     * Reads the bitmap the preview shows at the moment of the call, so each call sees the latest
     * filter.
     */
    private Bitmap preview() {
        return ((BitmapDrawable) ((ImageView) overlay.findViewById(R.id.preview_image)).getDrawable()).getBitmap();
    }

    @Test
    public void showsThePhotoUnderItsToolbarTitle() {
        // Before any edit, the preview pixel at (30, 60) equals the thumbnail's.
        assertEquals(AdConfig.thumbnailBitmap.getPixel(30, 60), preview().getPixel(30, 60));
        assertEquals(overlay.getString(R.string.overlay_title), ((TextView) overlay.findViewById(R.id.toolbar_title)).getText());
    }

    @Test
    public void overlayFromTheStripLiesOverThePhotoAtTheChosenOpacity() throws Exception {
        RecyclerView strip = overlay.findViewById(R.id.thumbnail_recycler);
        // The overlay picked from strip row 1 appears in the background, so the test waits for a
        // drawable before checking it.
        child(strip, 1).findViewById(R.id.overlay_thumb_image).performClick();
        ImageView overlayImage = overlay.findViewById(R.id.overlay_image);
        await(() -> overlayImage.getDrawable() != null);
        assertEquals(90, overlayImage.getDrawable().getIntrinsicWidth());
        // The overlay starts at alpha 100, and the opacity seek bar sets the alpha directly, so
        // progress 200 gives 200.
        assertEquals(100, overlayImage.getImageAlpha());
        ((SeekBar) overlay.findViewById(R.id.seekbar_opacity)).setProgress(200);
        assertEquals(200, overlayImage.getImageAlpha());
    }

    @Test
    public void filterDialogListsEighteenFiltersAndATapFiltersThePreview() {
        // The reference is the thumbnail scaled to 700x700 without filtering, the size at which
        // the preview is compared.
        Bitmap unfiltered = Bitmap.createScaledBitmap(AdConfig.thumbnailBitmap, 700, 700, false);
        click(overlay, R.id.text_button);
        RecyclerView filters = OverlayActivity.filterDialog.findViewById(R.id.filter_recycler);
        assertEquals(18, filters.getAdapter().getItemCount());
        // Filter 1 changes the preview and closes the dialog; filter 0 later brings back the
        // unfiltered image.
        child(filters, 1).findViewById(R.id.filter_thumbnail).performClick();
        assertFalse(preview().sameAs(unfiltered));
        assertFalse(OverlayActivity.filterDialog.isShowing());

        click(overlay, R.id.text_button);
        child((RecyclerView) OverlayActivity.filterDialog.findViewById(R.id.filter_recycler), 0)
                .findViewById(R.id.filter_thumbnail).performClick();
        assertTrue(preview().sameAs(unfiltered));
    }

    @Test
    public void stickersAndTextAreAddedAndStyled() throws Exception {
        click(overlay, R.id.overlay_button);
        // Picking overlay 0 adds one sticker and closes the dialog, which is why adding text later
        // gives a count of 2.
        child((RecyclerView) OverlayActivity.overlayDialog.findViewById(R.id.overlay_recycler), 0).performClick();
        assertFalse(OverlayActivity.overlayDialog.isShowing());

        click(overlay, R.id.adjust_button);
        click(overlay, R.id.button_rotate);
        // With no text sticker added yet, this button shows the no-sticker snackbar.
        assertEquals(overlay.getString(R.string.no_sticker_added), snackbarText(overlay));
        click(overlay, R.id.button_filter);
        answerTextDialog("Hello");
        assertEquals(2, OverlayActivity.stickerView.getStickerCount());
        click(overlay, R.id.button_rotate);
        // The dialog opens with the current text, "Hello", and the answer replaces the selected
        // sticker's text.
        assertEquals("Hello", answerTextDialog("Hi"));
        assertEquals("Hi", overlay.selectedSticker.text);

        click(overlay, R.id.button_effect);
        layOut(overlay);
        LineColorPicker hue = overlay.findViewById(R.id.color_picker_hue);
        // After layout the hue picker has a width; a touch at half of it picks hue 180 at full
        // saturation and value, which becomes the text colour.
        hue.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, hue.getWidth() / 2f, 5));
        assertEquals(Color.HSVToColor(new float[]{180, 1, 1}), textPaint(overlay.selectedSticker).getColor());

        click(overlay, R.id.button_crop);
        layOut(overlay);
        LineColorPicker tint = overlay.findViewById(R.id.color_picker_tint);
        // A touch at x=1 on the tint picker gives HSV (0, 0.25, 1), and with stroke 9 this becomes
        // the text's shadow-layer colour and radius.
        tint.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 5));
        ((SeekBar) overlay.findViewById(R.id.seekbar_stroke)).setProgress(9);
        assertEquals(9f, textPaint(overlay.selectedSticker).getShadowLayerRadius(), 0);
        assertEquals(Color.HSVToColor(new float[]{0, 0.25f, 1}), textPaint(overlay.selectedSticker).getShadowLayerColor());

        click(overlay, R.id.button_flip);
        RecyclerView fonts = overlay.findViewById(R.id.font_recycler);
        child(fonts, 2).findViewById(R.id.font_label).performClick();
        // Font row 2 sets the typeface the font provider returns for its third name.
        assertEquals(overlay.fontProvider.getTypeface(overlay.fontProvider.fontNames.get(2)), textPaint(overlay.selectedSticker).getTypeface());
    }

    @Test
    public void doneSavesAJpegAndOpensMyCreationsListingIt() {
        // Done writes one file into the app folder and opens My Creations, whose grid lists that
        // one file.
        shadowOf(overlay).clickMenuItem(R.id.action_done);
        assertEquals(1, appFolder().listFiles().length);
        MyCreationActivity creations = launch(MyCreationActivity.class, nextStarted(overlay, MyCreationActivity.class));
        assertEquals(1, ((android.widget.GridView) creations.findViewById(R.id.gridView1)).getAdapter().getCount());
    }

    @Test
    public void failedSavesAreReportedAndStayInTheEditor() throws Exception {
        // With external storage unmounted the save fails and a toast reports it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        shadowOf(overlay).clickMenuItem(R.id.action_done);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());

        // A file where the folder belongs: the image can't be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An empty file at the folder's path stops the folder from being created, so the write
        // fails too; no activity is started and no broadcast is sent.
        new FileOutputStream(appFolder()).close();
        shadowOf(overlay).clickMenuItem(R.id.action_done);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(overlay).getNextStartedActivity());
        assertTrue(shadowOf(overlay.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void backAsksBeforeLeaving() {
        click(overlay, R.id.adjust_button);
        // The first back after opening the adjust tools leaves the edit panel showing and the
        // editor open; the second asks for confirmation, and the positive button finishes the
        // editor once the looper idles.
        overlay.onBackPressed();
        assertEquals(View.VISIBLE, overlay.editPanel.getVisibility());
        assertFalse(overlay.isFinishing());

        overlay.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit without save?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(overlay.isFinishing());
    }

    private static Bitmap pixels(int... colors) {
        // Builds a one-row ARGB_8888 bitmap whose pixels are the given colours from left to right.
        Bitmap bitmap = Bitmap.createBitmap(colors.length, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(colors, 0, colors.length, 0, 0, colors.length, 1);
        return bitmap;
    }

    @Test
    public void toneCurvesMapKnotsToTheirValuesAndNullChangesNothing() {
        Bitmap in = pixels(Color.rgb(100, 100, 100), Color.rgb(0, 255, 30));
        Bitmap red = new ToneCurves(null, new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(100, 50),
                new CurvePoint(255, 255)}, null, null).apply(in);
        // The red curve's knot (100, 50) maps red 100 to 50 and leaves green and blue alone.
        assertEquals(Color.rgb(50, 100, 100), red.getPixel(0, 0));
        // Red 0 sits on the knot (0, 0), so the second pixel comes back unchanged.
        assertEquals(Color.rgb(0, 255, 30), red.getPixel(1, 0));
        // The input keeps its pixels while the result differs, so apply returns a separate bitmap.
        assertEquals(Color.rgb(100, 100, 100), in.getPixel(0, 0));

        // All channels first, then each channel's own curve.
        Bitmap both = new ToneCurves(new CurvePoint[]{new CurvePoint(0, 0), new CurvePoint(100, 200),
                new CurvePoint(255, 255)}, null, null, new CurvePoint[]{new CurvePoint(0, 0),
                new CurvePoint(200, 10), new CurvePoint(255, 255)}).apply(in);
        // Grey 100 goes to 200 on the all-channel curve, then blue 200 goes to 10 on the blue
        // curve, giving (200, 200, 10).
        assertEquals(Color.rgb(200, 200, 10), both.getPixel(0, 0));

        // With every curve null the pixel is unchanged, and the base CurveFilter returns the very
        // same bitmap.
        assertEquals(in.getPixel(1, 0), new ToneCurves(null, null, null, null).apply(in).getPixel(1, 0));
        assertSame(in, new CurveFilter().apply(in));
    }

    @Test
    public void blurPassesSpreadHorizontallyThenVertically() {
        // A single white pixel at the centre of a black 9x9 bitmap makes the direction of each
        // pass visible.
        Bitmap dot = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        dot.eraseColor(Color.BLACK);
        dot.setPixel(4, 4, Color.WHITE);
        Bitmap first = new FirstPassEffect().apply(dot);
        // After the first pass, red reaches two pixels to the left in the same row but not two
        // pixels up in the same column.
        assertTrue(Color.red(first.getPixel(2, 4)) > 0);
        assertEquals(0, Color.red(first.getPixel(4, 2)));
        Bitmap second = new SecondPassEffect().apply(first);
        // The second pass spreads vertically, so the diagonal pixel (2, 2) becomes non-zero.
        assertTrue(Color.red(second.getPixel(2, 2)) > 0);
        assertNotNull(second);
    }
}
