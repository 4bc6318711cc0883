/*
 * Text sticker drawn over a background drawable: the drawable sets the sticker's size, and the
 * text is laid out by a StaticLayout inside textBounds, which always matches the drawable's
 * intrinsic rect here. Set text and then call fitTextToBounds before draw, because that method is
 * the only place the layout is built and draw uses it. fitTextToBounds shrinks the text size from
 * max toward min in 2px steps, and if the text still overflows at the minimum it truncates the
 * text field itself with an ellipsis. Typeface changes made after fitting are not measured until
 * the next fit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.telreto.photo.blender.mixer.dual.exposure.R;

public final class TextSticker extends Sticker {
    public String text;
    /**
     * Null until fitTextToBounds gets past its input checks.
     */
    private StaticLayout layout;

    private float spacingMultiplier = 1.0f;
    /**
     * In pixels, from 50sp and 100sp through scaledDensity; for example, a scaledDensity of 2
     * gives 100px and 200px.
     */
    private float minTextSize;
    private float maxTextSize;
    private float spacingAdd = 0.0f;

    /**
     * Used only for the final layout, while measurement uses ALIGN_NORMAL, because alignment does
     * not change the height.
     */
    private Layout.Alignment alignment;

    private Context context;
    private Drawable drawable;
    private Rect drawableBounds;
    /**
     * In the shown code this matches drawableBounds, since the constructor and setDrawable both
     * set it.
     */
    private Rect textBounds;

    private TextPaint textPaint;

    public TextSticker(Context context) {
        this.context = context;
        this.drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);

        this.matrix = new Matrix();
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.drawableBounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        this.textBounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());

        this.minTextSize = spToPx(50.0f);
        this.maxTextSize = spToPx(100.0f);

        this.alignment = Layout.Alignment.ALIGN_CENTER;

        this.textPaint.setTextSize(this.maxTextSize);
    }

    private float spToPx(float sp) {
        return this.context.getResources().getDisplayMetrics().scaledDensity * sp;
    }

    /**
     * Sets the shared paint's size as a side effect, and fitTextToBounds sets it to the chosen
     * size at the end.
     */
    private int measureHeight(CharSequence charSequence, int width, float textSize) {
        this.textPaint.setTextSize(textSize);
        StaticLayout staticLayout = new StaticLayout(charSequence, this.textPaint, width, Layout.Alignment.ALIGN_NORMAL, this.spacingMultiplier, this.spacingAdd, true);
        return staticLayout.getHeight();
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
            // getWidth and getHeight need the drawable, so the sticker has no size after release.
            this.drawable = null;
        }
    }

    public final void setTextColor(int color) {
        this.textPaint.setColor(color);
    }

    public final void setShadow(int radius, int color) {
        // The shadow is offset 2px right and 2px down.
        this.textPaint.setShadowLayer(radius, 2.0f, 2.0f, color);
    }

    @Override
    public final void draw(Canvas canvas) {
        // DRAW BOUND BACKGROUND
        canvas.save();
        canvas.concat(this.matrix);
        if (this.drawable != null) {
            this.drawable.setBounds(this.drawableBounds);
            this.drawable.draw(canvas);
        }
        canvas.restore();

        // DRAW TEXT
        canvas.save();
        canvas.concat(this.matrix);

        float left;
        int centerY;
        // textBounds is always as wide as the drawable in the shown paths, so this branch runs:
        // the text starts at x 0 and is centered vertically; for example, a drawable 400 high with
        // a layout 120 high is translated down by 200 - 60 = 140.
        if (this.textBounds.width() == this.drawable.getIntrinsicWidth()) {
            left = 0.0f;
            centerY = this.drawable.getIntrinsicHeight() / 2;
        } else {
            left = (float) this.textBounds.left;
            centerY = this.textBounds.top + (this.textBounds.height() / 2);
        }
        canvas.translate(left, (float) (centerY - (this.layout.getHeight() / 2)));
        this.layout.draw(canvas);
        canvas.restore();
    }

    public final void setTypeface(Typeface typeface) {
        this.textPaint.setTypeface(typeface);
    }

    public final void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Both rects are resized, but the existing layout keeps its old width until
        // fitTextToBounds runs again.
        this.drawableBounds.set(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        this.textBounds.set(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
    }

    @Override
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    public final void fitTextToBounds() {
        int height = this.textBounds.height();
        int width = this.textBounds.width();
        CharSequence charSequence = this.text;
        float maxSize = this.maxTextSize;
        // Null or empty text, empty bounds or a non-positive max size return early and leave the
        // layout as it was, possibly null.
        if (charSequence != null && charSequence.length() > 0 && height > 0 && width > 0 && maxSize > 0.0f) {
            float textSize = maxSize;
            int textHeight = measureHeight(charSequence, width, textSize);
            // shrink the text in 2px steps until it fits or the minimum size is reached
            while (textHeight > height && textSize > this.minTextSize) {
                textSize = Math.max(textSize - 2.0f, this.minTextSize);
                textHeight = measureHeight(charSequence, width, textSize);
            }
            // still too tall at the minimum size: cut the last visible line and append an ellipsis
            if (textSize == this.minTextSize && textHeight > height) {
                TextPaint textPaint = new TextPaint(this.textPaint);
                textPaint.setTextSize(textSize);
                // includepad is false here, unlike in measureHeight, so line positions can differ
                // slightly from the measured layout.
                StaticLayout staticLayout = new StaticLayout(charSequence, textPaint, width, Layout.Alignment.ALIGN_NORMAL, this.spacingMultiplier, this.spacingAdd, false);
                if (staticLayout.getLineCount() > 0) {
                    // getLineForVertical(height) is the line across the bottom edge, so the line
                    // above it is the last one fully visible; when the first line already
                    // overflows, the index is -1 and the text is not cut.
                    int lineForVertical = staticLayout.getLineForVertical(height) - 1;
                    if (lineForVertical >= 0) {
                        int lineStart = staticLayout.getLineStart(lineForVertical);
                        int lineEnd = staticLayout.getLineEnd(lineForVertical);
                        float lineWidth = staticLayout.getLineWidth(lineForVertical);
                        float ellipsisWidth = textPaint.measureText("\u2026");
                        // Removes one character per pass from the end of that line and measures
                        // again, until the rest of the line plus the ellipsis fits in width.
                        while (((float) width) < lineWidth + ellipsisWidth) {
                            lineEnd--;
                            lineWidth = textPaint.measureText(charSequence.subSequence(lineStart, lineEnd + 1).toString());
                        }
                        // Everything after the trimmed line end is dropped, so the text field
                        // itself becomes shorter and later fits start from the cut text.
                        this.text = charSequence.subSequence(0, lineEnd) + "\u2026";
                    }
                }
            }
            this.textPaint.setTextSize(textSize);
            // The final layout uses includepad true, the fitted size and the configured alignment.
            this.layout = new StaticLayout(this.text, this.textPaint, this.textBounds.width(), this.alignment, this.spacingMultiplier, this.spacingAdd, true);
        }
    }
}
