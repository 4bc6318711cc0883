package unnamed;

import android.graphics.Bitmap;

/**
 * Separable box blur: a horizontal pass, then a vertical one, each into a new bitmap.
 */
public final class BlurUtil {
    /** The fixed radius of FirstPassEffect and SecondPassEffect. */
    static final int EFFECT_RADIUS = 3;

    /**
     * Returns a blurred copy; the input is left as it is.
     */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        return pass(pass(bitmap, radius, true), radius, false);
    }

    /**
     * One pass: each pixel becomes the mean (all four channels) of the pixels within radius along
     * a row or a column; the window is cut short at the edges.
     */
    static Bitmap pass(Bitmap bitmap, int radius, boolean horizontal) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        int lines = horizontal ? h : w, len = horizontal ? w : h, step = horizontal ? 1 : w;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            // Running channel sums over the window [lo, hi].
            int a = 0, r = 0, g = 0, b = 0, lo = 0, hi = -1;
            for (int i = 0; i < len; i++) {
                while (hi < Math.min(len - 1, i + radius)) {
                    int p = in[start + ++hi * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                }
                while (lo < i - radius) {
                    int p = in[start + lo++ * step];
                    a -= p >>> 24;
                    r -= (p >> 16) & 0xFF;
                    g -= (p >> 8) & 0xFF;
                    b -= p & 0xFF;
                }
                int n = hi - lo + 1;
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }
}
