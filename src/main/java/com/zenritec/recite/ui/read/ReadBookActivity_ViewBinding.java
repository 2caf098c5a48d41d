/*
 * Links ReadBookActivity's view fields to the layout's views by id and wires the finish-reading
 * button to onViewClicked; unbind undoes both. Every lookup is required, so a layout lacking one
 * of these ids, or holding a view of another type, fails at construction with the quoted field
 * name in the message.
 */
package com.zenritec.recite.ui.read;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;

public final class ReadBookActivity_ViewBinding implements Unbinder {
    private ReadBookActivity target;

    /**
     * Held here as well so unbind can detach the click listener after the target's field is
     * cleared.
     */
    private View completeReadView;

    @UiThread
    public ReadBookActivity_ViewBinding(final ReadBookActivity target, View source) {
        this.target = target;


        target.mReader = Utils.findRequiredViewAsType(source, R.id.reader, "field 'mReader'", ViewPager.class);
        target.mReaderItemTemplate = Utils.findRequiredView(source, R.id.reader_item, "field 'mReaderItemTemplate'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
        target.mWordNum = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'mWordNum'", TextView.class);
        target.mShowNewWordSwitch = Utils.findRequiredViewAsType(source, R.id.show_switch, "field 'mShowNewWordSwitch'", ShSwitchView.class);
        // The message names both the field and the method because this one view serves both.
        completeReadView = Utils.findRequiredView(source, R.id.complete_read, "field 'mCompleteRead' and method 'onViewClicked'");
        target.mCompleteRead = Utils.castView(completeReadView, R.id.complete_read, "field 'mCompleteRead'", TextView.class);
        // The debouncing listener drops repeat clicks that arrive before the first has been
        // handled, so a quick double tap opens the summary once.
        completeReadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked();
            }
        });
        target.mTitleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'mTitleLy'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadBookActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every bound field so the activity holds no views after unbinding.
        target.mReader = null;
        target.mReaderItemTemplate = null;
        target.mTitle = null;
        target.mWordNum = null;
        target.mShowNewWordSwitch = null;
        target.mCompleteRead = null;
        target.mTitleLy = null;

        completeReadView.setOnClickListener(null);
        completeReadView = null;
    }
}
