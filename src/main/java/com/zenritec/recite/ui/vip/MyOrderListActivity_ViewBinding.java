/*
 * Fills MyOrderListActivity's four view fields by finding each ID in a view tree and casting it to
 * the field's type, and unbind sets them back to null. The one-argument constructor searches the
 * window's decor view. unbind works once; a second call throws.
 */
package com.zenritec.recite.ui.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class MyOrderListActivity_ViewBinding implements Unbinder {
    /**
     * It is set to null by unbind and used to detect a repeated unbind.
     */
    public MyOrderListActivity target;

    @UiThread
    public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the ID is missing or has the wrong type; the quoted
        // field name is used in that error message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", FixedSpringView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call hits the exception above.
        this.target = null;

        target.mTitleBar = null;
        target.mStatusLayout = null;
        target.mSpringView = null;
        target.mRecyclerView = null;
    }
}
