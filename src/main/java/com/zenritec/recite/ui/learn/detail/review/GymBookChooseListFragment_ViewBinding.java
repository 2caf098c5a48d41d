/*
 * Connects a GymBookChooseListFragment to its inflated layout: the constructor looks up the
 * recycler and status views by id and stores them in the fragment's fields, and unbind clears
 * those fields.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class GymBookChooseListFragment_ViewBinding implements Unbinder {
    private GymBookChooseListFragment target;

    @UiThread
    public GymBookChooseListFragment_ViewBinding(GymBookChooseListFragment gymBookChooseListFragment, View view) {
        this.target = gymBookChooseListFragment;
        // ButterKnife's findRequiredViewAsType fails with a message naming the field if the id is
        // absent or the view has another type.
        gymBookChooseListFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_book, "field 'recyclerView'", RecyclerView.class);
        gymBookChooseListFragment.mStatusLayout = Utils.findRequiredViewAsType(view, R.id.statelayout, "field 'mStatusLayout'", StatusLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GymBookChooseListFragment gymBookChooseListFragment = this.target;
        // A second unbind call finds target already null and throws, so clearing happens once.
        if (gymBookChooseListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        gymBookChooseListFragment.recyclerView = null;
        gymBookChooseListFragment.mStatusLayout = null;
    }
}
