/*
 * Touch listener for a TextView that hit-tests ClickableSpans, highlights the pressed one and
 * reports the click with its position. ACTION_DOWN runs findTouchedSpan and stores the span, its
 * offsets and bounds in fields; ACTION_UP reads them to call SpanClickListener. CANCEL, and an UP
 * that delivers no click, clear the highlight through TextSpanUtils, and both then drop the
 * pressed span, so DOWN must come before UP for a click to fire.
 */
package com.zenritec.recite.utils.text;

import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.text2.TextSpanUtils;
import throttle.ClickThrottle;

public class WMTextListener implements View.OnTouchListener {
    public boolean longPressed;
    public ClickableSpan pressedSpan;
    public SpanClickListener listener;
    /**
     * A color resource id, not a color value; highlightSpan resolves it when painting.
     */
    public int highlightColor= R.color.color_10CB7D;
    public LongClickRunnable longClickRunnable;
    /**
     * -1 marks no span after ACTION_DOWN; ACTION_UP needs both offsets set.
     */
    public int spanStart=0;
    public int spanEnd=0;
    /**
     * Touched span's line bounds: left and right in window x, top later shifted by the view's
     * screen y on ACTION_UP.
     */
    public Rect spanBounds=null;
    public interface SpanClickListener{
        void onSpanClick(View widget, CharSequence text, int spanStart, int spanEnd, int area, Rect rect);
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface Area{
        int TOP=0;
        int BOTTOM=1;
    }
    public WMTextListener(SpanClickListener listener) {
        this.listener = listener;
    }
    public WMTextListener(@ColorRes int highlightColor,SpanClickListener listener){
        this.highlightColor =highlightColor;
        this.listener = listener;
    }
    public final Pair<ClickableSpan,Rect> findTouchedSpan(TextView textView, MotionEvent motionEvent,SpannableStringBuilder ssb) {
        ClickableSpan[] links = ssb.getSpans(0, ssb.length(), ClickableSpan.class);
        Layout layout = textView.getLayout();
        // Moves the touch point into layout coordinates by removing padding and adding scroll.
        float x = motionEvent.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        float y = motionEvent.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        if(layout!=null&&links!=null){
            ClickableSpan clickedSpan = null;
            Rect rect=null;
            int line = layout.getLineForVertical((int) y);
            int offset = layout.getOffsetForHorizontal(line, x);
            // Last line checked for an ellipsis, capped by both the layout's line count and
            // maxLines.
            int maxLineNum = Math.min(layout.getLineCount()-1, textView.getMaxLines()-1);
            int end = layout.getLineStart(maxLineNum);
            int ellipsisAt = 0;
            // ellipsisAt is the text offset where the ellipsis starts (line start plus in-line
            // ellipsis start); 0 means no ellipsis check.
            if (line >= maxLineNum && layout.getEllipsisCount(maxLineNum) > 0) {
                ellipsisAt = end + layout.getEllipsisStart(maxLineNum);
            }
            for (ClickableSpan link : links) {
                int start = ssb.getSpanStart(link);
                // 跳过被省略号隐藏的span
                if (ellipsisAt >= 1 && ellipsisAt <= start) {
                    continue;
                }
                int spanEnd = ssb.getSpanEnd(link);
                float secondaryHorizontal = layout.getSecondaryHorizontal(spanEnd);
                // Hit when the touched offset lies inside the span, ends included, and x is left
                // of the span end, so a tap past a line's last word doesn't count.
                if (offset >= start && offset <= spanEnd && secondaryHorizontal >= x) {
                    clickedSpan = link;
                    rect = new Rect();
                    layout.getLineBounds(line, rect);
                    float horizontalLeft=layout.getPrimaryHorizontal(start);
                    int[] location=new int[2];
                    textView.getLocationInWindow(location);
                    // Left and right become window x positions, while top and bottom stay in
                    // layout coordinates from getLineBounds.
                    rect.left=(int) (location[0]+horizontalLeft);
                    rect.right=(int) (location[0]+secondaryHorizontal);
                    break;
                }
            }
            // The pair holds nulls when nothing was hit; null itself comes back only when the view
            // has no layout.
            return new Pair<>(clickedSpan,rect);
        }
        return null;
    }

