/*
 * Finds BottomSelectorDialog's title TextView and RecyclerView by id and assigns them to its
 * fields. findRequiredViewAsType throws if either view is missing or has another type. unbind
 * nulls both fields and throws if it runs a second time.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class BottomSelectorDialog_ViewBinding implements Unbinder {
    public BottomSelectorDialog target;


    @UiThread
    public BottomSelectorDialog_ViewBinding(BottomSelectorDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BottomSelectorDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mRv = null;
    }
}
