/*
 * Base for on-canvas stickers: subclasses supply the size, the drawable and the drawing, while
 * this class keeps the placement Matrix and the flip flag and derives corners, center and hit
 * testing from them. The matrix is not created here; subclass constructors assign it, and every
 * method that uses the matrix depends on that.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    protected boolean flipped;
    protected Matrix matrix;
    /**
     * Scratch buffer for matrix values, reused on every call to getMatrixValue.
     */
    private float[] values = new float[9];

    private float getMatrixValue(Matrix matrix, int i) {
        matrix.getValues(this.values);
        return this.values[i];
    }

    public abstract int getWidth();

    public final Matrix getMatrix() {
        return this.matrix;
    }

    public final PointF getCenter() {
        // Integer division, so a width of 101 gives a center x of 50, not 50.5; the point is in
        // the sticker's own unmapped coordinates.
        return new PointF(getWidth() / 2, getHeight() / 2);
    }

    public abstract Drawable getDrawable();

    public void release() {
    }

    public abstract void draw(Canvas canvas);

    public final void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public final boolean isFlipped() {
        return this.flipped;
    }

    // undoes the sticker's rotation so the hit test can use an axis-aligned bounding box
    public final boolean contains(float x, float y) {
        Matrix matrix = new Matrix();
        Matrix currentMatrix = this.matrix;
        double degrees = Math.toDegrees(Math.atan2(getMatrixValue(currentMatrix, 1), getMatrixValue(currentMatrix, 0))) * -1.0d;
        matrix.setRotate(-((float) degrees));
        float[] unrotatedCorners = new float[8];
        float[] unrotatedPoint = new float[2];
        // The corners and the touch point go through the same rotation, so their relative position
        // is kept for the bounding-box test.
        matrix.mapPoints(unrotatedCorners, getCorners());
        matrix.mapPoints(unrotatedPoint, new float[]{x, y});
        return BoundsUtil.getBounds(unrotatedCorners).contains(unrotatedPoint[0], unrotatedPoint[1]);
    }

    public final float[] getCorners() {
        float[] corners = new float[8];
        // When flipped, the left and right x values swap, so the list stays in top-left,
        // top-right, bottom-left, bottom-right order for the mirrored image; the output is eight
        // mapped floats x0,y0 through x3,y3.
        this.matrix.mapPoints(corners, this.flipped ? new float[]{(float) getWidth(), 0.0f, 0.0f, 0.0f, (float) getWidth(), (float) getHeight(), 0.0f, (float) getHeight()} : new float[]{0.0f, 0.0f, (float) getWidth(), 0.0f, 0.0f, (float) getHeight(), (float) getWidth(), (float) getHeight()});
        return corners;
    }

    public abstract int getHeight();

    /**
     * Maps the integer local center through the matrix into canvas coordinates.
     */
    public final PointF getMappedCenter() {
        PointF center = getCenter();
        float[] source = {center.x, center.y};
        float[] mapped = new float[2];
        this.matrix.mapPoints(mapped, source);
        return new PointF(mapped[0], mapped[1]);
    }
}
