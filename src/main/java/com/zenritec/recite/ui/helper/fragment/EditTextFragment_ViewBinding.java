/*
 * Wires an EditTextFragment layout to the fragment's fields using ButterKnife's lookup helpers.
 * Clicks on the submit button, the top-left back image and the clear-all text all go to the
 * fragment's single onViewClick handler. The constructor takes the inflated layout as source and
 * runs on the UI thread. unbind reverses every assignment, detaches the three listeners, and may
 * succeed only once.
 */
package com.zenritec.recite.ui.helper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.soundread.widget.PastEditText;
import com.zenritec.recite.widget.BtnTextView;

public class EditTextFragment_ViewBinding implements Unbinder {
    public EditTextFragment target;

    /**
     * The raw clickable views are kept apart from the typed fields, so unbind can still remove
     * their listeners after it clears the fragment's fields.
     */
    public View btnSubmitView;

    public View imgBackView;

    public View tvClearAllView;

    @UiThread
    public EditTextFragment_ViewBinding(final EditTextFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails fast if the id is missing from source, and the quoted text
        // names the field in ButterKnife's error, so this binding cannot be built from a layout
        // that lacks any of these ids.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
        target.edit_txt_holder = Utils.findRequiredView(source, R.id.edit_txt_holder, "field 'edit_txt_holder'");
        // The view is fetched untyped and then cast, so one instance both fills the typed field
        // and gets the listener. The debounced listener folds rapid repeat taps into one
        // onViewClick call.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", BtnTextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_left_image, "field 'imgBack' and method 'onViewClick'");
        target.imgBack = Utils.castView(view, R.id.top_left_image, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.current_txt_num = Utils.findRequiredViewAsType(source, R.id.current_txt_num, "field 'current_txt_num'", TextView.class);
        target.edit_txt = Utils.findRequiredViewAsType(source, R.id.edit_txt, "field 'edit_txt'", PastEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onViewClick'");
        target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
        tvClearAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title_text, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTextFragment target = this.target;
        // Because target is nulled just below, a second unbind throws here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.edit_txt_holder = null;
        target.btnSubmit = null;
        target.imgBack = null;
        target.current_txt_num = null;
        target.edit_txt = null;
        target.tvClearAll = null;
        target.tvTitle = null;

        // Removing the listeners drops the anonymous classes, which hold a reference to the
        // fragment.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvClearAllView.setOnClickListener(null);
        tvClearAllView = null;
    }
}
