/*
 * Fills ListenSettingFragment's two SettingTitleLayout fields from the inflated layout, and
 * construction fails if either id is missing or has another type. unbind nulls both fields again
 * and may be called only once.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;

public class ListenSettingFragment_ViewBinding implements Unbinder {
    public ListenSettingFragment target;

    @UiThread
    public ListenSettingFragment_ViewBinding(ListenSettingFragment target, View source) {
        this.target = target;

        target.repeatView = Utils.findRequiredViewAsType(source, R.id.repeat_view, "field 'repeatView'", SettingTitleLayout.class);
        target.showContentView = Utils.findRequiredViewAsType(source, R.id.show_content_view, "field 'showContentView'", SettingTitleLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Target is nulled first, so a repeated call throws instead of clearing twice.
        final ListenSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.repeatView = null;
        target.showContentView = null;
    }
}
