/*
 * Sticker backed by a Drawable: width and height come from the drawable's intrinsic size, and draw
 * renders the drawable through the sticker matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    public Drawable drawable;
    private Rect bounds;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;

        this.matrix = new Matrix();
        // The bounds are fixed at construction, so the drawable is always drawn at its intrinsic
        // size and scaled only by the matrix.
        this.bounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
    }

    @Override
    public final int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final void release() {
        super.release();
        if (this.drawable != null) {
            // After release, getWidth, getHeight and draw dereference the null drawable, so
            // release has to be the last call made on the sticker.
            this.drawable = null;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // save and restore keep the sticker matrix from affecting later drawing on the same
        // canvas.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }
}
