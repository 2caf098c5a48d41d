/*
 * When the text lays out on more than one line, inserts a line break before the first "《" and
 * redraws. lastText records the text already handled, so each distinct text is checked only once.
 * A text that first draws on a single line is also recorded as handled.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字多于一行时，在“《”前手动换行
 */
public class LearnSourceTextView extends AppCompatTextView {
    public LearnSourceTextView(@NonNull Context context) {
        super(context);
    }

    public LearnSourceTextView(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LearnSourceTextView(@NonNull Context context,
                               @Nullable AttributeSet attrs, int
                                       defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds the text last seen or produced; comparing it at each draw stops the setText call below
     * from retriggering itself.
     */
    private String lastText;

    @Override
    protected void onDraw(Canvas canvas) {
        // 首行打印了一次text后，就等有多行了才去第一次换行
        // 当更新了内容后，在换行一次
        // 用内容做一个控制，代表每一次内容可控制换行一次
        // 2行以上才触发换行
        if (!TextUtils.equals(lastText, getText().toString())) {
            // getLayout() is null before the first layout pass; in that case, or with a single
            // line, the text is recorded unchanged and gets no break.
            if (getLayout() != null && getLayout().getLineCount() > 1) {
                String text = getText().toString();
                int index = text.indexOf("《");
                final StringBuilder stringBuilder = new StringBuilder(text.length());
                // For example, a two-line "abc《def》" becomes "abc\n《def》", and a text starting
                // with "《" gains a leading newline.
                if (index >= 0) {
                    stringBuilder.append(text.substring(0, index));
                    stringBuilder.append("\n");
                    String substring = text.substring(index);
                    stringBuilder.append(substring);
                    lastText = stringBuilder.toString();
                    // Returning skips drawing the old text; setText lays the view out again, and
                    // the next draw finds getText() equal to lastText and draws normally.
                    setText(lastText);
                    return;
                } else {
                    lastText = getText().toString();
                }
            } else {
                lastText = getText().toString();
            }
        }
        super.onDraw(canvas);
    }
}
