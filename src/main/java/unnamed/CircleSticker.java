/*
 * Drawable sticker that can also paint a circle at centerX, centerY with the given radius
 * underneath the sticker.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class CircleSticker extends DrawableSticker {
    public float centerX;
    public float centerY;
    private float defaultRadius = 10.0f;
    public float radius = 10.0f;


    public CircleSticker(Drawable drawable) {
        super(drawable);
    }

    /**
     * The circle uses raw canvas coordinates, without the sticker matrix, and is drawn first so
     * that the sticker image covers it.
     */
    public final void drawCircleOverlay(Canvas canvas, Paint paint) {
        canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);
        super.draw(canvas);
    }
}
