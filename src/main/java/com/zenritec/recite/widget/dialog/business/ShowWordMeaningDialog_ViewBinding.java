/*
 * Binds ShowWordMeaningDialog's two triangles, word and meaning texts, change link and container
 * to its fields, and routes clicks on tv_word_change to onViewClick. unbind nulls every field,
 * clears that one click listener and throws on a second call.
 */
package com.zenritec.recite.widget.dialog.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class ShowWordMeaningDialog_ViewBinding implements Unbinder {
    public ShowWordMeaningDialog target;

    /**
     * Keeps tv_word_change so unbind can detach its listener; it is the only view given one here.
     */
    public View view;

    @UiThread
    public ShowWordMeaningDialog_ViewBinding(final ShowWordMeaningDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if its id is missing from the layout, so all six
        // views must be present.
        target.triangleTop = Utils.findRequiredView(source, R.id.triangle_top, "field 'triangleTop'");
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.tvMeaningCn = Utils.findRequiredViewAsType(source, R.id.tv_meaning_cn, "field 'tvMeaningCn'", TextView.class);
        // tv_word_change is looked up once for both the field and the click handler; castView then
        // checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_word_change, "field 'tvWordChange' and method 'onViewClick'");
        target.tvWordChange = Utils.castView(view, R.id.tv_word_change, "field 'tvWordChange'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.triangleBottom = Utils.findRequiredView(source, R.id.triangle_bottom, "field 'triangleBottom'");
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_dlg_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowWordMeaningDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.triangleTop = null;
        target.tvWord = null;
        target.tvMeaningCn = null;
        target.tvWordChange = null;
        target.triangleBottom = null;
        target.llContainer = null;

        // Detaching the listener keeps clicks from calling onViewClick after the fields are null.
        view.setOnClickListener(null);
        view = null;
    }
}
