/*
 * Wires the three layout views into IdentityFragment's fields and clears them again on unbind, so
 * the fragment must not touch those fields after unbind.
 */
package com.zenritec.recite.ui.newcomer.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class IdentityFragment_ViewBinding implements Unbinder {
    public IdentityFragment target;

    @UiThread
    public IdentityFragment_ViewBinding(IdentityFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, makes Butter Knife
        // throw while binding.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentityFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is cleared first, a second unbind hits the null check and throws.
        this.target = null;

        target.rootView = null;
        target.mRecycler = null;
        target.mTvTitle = null;
    }
}
