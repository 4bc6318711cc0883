package unnamed;

import android.graphics.Bitmap;

/**
 * First, horizontal pass of a small box blur; SecondPassEffect completes it.
 */
public final class FirstPassEffect implements ImageEffect {
    @Override
    public Bitmap apply(Bitmap bitmap) {
        return BlurUtil.pass(bitmap, BlurUtil.EFFECT_RADIUS, true);
    }
}
