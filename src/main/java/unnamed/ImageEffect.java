package unnamed;

import android.graphics.Bitmap;

/**
 * One step of a CurveFilter: takes an image and returns the processed one.
 */
public interface ImageEffect {
    Bitmap apply(Bitmap bitmap);
}
