package unnamed;

import android.graphics.Bitmap;

/**
 * Tone curves for all channels, then red, green and blue; the pixel work is done in C.
 */
public final class ToneCurves implements ImageEffect {
    private final int[] rgb, red, green, blue;

    /**
     * Each array holds knots with rising x; null leaves that slot unchanged.
     */
    public ToneCurves(CurvePoint[] rgb, CurvePoint[] red, CurvePoint[] green, CurvePoint[] blue) {
        this.rgb = table(rgb);
        this.red = table(red);
        this.green = table(green);
        this.blue = table(blue);
    }

    /**
     * Returns a new mutable bitmap; the input is left as it is.
     */
    @Override
    public Bitmap apply(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        applyCurves(pixels, rgb, red, green, blue);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Maps each pixel's r, g, b through rgb, then through its own channel's table, in place;
     * alpha is kept. In libNativeImageProcessor, loaded by OverlayActivity.
     */
    private static native void applyCurves(int[] pixels, int[] rgb, int[] red, int[] green, int[] blue);

    /**
     * 256 entries from a natural cubic spline through the knots, rounded and clamped to 0-255.
     * Inputs left or right of the knots take the end knot's value.
     */
    private static int[] table(CurvePoint[] points) {
        int[] table = new int[256];
        if (points == null) {
            for (int i = 0; i < 256; i++) {
                table[i] = i;
            }
            return table;
        }
        int n = points.length;
        // Second derivatives at the knots, 0 at both ends; the tridiagonal system is solved by
        // forward elimination (c, d) and back substitution.
        double[] m = new double[n], c = new double[n], d = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double h0 = points[i].x - points[i - 1].x, h1 = points[i + 1].x - points[i].x;
            double diag = 2 * (h0 + h1) - h0 * c[i - 1];
            double rhs = 6 * ((points[i + 1].y - points[i].y) / h1 - (points[i].y - points[i - 1].y) / h0);
            c[i] = h1 / diag;
            d[i] = (rhs - h0 * d[i - 1]) / diag;
        }
        for (int i = n - 2; i > 0; i--) {
            m[i] = d[i] - c[i] * m[i + 1];
        }
        int k = 0;
        for (int v = 0; v < 256; v++) {
            double y;
            if (v <= points[0].x) {
                y = points[0].y;
            } else if (v >= points[n - 1].x) {
                y = points[n - 1].y;
            } else {
                while (v > points[k + 1].x) {
                    k++;
                }
                double h = points[k + 1].x - points[k].x;
                double a = (points[k + 1].x - v) / h, b = 1 - a;
                y = a * points[k].y + b * points[k + 1].y
                        + ((a * a * a - a) * m[k] + (b * b * b - b) * m[k + 1]) * h * h / 6;
            }
            table[v] = Math.max(0, Math.min(255, (int) Math.round(y)));
        }
        return table;
    }
}
