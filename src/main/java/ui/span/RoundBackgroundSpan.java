/*
 * Draws a span's text at a fixed 18dp size on top of a rounded rectangle filled with bgColor,
 * using textColor for the glyphs. getSize measures the text range at that size and stores the
 * result in width. draw then sizes the box and centres the text from that stored width, so getSize
 * must run before draw for the two to agree.
 */
package ui.span;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class RoundBackgroundSpan extends ReplacementSpan {
    public Paint bgPaint;
    /**
     * Text width in pixels at textSize, written by getSize and read by draw; it is 0 until getSize
     * has run.
     */
    public int width;
    public int radius;
    public int bgColor;
    public int textColor;
    public int textSize;

    public RoundBackgroundSpan(@ColorInt int bgColor, @ColorInt int textColor) {
        super();
        this.bgColor = bgColor;
        Resources resources = LearnApp.getInstance().getResources();
        // 4dp converted to pixels; used for both corner radii of the background.
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        textSize = ScreenUtils2.dp2px(18f);
        this.textColor = textColor;
        initPaint();
    }

    public final void initPaint() {
        bgPaint = new Paint();
        // 设置抗锯齿
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Trims 4dp from the right of the box. Example at density 2: width 100px and offset 8px
        // give a box 92px wide.
        int offset = ScreenUtils2.dp2px(4f);
        // 绘制圆角矩形
        RectF rectF = new RectF(x, top, x + width - offset, bottom);
        canvas.drawRoundRect(rectF, radius, radius, bgPaint);
        //文字颜色
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text, start, end);
        int w = ((int) textWidth) / 2;
        //文字高度
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float topY = fontMetrics.top;
        float bottomY = fontMetrics.bottom;
        // Centres the glyphs vertically. FontMetrics.top is negative, so with top -20, bottom 5
        // and box centre 50 the baseline is 50 + 10 - 2.5 = 57.5, truncated to 57.
        int baseLineY = (int) (rectF.centerY() - topY / 2 - bottomY / 2);
        // Puts the text centre at x + width/2 - offset/2, which is the box centre. Example: width
        // 100 and offset 8 give a centre of x + 46.
        canvas.drawText(text, start, end, x + width / 2 -w - offset / 2, baseLineY, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The caller's text size is saved and restored, so measuring at 18dp does not change the
        // Paint it passed in. The fm argument is left untouched, so line metrics keep their
        // original values.
        float originalTextSize = paint.getTextSize();
        paint.setTextSize(textSize);
        width = (int) paint.measureText(text, start, end);
        paint.setTextSize(originalTextSize);
        return width;
    }
}
