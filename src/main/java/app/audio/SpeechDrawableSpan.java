/*
 * Draws a square image of side size inside text, fetching it from SpeechGifManager on every draw
 * and measure, so animated speaker icons advance each time the line is redrawn. getSize reserves
 * the image width and adjusts the line metrics, and draw centres the image vertically in the part
 * of the line above lineSpace.
 */
package app.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public class SpeechDrawableSpan extends DynamicDrawableSpan {

    public final Context context;
    public final int resourceId;
    public final int size;
    /**
     * Pixels at the bottom of the line left out when the image is centred.
     */
    public int lineSpace;

    /**
     * Offsets for the image bounds; they stay 0 unless the six-argument constructor is used.
     */
    public int leftBound;
    public int topBound;

    public SpeechDrawableSpan(Context context, int resId, int size, int lineSpace) {
        this.context = context;
        this.resourceId = resId;
        this.size = size;
        this.lineSpace = lineSpace;
    }


    public SpeechDrawableSpan(Context context, int resId, int size, int lineSpace, int leftBound, int topBound) {
        this.context = context;
        this.resourceId = resId;
        this.size = size;
        this.lineSpace = lineSpace;
        this.leftBound = leftBound;
        this.topBound = topBound;
    }
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Centres the image in the line minus lineSpace: with top 0, bottom 60, lineSpace 10 and
        // image bottom 30, the shift is (60 - 10 - 30) / 2 = 10.
        int transY = (bottom - top - lineSpace - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.setFilterBitmap(true);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = SpeechGifManager.getInstance().getSpeechDrawable(context, resourceId);
        // Bounds are set again on every call because the drawable can be the manager's single
        // placeholder or a cached frame used by other spans.
        drawable.setBounds(leftBound, topBound, leftBound + size, topBound + size);
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        // The metric changes are skipped when no metrics object is passed in.
        if (fontMetricsInt!= null) {
          Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = bounds.bottom - bounds.top;
            // Spreads the line a quarter of the font height either side of the image's mid-height:
            // an image 30 high and a font 40 high give ascent -25 and descent 5.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fontMetricsInt.ascent = -bottom;
            fontMetricsInt.top = -bottom;
            fontMetricsInt.bottom = top;
            fontMetricsInt.descent = top;
        }
        // The advance width is the right edge, which is leftBound + size.
        return bounds.right;
    }
}
