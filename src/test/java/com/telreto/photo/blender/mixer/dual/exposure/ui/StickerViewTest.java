/*
 * Tests for sticker gestures in the PIP editor, each on an editor launched with a 40 by 40 photo
 * and one "Hello" text sticker. Single-finger gestures and a two-finger pinch go to
 * My_Pip_Activity's static sticker view. Results are read from the sticker's mapped centre, the
 * length of its first corner edge, its flip flag, the sticker count and the editor's selected
 * sticker.
 */
package com.telreto.photo.blender.mixer.dual.exposure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.telreto.photo.blender.mixer.dual.exposure.AppTestBase;
import com.telreto.photo.blender.mixer.dual.exposure.R;
import com.telreto.photo.blender.mixer.dual.exposure.stickerview.StickerView;

import org.junit.Before;
import org.junit.Test;

import unnamed.CircleSticker;
import unnamed.Sticker;
import unnamed.TextSticker;

/**
 * The sticker view of the PIP editor: drag, pinch, the zoom, delete and flip icons, and a
 * tap that selects a text sticker.
 */
public class StickerViewTest extends AppTestBase {
    private My_Pip_Activity pip;
    private StickerView view;
    private TextSticker sticker;

    @Before
    public void addATextSticker() throws Exception {
        pip = launch(My_Pip_Activity.class, pickAndCrop(home(), R.id.pipLayout, photo(40, 40)));
        // The sticker view is a static field of the editor, read after launch.
        view = My_Pip_Activity.stickerView;
        sticker = addText("Hello");
    }

    private TextSticker addText(String text) {
        click(pip, R.id.add_text_button);
        answerTextDialog(text);
        // Drawing places the icons at the selected sticker's corners.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // The sticker added last is expected to be the selected one.
        return pip.selectedSticker;
    }

    private void gesture(float fromX, float fromY, float toX, float toY) {
        // One down, one move and one up; with no movement between them this is a tap.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, fromX, fromY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, toX, toY));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, toX, toY));
    }

    private void tap(CircleSticker icon) {
        gesture(icon.centerX, icon.centerY, icon.centerX, icon.centerY);
    }

    private static float width(Sticker sticker) {
        float[] c = sticker.getCorners();
        // Length from the first corner to the second, so rotation does not change it; corners (0,
        // 0) and (30, 40) give 50.
        return (float) Math.hypot(c[2] - c[0], c[3] - c[1]);
    }

    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        // Two pointers with ids 0 and 1 in one event, with precision 1 and every other field 0.
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragMovesTheStickerUnderTheFinger() {
        PointF center = sticker.getMappedCenter();
        gesture(center.x, center.y, center.x + 30, center.y + 20);
        // A drag of (30, 20) moves the centre by the same amount, within half a pixel.
        assertEquals(center.x + 30, sticker.getMappedCenter().x, 0.5);
        assertEquals(center.y + 20, sticker.getMappedCenter().y, 0.5);

        // Still movable after a save.
        ((android.view.ViewGroup) pip.findViewById(R.id.save_button)).getChildAt(0).performClick();
        // The same drag reversed brings the sticker back to its first centre.
        gesture(center.x + 30, center.y + 20, center.x, center.y);
        assertEquals(center.x, sticker.getMappedCenter().x, 0.5);
    }

    @Test
    public void tapSelectsTheTextStickerUnderIt() {
        TextSticker second = addText("World");
        PointF center = second.getMappedCenter();
        // Ending 100 px lower makes this a drag, which keeps the second sticker selected and
        // carries it away from the old centre.
        gesture(center.x, center.y, center.x, center.y + 100);
        assertSame(second, pip.selectedSticker);

        // A tap at the old centre then lands on the first sticker, which becomes selected.
        gesture(center.x, center.y, center.x, center.y);
        assertSame(sticker, pip.selectedSticker);
    }

    @Test
    public void iconsDeleteFlipAndZoomTheSelectedSticker() {
        tap(view.getFlipIcon());
        assertTrue(sticker.isFlipped());

        float before = width(sticker);
        PointF center = sticker.getMappedCenter();
        CircleSticker zoom = view.getZoomIcon();
        // Dragging to the point as far beyond the zoom icon as the icon is from the centre doubles
        // that distance; centre (100, 100) and icon (130, 100) mean a drag to (160, 100), so the
        // width doubles.
        gesture(zoom.centerX, zoom.centerY, 2 * zoom.centerX - center.x, 2 * zoom.centerY - center.y);
        assertEquals(2 * before, width(sticker), 1);

        // Redrawing moves the icons to the corners of the zoomed sticker before delete is tapped.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        tap(view.getDeleteIcon());
        assertEquals(0, view.getStickerCount());
    }

    @Test
    public void pinchZoomsTheSticker() {
        float before = width(sticker);
        PointF c = sticker.getMappedCenter();
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, c.x - 5, c.y));
        // The second finger goes down 10 px from the first, with pointer index 1 packed into the
        // action.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c.x - 5, c.y, c.x + 5, c.y));
        // Spreading the fingers from 10 to 30 px scales the sticker by 3, and a pinch does not
        // flip it.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, c.x - 15, c.y, c.x + 15, c.y));
        assertEquals(3 * before, width(sticker), 1);
        assertFalse(sticker.isFlipped());
    }
}
