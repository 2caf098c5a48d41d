/*
 * Connects a MessageFragment's view fields to the views of its inflated layout, then clears them
 * again. The constructor looks up seven ids under the given root and stores each view in the
 * matching fragment field. unbind may run only once: it drops the binding's own reference before
 * nulling every field, so a second call throws.
 */
package com.zenritec.recite.ui.tabmain;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;

public class MessageFragment_ViewBinding implements Unbinder {
    public MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when its id is absent under
        // source, so a layout lacking any of these ids cannot be bound at all.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", FixedSpringView.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        target.tvNewMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_new_message_count, "field 'tvNewMsgCount'", TextView.class);
        // rootView and notificationLayout are kept as plain View, so no type is checked for them.
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.notificationLayout = Utils.findRequiredView(source, R.id.notification_layout, "field 'notificationLayout'");
        target.openNotificationTv = Utils.findRequiredViewAsType(source, R.id.tv_open_notification, "field 'openNotificationTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a repeated unbind
        // reaches the null check and fails instead of clearing an already cleared fragment.
        MessageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRv = null;
        target.mSpringView = null;
        target.mStatusLayout = null;
        target.tvNewMsgCount = null;
        target.rootView = null;
        target.notificationLayout = null;
        target.openNotificationTv = null;
    }
}
