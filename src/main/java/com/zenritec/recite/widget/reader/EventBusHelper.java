package com.zenritec.recite.widget.reader;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * The movement method of the reader's text views: taps on a word span go to the span (as
 * LinkMovementMethod does); a tap beside the words goes to the listener's onClick (the page tap).
 */
public class EventBusHelper extends LinkMovementMethod {

    private static EventBusHelper instance;

    private ReaderPageListener listener;

    public static EventBusHelper getInstance() {
        if (instance == null) {
            instance = new EventBusHelper();
        }
        return instance;
    }

    public void setListener(ReaderPageListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            if (buffer.getSpans(offset, offset, ClickableSpan.class).length == 0 && listener != null) {
                listener.onClick(widget);
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
