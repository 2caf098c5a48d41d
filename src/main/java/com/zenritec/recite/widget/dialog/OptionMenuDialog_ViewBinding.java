/*
 * Wires OptionMenuDialog's fields to the inflated menu layout, sends clicks on both rows to
 * onViewClicked, and unbind detaches them again. Every lookup is required, so a missing id or a
 * wrong view type fails inside the constructor rather than later. The two row views are kept in
 * rl2View and rl3View, so unbind can clear their listeners after target is gone.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OptionMenuDialog_ViewBinding implements Unbinder {
    public OptionMenuDialog target;

    public View rl2View;

    public View rl3View;

    @UiThread
    public OptionMenuDialog_ViewBinding(OptionMenuDialog target, View source) {
        this.target = target;

        // Each id is searched within source, so the order of these lookups does not change the
        // result.
        target.mIconOptionMenuNext2 = Utils.findRequiredViewAsType(source, R.id.mIconOptionMenuNext2, "field 'mIconOptionMenuNext2'", ImageView.class);
        target.mIconOperateTo2 = Utils.findRequiredViewAsType(source, R.id.mIconOperateTo2, "field 'mIconOperateTo2'", ImageView.class);
        target.mIconOperate2 = Utils.findRequiredViewAsType(source, R.id.mIconOperate2, "field 'mIconOperate2'", ImageView.class);
        target.mIconOperateFrom2 = Utils.findRequiredViewAsType(source, R.id.mIconOperateFrom2, "field 'mIconOperateFrom2'", SimpleDraweeView.class);
        target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.mTitle2, "field 'mTitle2'", TextView.class);
        target.mContent2 = Utils.findRequiredViewAsType(source, R.id.mContent2, "field 'mContent2'", TextView.class);
        target.mIconOptionMenuNext3 = Utils.findRequiredViewAsType(source, R.id.mIconOptionMenuNext3, "field 'mIconOptionMenuNext3'", ImageView.class);
        target.mIconOperateTo3 = Utils.findRequiredViewAsType(source, R.id.mIconOperateTo3, "field 'mIconOperateTo3'", ImageView.class);
        target.mIconOperate3 = Utils.findRequiredViewAsType(source, R.id.mIconOperate3, "field 'mIconOperate3'", ImageView.class);
        target.mIconOperateFrom3 = Utils.findRequiredViewAsType(source, R.id.mIconOperateFrom3, "field 'mIconOperateFrom3'", SimpleDraweeView.class);
        target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.mTitle3, "field 'mTitle3'", TextView.class);
        target.mContent3 = Utils.findRequiredViewAsType(source, R.id.mContent3, "field 'mContent3'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
        View view;
        // mRl2 is both a field and a click target, so one lookup serves the cast and the listener,
        // and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.mRl2, "field 'mRl2' and method 'onViewClicked'");
        target.mRl2 = Utils.castView(view, R.id.mRl2, "field 'mRl2'", RelativeLayout.class);
        rl2View = view;
        // Debouncing drops a second tap that comes too quickly, so one fast double tap does not
        // start DalviRixActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRl3, "field 'mRl3' and method 'onViewClicked'");
        target.mRl3 = Utils.castView(view, R.id.mRl3, "field 'mRl3'", RelativeLayout.class);
        rl3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionMenuDialog target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two cover fields are cleared here; the other bound fields still refer to their
        // views after unbind.
        target.mIconOperateFrom2 = null;
        target.mIconOperateFrom3 = null;

        // Clearing the row listeners stops clicks from reaching onViewClicked once the binding is
        // released.
        rl2View.setOnClickListener(null);
        rl2View = null;
        rl3View.setOnClickListener(null);
        rl3View = null;
    }
}
