/*
 * ButterKnife binder that looks up the bg and tv children inside a root view, writes them into an
 * IconTextView's fields, and clears them on unbind.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

public class IconTextView_ViewBinding implements Unbinder {
    public IconTextView target;

    @UiThread
    public IconTextView_ViewBinding(IconTextView target) {
        // The view itself serves as the root searched for the children.
        this(target, target);
    }

    @UiThread
    public IconTextView_ViewBinding(IconTextView target, View source) {
        this.target = target;

        target.mBg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
        target.mTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IconTextView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBg = null;
        target.mTv = null;
    }
}
