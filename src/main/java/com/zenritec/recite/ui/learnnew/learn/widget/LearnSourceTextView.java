/*
 * Once its text wraps onto more than one line, breaks the line before the first "《" so the part
 * from that mark onward starts on its own line. sourceText remembers the last text handled, so
 * onDraw rewrites the text at most once per new text and then draws normally.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;


public class LearnSourceTextView extends AppCompatTextView {
    /**
     * Last text handled by onDraw. A difference from getText() means the text is new and must be
     * checked.
     */
    public String sourceText;

    public LearnSourceTextView(@NonNull Context context) {
        super(context);
    }

    public LearnSourceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LearnSourceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!TextUtils.equals(sourceText, getText().toString())) {
            // A missing layout or a single line leaves the text as it is, and it is only recorded.
            if(getLayout() != null && getLayout().getLineCount() > 1){  //已经显示出来了

                String currentText = getText().toString();
                int start = currentText.indexOf("《");  //获取出典的起始索引
                StringBuilder stringBuilder = new StringBuilder(currentText.length());
                if (start >= 0){
                    // "abc《def》" becomes "abc\n《def》". If the mark is first in the text, a lone
                    // newline is placed ahead of it.
                    stringBuilder.append(currentText.substring(0,start)).append("\n");
                    sourceText = stringBuilder.append(currentText.substring(start)).toString();
                    setText(sourceText);
                    // setText schedules a fresh layout and draw, so drawing the old text is
                    // skipped. On the next draw the texts match and super.onDraw runs.
                    return;
                }else{  //未获取到出典的起始索引
                    sourceText = getText().toString();
                }
            }else{
                sourceText = getText().toString();
            }
        }
        super.onDraw(canvas);
    }
}
