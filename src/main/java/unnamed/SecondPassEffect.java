package unnamed;

import android.graphics.Bitmap;

/**
 * Second, vertical pass of the box blur FirstPassEffect begins.
 */
public final class SecondPassEffect implements ImageEffect {
    @Override
    public Bitmap apply(Bitmap bitmap) {
        return BlurUtil.pass(bitmap, BlurUtil.EFFECT_RADIUS, false);
    }
}
