/*
 * Hooks both option containers in the source view to target.onViewClick through debouncing
 * listeners, keeping the views so unbind can detach them. unbind fails if called twice.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class SpeechInfoAddDialog_ViewBinding implements Unbinder {
    public SpeechInfoAddDialog target;

    public View wordContainer;
    public View enSentenceContainer;
    @UiThread
    public SpeechInfoAddDialog_ViewBinding(final SpeechInfoAddDialog target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.info_word_container, "method 'onViewClick'");
        wordContainer = view;
        // The debouncing listener ignores taps that come right after one it has just handled, so a
        // quick double tap triggers onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_en_sentence_container, "method 'onViewClick'");
        enSentenceContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }


    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Removing the listeners drops the click handlers that reference target.
        wordContainer.setOnClickListener(null);
        wordContainer = null;
        enSentenceContainer.setOnClickListener(null);
        enSentenceContainer = null;
    }
}