    public final boolean handleTouch(View v, MotionEvent event) {
        if(v instanceof TextView){
            TextView textView=(TextView) v;
            SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(textView.getText());
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:{
                    spanStart=-1;
                    spanEnd=-1;
                    spanBounds=null;
                    final Pair<ClickableSpan,Rect> clickSpanPair = findTouchedSpan(textView, event, ssb);
                    if (clickSpanPair!=null) {
                        pressedSpan = clickSpanPair.first;
                        spanBounds=clickSpanPair.second;
                    }
                    //记录下触摸的span的索引
                    if(pressedSpan!=null){
                        spanStart=ssb.getSpanStart(pressedSpan);
                        spanEnd = ssb.getSpanEnd(pressedSpan);
                        highlightSpan(textView,ssb,spanStart,spanEnd);
                        // Returning true claims the gesture so the following UP or CANCEL reaches
                        // this listener.
                        return true;
                    }else {
                        return false;
                    }
                }
                case MotionEvent.ACTION_UP: {
                    // A click is delivered only outside the ClickThrottle interval, with a
                    // listener set and a span recorded on DOWN; otherwise the touch highlight is
                    // cleared.
                    if (!ClickThrottle.isWithinInterval() && listener != null&&pressedSpan!=null&&spanStart!=-1&&spanEnd!=-1) {
                        int []location=new int[2];
                        v.getLocationOnScreen(location);
                        if(spanBounds!=null){
                            spanBounds.offsetTo(spanBounds.left,spanBounds.top+location[1]);
                        }
                        int screenHeight= ScreenUtils.getScreenHeight(LearnApp.getInstance());
                        // Doubles centerY and compares with screen height: with height 2000,
                        // centerY 1100 gives 2200 > 2000, so TOP; 900 gives 1800, so BOTTOM.
                        final int area=spanBounds.centerY()<<1>screenHeight?Area.TOP:Area.BOTTOM;
                        try {
                            listener.onSpanClick(textView,ssb.subSequence(spanStart,spanEnd),spanStart,spanEnd,area,spanBounds);
                        }catch (Exception e){
                            // If the listener throws, the exception is swallowed and the touch
                            // highlight removed instead.
                            TextSpanUtils.clearTouchSpans(textView);
                        }
                    } else {
                        TextSpanUtils.clearTouchSpans(textView);
                    }
                    // Clearing after every UP and CANCEL means the next DOWN starts with no
                    // pressed span.
                    clearPressedSpan();
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    TextSpanUtils.clearTouchSpans(textView);
                    clearPressedSpan();
                    break;
                }
            }
        }

        return false;
    }
    public final void highlightSpan(TextView widget, SpannableStringBuilder spannable, int spanStart, int spanEnd){
        if(spanStart!=-1&&spanEnd!=-1){
            // Resolves the color resource on each call; the exclusive-exclusive flag keeps text
            // inserted at either edge uncolored.
            spannable.setSpan(new TouchForegroundColorSpan(widget.getContext().getResources().getColor(highlightColor)),
                    spanStart, spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        widget.setText(spannable);
    }
    public class LongClickRunnable implements Runnable {
        public View view;

        @Override
        public void run() {
            // Long-clicks only when a view was assigned, then sets the outer listener's
            // longPressed flag.
            if (view != null) {
                view.performLongClick();
                longPressed = true;
            }
        }
    }

    public final void clearPressedSpan() {
        pressedSpan=null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A null view is ignored and the event left unconsumed.
        return v != null && handleTouch(v, event);
    }
}
