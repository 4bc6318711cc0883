package unnamed;

/**
 * One knot of a tone curve, input x to output y, both on a 0-255 scale.
 */
public final class CurvePoint {
    public final float x;
    public final float y;

    public CurvePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
