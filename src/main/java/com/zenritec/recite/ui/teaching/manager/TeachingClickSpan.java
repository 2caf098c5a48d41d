/*
 * A clickable span for cloze text. On a tap, it passes its stored text builder and ClozeAnswer to
 * a callback, unless ClickThrottle reports the tap falls within its interval. updateDrawState is
 * left empty, so the span does not restyle the text it covers.
 */
package com.zenritec.recite.ui.teaching.manager;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.learn.ClozeAnswer;

import throttle.ClickThrottle;

public class TeachingClickSpan extends ClickableSpan {

    public SpannableStringBuilder spanContent;

    public ClozeAnswer holder;

    public SpanClickCallback clickCallback;

    public TextView textView;

    public TeachingClickSpan(SpannableStringBuilder spanContent, ClozeAnswer holder, SpanClickCallback callback) {
        this.spanContent = spanContent;
        this.holder = holder;
        this.clickCallback = callback;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Drops taps that arrive within ClickThrottle's interval, so rapid taps do not fire the
        // callback twice.
        if(ClickThrottle.isWithinInterval()){
            return;
        }
        clickCallback.onSpanClick(spanContent, holder);
    }

    /**
     * Left empty so ClickableSpan's default link colour and underline are not applied; the text
     * keeps its surrounding style.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
    }

    public interface SpanClickCallback {
        void onSpanClick(SpannableStringBuilder spanContent, ClozeAnswer holder);
    }
}
