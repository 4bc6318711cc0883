package unnamed;

import android.graphics.Bitmap;

/**
 * One entry of the filter grid: its picture and the filter it stands for (none by default).
 */
public final class Thumbnail {
    public Bitmap bitmap;
    public CurveFilter effect = new CurveFilter();
}
