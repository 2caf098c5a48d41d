/*
 * Cuts the view's text to at most three lines ending in "...查看更多", with a gradient on the tail.
 * The constructor registers the view as its own pre-draw listener. onPreDraw calls ellipsize
 * whenever the current text differs from ellipsizedText. ellipsize measures the laid-out lines,
 * builds the cut text, stores it in ellipsizedText and then sets it as spanned text. Storing the
 * cut string before setText is what keeps the next pre-draw pass from cutting it again. Colors and
 * prefix are read only inside ellipsize, so they take effect at the next cut.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.wordcard.GradientTextSpan;

public class MoreTextView extends AppCompatTextView {
    /**
     * Its last four characters are exactly expandText, and the gradient span at the end of the cut
     * text covers those four.
     */
    private String ellipsisText = "...查看更多";
    private String expandText = "查看更多";
    private String prefix;
    // 上次截断后设置的文字
    private String ellipsizedText;
    /**
     * Measures the ellipsis and single characters; the view's text size is copied into it just
     * before measuring.
     */
    Paint paint = new Paint();
    /**
     * 渐变色起始色
     */
    private int colorStart;
    /**
     * 渐变色结束色
     */
    private int colorEnd;

    public MoreTextView(Context context) {
        this(context, null);
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorStart = getResources().getColor(R.color.color_61e1a2);
        colorEnd = getResources().getColor(R.color.color_1b1c2b);
        getViewTreeObserver().addOnPreDrawListener(this);
        // Replaces any styled XML text with its plain string; ellipsizedText is still null, so the
        // first pre-draw pass cuts this text.
        setText(getText().toString());
    }

    public void ellipsize() {
        int maxLines = 3;
        // Before layout this is 0, so the else branch keeps the full text and getLayout() is never
        // touched.
        int count = getLineCount();
        String text;
        boolean ellipsize = false;
        if (count >= maxLines) {
            // Offset just past the last character of the third line, so text holds exactly the
            // first three lines.
            int end = getLayout().getLineEnd(maxLines - 1);
            int lineWidth = getLayout().getWidth();
            float firstLineWith = (int) getLayout().getLineWidth(0);
            float lastLineWith = (int) getLayout().getLineWidth(maxLines - 1);
            text = getText().toString().substring(0, end);
            paint.setTextSize(getTextSize());
            float ellipsisTextWidth = paint.measureText(ellipsisText);
            float expandTextWidth = paint.measureText(expandText);
            if (count == 3 && !(lastLineWith + expandTextWidth > firstLineWith)) {
                text = getText().toString();
            } else {

                ellipsize = true;
                float otherWidth = 0;
                char[] i = text.toCharArray();
                // Walks back from the last character, adding each dropped character's width until
                // the third line plus the ellipsis fits the layout width. For example, a 250px
                // line, 300px layout and 90px ellipsis drop characters until at least 40px is
                // removed, then keep characters up to index j and append the ellipsis.
                for (int j = i.length - 1; j > 0; j--) {
                    float currentCharWidth = paint.measureText(i, j, 1);
                    //绘制之后宽度
                    float drawWidth = lastLineWith + ellipsisTextWidth - otherWidth;
                    if (drawWidth > lineWidth) {
                        otherWidth += currentCharWidth;
                    } else {
                        text = text.substring(0, j + 1) + ellipsisText;
                        break;
                    }
                }
            }
        } else {
            text = getText().toString();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (!TextUtils.isEmpty(prefix)) {
            // Color 0 is fully transparent, so the prefix keeps its space but is not seen; the
            // text must be at least as long as prefix.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0x0);
            builder.setSpan(colorSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //添加渐变色
        if (ellipsize) {
            GradientTextSpan clickSpan = new GradientTextSpan(colorStart, colorEnd);
            // Covers the last four characters, the 查看更多 part of the appended ellipsis; Math.max
            // guards a text shorter than four.
            builder.setSpan(clickSpan, Math.max(0, text.length() - 4), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ellipsizedText = text;
        setText(builder);
    }

    /**
     * The resource is resolved now, but it shows only after the next ellipsize, which runs when
     * the text changes.
     */
    public void setColorStart(@ColorRes int color) {
        colorStart = getResources().getColor(color);
    }

    public void setColorEnd(@ColorRes int color) {
        colorEnd = getResources().getColor(color);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onPreDraw() {
        // Runs only when the text differs from what ellipsize last set, so a new text is cut on
        // the next frame and an already cut one is left alone.
        if (!TextUtils.equals(getText(), ellipsizedText)) {
            ellipsize();
        }
        return super.onPreDraw();
    }
}
