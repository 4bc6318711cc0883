/*
 * Tracks one gesture from the first finger down. A single finger moves the view by raw screen
 * deltas, and a second finger switches to scaling relative to the finger spacing at the moment it
 * went down.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger and zooms it with two. After a pinch the remaining
 * finger does not drag until all fingers are lifted.
 */
public final class ImageTouchListener implements View.OnTouchListener {
    private float lastX, lastY, startDistance, startScale;
    private boolean zooming;

    /**
     * Spacing of the first two pointers; the event must carry at least two.
     */
    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                zooming = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Once set, zooming stays true until the next ACTION_DOWN, so a lone finger left
                // after a pinch does not drag.
                zooming = true;
                startDistance = distance(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() >= 2 && startDistance > 0) {
                    // The scale is absolute, not incremental: with startScale 1 and fingers moving
                    // from 200 px to 300 px apart, the view is set to 1.5. Only scaleX is read as
                    // the start, so both axes get the same value.
                    float scale = startScale * distance(event) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (!zooming) {
                    // Uses raw coordinates because getX is relative to the view, which itself
                    // moves with each translation.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        // Consuming every event keeps the later MOVE events of the gesture coming to this
        // listener.
        return true;
    }
}
