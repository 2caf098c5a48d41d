/*
 * A text view that draws text wider than 175dp itself, with a private white 14dp paint, shifting
 * it left each frame instead of using the normal TextView drawing. startMarquee decides whether
 * the text overflows and arms scrolling. onDraw advances the offset and invalidates again to
 * animate; after each pass it pauses for 1200ms, and restartRunnable resumes it. setOnlyText and
 * resetText clear the scroll state and fall back to plain setText.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 自动滚动的TextView
 */
public class MarqueeNoFocusTextView extends AppCompatTextView {

    public float textLength = 0f;//文本长度
    public String currentText = "";//文本内容
    public String originalText = "";
    public float textWidth = 0;//文本长度
    public float maxWidth = 0f;//拥有的可用宽度，不够时通过滚轴滑动
    public boolean overflow = false;//文本宽度是否溢出
    public Paint paint = new Paint();//绘制样式
    public float scrollOffset = 0;//当前滚动的位置
    /**
     * Pixels advanced per drawn frame: 300dp divided by 1000, so 0.3dp each onDraw call, and the
     * visible speed depends on the frame rate.
     */
    public float scrollSpeed = ScreenUtils2.dp2px(300.0F) / 1000f;//滚动速度
    /**
     * Holds FontMetrics.top, which is negative, so drawing at -textBaseline puts the top of the
     * glyphs at y=0.
     */
    public float textBaseline = 0f; //文本的基线
    public boolean scrolling = false;

    public MarqueeNoFocusTextView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Every constructor calls initPaint() to set up paint for the scrolling text.
     */
    public MarqueeNoFocusTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MarqueeNoFocusTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint.setColor(Color.WHITE);
        paint.setTextSize(ScreenUtils2.dp2px(14.0F));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        textBaseline = fontMetrics.top;
    }

    public void resetText() {
        scrolling = false;
        currentText = "";
        scrollOffset = 0;
        overflow = false;
        setText(originalText);
    }

    /**
     * 启动滚动
     */
    public void startMarquee(String text) {
        maxWidth = ScreenUtils2.dp2px(175.0F);
        if (!TextUtils.isEmpty(text)) {
            textWidth = getPaint().measureText(text);
        } else {
            currentText = "";
            textWidth = 0;
        }
        // Only a width over the 175dp limit switches to self-drawn scrolling; anything else,
        // including empty text, restores normal drawing.
        if (textWidth > maxWidth) {
            //溢出了，改为滚动绘制文本
            overflow = true;
            // A repeated call with the same text while already scrolling leaves the offset alone,
            // so the animation is not restarted.
            if (!currentText.equals(text) || !scrolling) {
                scrollOffset = 0;
                currentText = text;
                textLength = textWidth;
                if (!scrolling) {
                    // Drops a pending pause-resume so it cannot fire on top of the fresh scroll.
                    removeCallbacks(restartRunnable);
                    scrolling = true;
                    invalidate();
                }
            }
        } else {
            scrolling = false;
            currentText = "";
            scrollOffset = 0;
            overflow = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!overflow) {
            scrolling = false;
            super.onDraw(canvas);
            return;
        }
        if (!scrolling) {
            return;
        }
        boolean needRest = false;
        // -1 is a marker set at the end of a pass; drawing restarts at offset 0, and this frame is
        // flagged to begin a pause.
        if (scrollOffset == -1) {
            scrollOffset = 0;
            //一轮滚动完成，休息
            needRest = true;
        }
        canvas.drawText(currentText, -scrollOffset, -textBaseline, paint);
        // Scrolling continues until the right edge of the 175dp window reaches 20dp past the end
        // of the text; for example, 300dp-wide text stops once the offset passes 145dp.
        if (scrollOffset + maxWidth < textLength + ScreenUtils2.dp2px(20.0F)) {
            scrollOffset = scrollOffset + scrollSpeed;
            // On the first frame of a new pass, drawing halts and restartRunnable resumes it after
            // 1200ms, so each pass begins with a held frame.
            if (needRest) {
                scrolling = false;
                postDelayed(restartRunnable, 1200);
            } else {
                invalidate();
            }
        } else {
            scrollOffset = -1f;
            invalidate();
        }
    }

    public void setOnlyText(String text) {
        scrolling = false;
        currentText = "";
        scrollOffset = 0;
        overflow = false;
        setText(text);
        // Remembered so resetText can restore this text later.
        originalText = text;
    }

    public boolean isOverflowing() {
        return overflow;
    }

    public Runnable restartRunnable = new Runnable() {
        @Override
        public void run() {
            // Resumes only if the text still overflows and nothing has restarted scrolling in the
            // meantime.
            if (overflow && !scrolling) {
                scrolling = true;
                invalidate();
            }
        }
    };
}
