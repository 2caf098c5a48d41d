/*
 * Binds UrlHelperListActivity's title bar and history container from a root view, and releases
 * them again. Both lookups are required and type-checked, so a layout that lacks either id, or
 * holds a different view type, fails at construction. unbind clears target first and the two
 * fields after, so a second call finds target null and throws.
 */
package com.zenritec.recite.ui.helper;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

import butterknife.internal.Utils;

public class UrlHelperListActivity_ViewBinding implements Unbinder {

    public UrlHelperListActivity target;

    @UiThread
    public UrlHelperListActivity_ViewBinding(UrlHelperListActivity target, View view) {
        this.target = target;
        target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.main_titlebar, "field 'mTitleBar'", TitleBar.class);
        target.mHistoryLayout = Utils.findRequiredViewAsType(view, R.id.history_layout, "field 'mHistoryLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UrlHelperListActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mTitleBar = null;
            target.mHistoryLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
