/*
 * Replaces a range of text with the same text drawn over a rounded rectangle of bgColor. getSize
 * reports the padded width to the layout, and draw paints the box and then the text with the same
 * paint.
 */
package background;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Draws the spanned text on a rounded background that reaches the given padding beyond the text:
 * left and right widen the span, top and bottom extend the box above and below the text.
 */
public class PaddedBackgroundSpan extends ReplacementSpan {

    public final int bgColor;
    public final int radius;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PaddedBackgroundSpan(@ColorInt int bgColor, int radius, int left, int top, int right, int bottom) {
        this.bgColor = bgColor;
        this.radius = radius;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text measuring 40.4 px with left 8 and right 8 reports 40 + 16 = 56. fm is left
        // untouched, so top and bottom padding do not grow the line height.
        return Math.round(paint.measureText(text, start, end)) + left + right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, @NonNull Paint paint) {
        // The text shares this paint, so its colour is saved here and restored after the box is
        // drawn.
        int textColor = paint.getColor();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float width = paint.measureText(text, start, end);
        // The box runs from ascent minus top to descent plus bottom around baseline y. The draw
        // parameters top and bottom shadow the fields, hence this.top and this.bottom.
        RectF rect = new RectF(x, y + metrics.ascent - this.top, x + width + left + right,
                y + metrics.descent + this.bottom);
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        // Shifting the text by left keeps the padding on both sides.
        canvas.drawText(text, start, end, x + left, y, paint);
    }
}
