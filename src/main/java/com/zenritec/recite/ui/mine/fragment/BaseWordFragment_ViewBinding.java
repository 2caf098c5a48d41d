/*
 * Connects a BaseWordFragment to its inflated views. The constructor finds column_name_wrapper and
 * list_view in the source view and writes them into the fragment's public fields, and unbind sets
 * both fields back to null.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class BaseWordFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment; it is nulled by unbind.
     */
    public BaseWordFragment target;

    @UiThread
    public BaseWordFragment_ViewBinding(BaseWordFragment target, View source) {
        this.target = target;

        target.mNameWraper = Utils.findRequiredViewAsType(source, R.id.column_name_wrapper, "field 'mNameWraper'", LinearLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseWordFragment target = this.target;
        // Unbinding twice throws, because the first call cleared target; @CallSuper requires any
        // override to invoke this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameWraper = null;
        target.mListView = null;
    }
}
