/*
 * Draws a stretch of text as a rounded tag. getSize measures the text with the caller's paint and
 * stores the width, which draw then reuses for the background rectangle. draw fills that rectangle
 * with its own anti-aliased paint, then sets the passed paint to the tag colour and a 9 dp size
 * and centres the text in it.
 */
package app.ui.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.zenritec.recite.LearnApp;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class TagSpan extends ReplacementSpan {
   public int radius;

    public Paint bgPaint;
    public int bgColor;
    public int textSize;
    public int textColor;
    public int width;
    public TagSpan(int bgColor,int textColor){
        this.bgColor = bgColor;
        // A 9 dp corner radius converted to pixels, the same dp value as the text size below.
        this.radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, LearnApp.getInstance().getResources().getDisplayMetrics());
        this.textSize = ScreenUtils2.dp2px( 9);
        this.textColor = textColor;
        initPaint();
    }
    public final void initPaint(){
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        //设置背景的颜色
        bgPaint.setColor(bgColor);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        RectF bgRect = new RectF(x,top,x+width,bottom);
        //绘制圆角背景
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint);
        //绘制文字
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Half the text's width at the tag text size, so x + width/2 minus this puts the text's
        // centre on the rectangle's centre.
        int textWidth = (int) paint.measureText(text,start,end);
        textWidth = textWidth/ 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Puts the baseline so the midpoint of fm.top and fm.bottom lands on the rectangle's
        // centre; with centre 20, top -10 and bottom 3 this gives 20 + 5 - 1.5 = 23.5, cast to 23.
        int textY = (int) ((bgRect.centerY() - fm.top/2 - fm.bottom/2));
        canvas.drawText(text,start,end,x+width/2-textWidth,textY,paint);

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // draw uses this stored width, so getSize has to run before draw for the same text.
        this.width = (int) paint.measureText(text,start,end);
        return width;
    }
}
