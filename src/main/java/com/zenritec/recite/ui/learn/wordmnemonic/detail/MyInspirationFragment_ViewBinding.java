/*
 * Connects MyInspirationFragment's four view fields to views found by id in its root view, and
 * clears them again on unbind. The constructor must run on the UI thread with the inflated
 * fragment layout as source.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationRecyclerView;
import com.zenritec.recite.widget.StatusLayout;
import com.liaoinstan.springview.widget.SpringView;

public class MyInspirationFragment_ViewBinding implements Unbinder {
    public MyInspirationFragment target;

    @UiThread
    public MyInspirationFragment_ViewBinding(MyInspirationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name appears in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", InspirationRecyclerView.class);
        target.mInspirationCountTv = Utils.findRequiredViewAsType(source, R.id.inspiration_count_tv, "field 'mInspirationCountTv'", TextView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInspirationFragment target = this.target;
        // unbind may run only once, because a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the fragment's view fields are null, which its lifecycle methods check
        // before using recyclerView.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.mInspirationCountTv = null;
        target.statusLayout = null;
    }
}
