/*
 * Looks up WordBriefView's four child views into its fields and sends the word container's clicks
 * to its onClick. Unbind clears the fields and removes that click listener. The one-argument
 * constructor searches the view itself as the source.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.GifTextView;

public class WordBriefView_ViewBinding implements Unbinder {
    public WordBriefView target;

    public View wordContainerView;

    @UiThread
    public WordBriefView_ViewBinding(WordBriefView target) {
        this(target, target);
    }

    @UiThread
    public WordBriefView_ViewBinding(final WordBriefView target, View source) {
        this.target = target;

        target.mPhoneticView = Utils.findRequiredViewAsType(source, R.id.phonetic_view, "field 'mPhoneticView'", PhoneticView.class);
        target.mPhoneticContainer = Utils.findRequiredViewAsType(source, R.id.phonetic_container, "field 'mPhoneticContainer'", RelativeLayout.class);
        target.mTxtWord = Utils.findRequiredViewAsType(source, R.id.txt_word, "field 'mTxtWord'", GifTextView.class);
        View view;
        // The container is looked up once and used twice: it is cast into the field, and it is
        // kept in wordContainerView so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.word_container, "field 'mWordContainer' and method 'onClick'");
        target.mWordContainer = Utils.castView(view, R.id.word_container, "field 'mWordContainer'", FrameLayout.class);
        wordContainerView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so only one onClick runs per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WordBriefView target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneticView = null;
        target.mPhoneticContainer = null;
        target.mTxtWord = null;
        target.mWordContainer = null;

        // Removing the listener stops the container from calling back into the unbound view.
        wordContainerView.setOnClickListener(null);
        wordContainerView = null;
    }
}
