/*
 * Finds the title bar and search text of a SourceSelectActivity under a root view and clears them
 * again on unbind.
 */
package com.zenritec.recite.ui.learn.plan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class SourceSelectActivity_ViewBinding implements Unbinder {

    public SourceSelectActivity target;

    @UiThread
    public SourceSelectActivity_ViewBinding(SourceSelectActivity target) {
        // Without an explicit root, the views are looked up under the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SourceSelectActivity_ViewBinding(SourceSelectActivity target, View source) {
        this.target = target;

        // Both ids must exist in the layout with the matching types, otherwise binding fails with
        // an error naming the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SourceSelectActivity target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.tvSearch = null;
    }
}
