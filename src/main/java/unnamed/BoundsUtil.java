/*
 * Computes the axis-aligned rectangle that encloses four x,y points packed as eight floats,
 * rounding each coordinate to one decimal place first, so that 3.14 counts as 3.1.
 */
package unnamed;

import android.graphics.RectF;

final class BoundsUtil {
    public static RectF getBounds(float[] points) {
        RectF bounds = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        float x;
        float y;
        // Reads the pairs at indices (0,1), (2,3), (4,5) and (6,7); an array shorter than eight
        // throws, and values past index 7 are ignored.
        for (int i = 1; i < 8; i += 2) {
            x = Math.round(points[i - 1] * 10.0f) / 10.0f;
            y = Math.round(points[i] * 10.0f) / 10.0f;
            bounds.left = x < bounds.left ? x : bounds.left;
            bounds.top = y < bounds.top ? y : bounds.top;
            bounds.right = x > bounds.right ? x : bounds.right;
            bounds.bottom = y > bounds.bottom ? y : bounds.bottom;
        }
        bounds.sort();
        return bounds;
    }
}
