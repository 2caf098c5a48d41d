/*
 * An edit field that resizes its text to fit the width it measured. onMeasure records that width
 * once. After that, each text change either restores the hint at hintTextSize or picks a text
 * size. If the text, measured at its ceiling size, is too wide, the size is set to maxTextSize;
 * otherwise fitTextToWidth searches downward. Text that starts with a Chinese character uses the
 * separate auto size range when both of its bounds are positive. All sizes here are in pixels.
 */
package com.zenritec.recite.ui.tabmain.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.StringUtils;

import app.reading.TextMeasureUtils;

public class DynamicEdittext extends AppCompatEditText {
    public Context context;

    public float currentTextSize = 0;
    public float defaultTextSize = 0;
    public float maxTextSize = 0;

    public float minAutoTextSize = 0;
    public float maxAutoTextSize = 0;

    public float hintTextSize = 0;

    public float stepSize = 1;
    public int availableWidth = 0;
    public String hintText = "";
    public Paint paint;

    public DynamicEdittext(Context context) {
        this(context, null);
    }

    public DynamicEdittext(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DynamicEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Styleable indices are 0 for hint size, 2 for default size, 3 and 5 for the auto range, 4 for
     * the ceiling and 6 for the step. getDimension returns pixels, and the numeric defaults are
     * used as pixels too.
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DynamicEdittext, 0, 0);

        defaultTextSize = typedArray.getDimension(2, 20);
        maxTextSize = typedArray.getDimension(4, 20);
        minAutoTextSize = typedArray.getDimension(3, 0f);
        maxAutoTextSize = typedArray.getDimension(5, 0f);
        stepSize = typedArray.getDimension(6, 1f);
        hintTextSize = typedArray.getDimension(0, 1f);
        typedArray.recycle();
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        readAttributes(attrs);
        applyHintTextSize();
        hintText = getHint() != null ? getHint().toString() : "";
    }

    /**
     * Only the first character is tested, using StringUtils.isChinese.
     */
    public final boolean startsWithChinese(String text) {
        if (text != null && !TextUtils.isEmpty(text)) {
            char firstChar = text.toCharArray()[0];
            return StringUtils.isChinese(String.valueOf(firstChar));
        }
        return false;
    }

    public final boolean exceedsWidth(String text) {
        if (text != null && !TextUtils.isEmpty(text)) {
            // Picks the ceiling size to measure with. Before the first measure, availableWidth is
            // 0, so any text with a positive measured width counts as too wide.
            float maxWidth = startsWithChinese(text) && minAutoTextSize > 0 && maxAutoTextSize > 0 ? maxAutoTextSize : maxTextSize;
            if (TextMeasureUtils.measureTextWidth(text, maxWidth) > availableWidth) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 while paint is null.
     */
    public final float measureTextWidth() {
        if (paint != null) {
            float textWidth = paint.measureText(getText().toString());
            return textWidth;
        }
        return 0;
    }

    /**
     * Starting from the start size, the loop steps down by stepSize only while the size is still
     * above the ceiling and the text is too wide. It stops at the first size that fits or once the
     * size reaches the ceiling. Example: start 30, ceiling 24, step 2, with 30 and 28 too wide but
     * 26 fitting, gives 26. A start already at or below the ceiling is applied unchanged.
     */
    public final void fitTextToWidth() {
        boolean needResize = false;
        float testSize;
        String text = getText().toString();
        if (startsWithChinese(text) && minAutoTextSize > 0 && maxAutoTextSize > 0) { // 检测开始是否是中文
            testSize = minAutoTextSize;
            while (!needResize && !(testSize <= maxAutoTextSize)) {
                float width = TextMeasureUtils.measureTextWidth(getText().toString(), testSize);
                if (width > availableWidth) {
                    testSize -= stepSize;
                } else {
                    needResize = true;
                }
            }
        } else {
            testSize = defaultTextSize;
            while (!needResize && !(testSize <= maxTextSize)) {
                float width = TextMeasureUtils.measureTextWidth(getText().toString(), testSize);
                if (width > availableWidth) {
                    testSize -= stepSize;
                } else {
                    needResize = true;
                }
            }
        }
        // 设置大小
        setTextSize(testSize);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Determine available width
        if (availableWidth == 0) {
            // The width available to text is measured only once; later layout changes do not
            // update it.
            availableWidth = getMeasuredWidth() - (getPaddingRight() + getPaddingLeft());
        }
        if (currentTextSize == 0) {
            currentTextSize = getTextSize();
        }
        // A zero hint size falls back to the current text size.
        if (hintTextSize == 0) {
            hintTextSize = getTextSize();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            //消费事件，不显示回车键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text == null || TextUtils.isEmpty(text.toString())) {
            if (!TextUtils.isEmpty(hintText)) {
                setHint(hintText);
            }
            setHintTextSize(hintTextSize);
        } else {
            setHint("");
            if (!exceedsWidth(text.toString())) {
                fitTextToWidth();
            } else {
                setTextSize(maxTextSize);
            }
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        // currentTextSize always mirrors the last size set; this overload reads back the value
        // after unit conversion to pixels.
        super.setTextSize(unit, size);
        currentTextSize = getTextSize();
    }

    @Override
    public void setTextSize(float size) {
        // Unlike TextView, the single-argument form here takes pixels, not sp.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        currentTextSize = size;
    }

    public final void applyHintTextSize() {
        setHintTextSize(hintTextSize);
    }

    public void setHintTextSize(float hintTextSize) {
        // Changes the view's text size without updating currentTextSize.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);
    }
}
