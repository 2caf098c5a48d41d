/*
 * An EditText for spelling input that forces the caret to the end of the text whenever the
 * selection moves, and that drops a touch-down arriving too soon after the previous one.
 */
package com.zenritec.recite.ui.learnnew.question.widget.spell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ChnSpellEngEditText extends AppCompatEditText {
    /**
     * Time of the last touch-down in milliseconds. Starting at 0 means the first touch always
     * passes, because the current time minus 0 is far above 500.
     */
    public long lastTouchTime = 0;
    public ChnSpellEngEditText(Context context) {
        super(context);
    }

    public ChnSpellEngEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChnSpellEngEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Keeps the cursor pinned to the end of the text
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        try {
            setSelection(getText().length());
        } catch (Exception e) {

        }
    }

    // Swallows a touch-down that follows the previous one within 500 ms
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTouchTime < 500) {
                // A swallowed touch also restarts the window. With downs at 0, 300 and 700 ms only
                // the first passes: the gaps are 300 and 400, both under 500.
                lastTouchTime = currentTime;
                return true;
            }
            lastTouchTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}
