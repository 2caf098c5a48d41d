/*
 * Wires ShareURLDialog to its inflated layout: it assigns the share group view and hooks the
 * cancel icon to a debounced click that logs a cancel close and dismisses the dialog. unbind
 * reverses this and may run only once.
 */
package com.zenritec.recite.share;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.analytics.TrackingHelper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.share.widget.ShareGroupView;

import java.util.HashMap;

public class ShareURLDialog_ViewBinding implements Unbinder {
    public ShareURLDialog target;

    public View cancelView;

    @UiThread
    public ShareURLDialog_ViewBinding(ShareURLDialog target, View view) {
        this.target = target;
        target.shareGroupView = Utils.findRequiredViewAsType(view, R.id.share_group_view, "field 'shareGroupView'", ShareGroupView.class);
        // The cancel icon is kept in a field so that unbind can detach its click listener.
        this.cancelView = Utils.findRequiredView(view, R.id.iv_cancel, "method 'btnClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Logs share_close with position cancel, then closes through the dialog's own
                // dismissSelf.
                if (v.getId() == R.id.iv_cancel) {
                    // 取消
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("position", "cancel");
                    TrackingHelper.uploadEventWithParams("share_close", params);
                    target.dismissSelf();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareURLDialog target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareGroupView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
