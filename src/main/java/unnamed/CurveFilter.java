package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of effects run in the order they were added, each on the previous result.
 */
public final class CurveFilter {
    private final List<ImageEffect> effects = new ArrayList<>();

    public void addEffect(ImageEffect effect) {
        effects.add(effect);
    }

    /**
     * With no effects the image comes back as it is.
     */
    public Bitmap apply(Bitmap bitmap) {
        for (ImageEffect effect : effects) {
            bitmap = effect.apply(bitmap);
        }
        return bitmap;
    }
}
