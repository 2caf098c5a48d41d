/*
 * Connects an AnkiDataFragment to its inflated views. The constructor looks up column_name_wrapper
 * and list_view inside the source view and stores them in the fragment's public fields, and unbind
 * clears those fields again.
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

public class AnkiDataFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs, then becomes null.
     */
    public AnkiDataFragment target;

    @UiThread
    public AnkiDataFragment_ViewBinding(AnkiDataFragment target, View source) {
        this.target = target;

        target.mNameWraper = Utils.findRequiredViewAsType(source, R.id.column_name_wrapper, "field 'mNameWraper'", LinearLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnkiDataFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is released only
        // once; @CallSuper makes overrides call this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameWraper = null;
        target.mListView = null;
    }
}
