/*
 * Fills and clears the two view fields of an EmptyLayout. The constructor looks up txt_empty and
 * img_empty in source and stores them in the target's fields, and unbind sets them back to null.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

public class EmptyLayout_ViewBinding implements Unbinder {
    public EmptyLayout target;

    @UiThread
    public EmptyLayout_ViewBinding(EmptyLayout target) {
        // Searches the layout itself, which works because EmptyLayout inflates its children into
        // itself.
        this(target, target);
    }

    @UiThread
    public EmptyLayout_ViewBinding(EmptyLayout target, View source) {
        this.target = target;

        target.mTxtEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'mTxtEmpty'", TextView.class);
        target.mImgEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptyLayout target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtEmpty = null;
        target.mImgEmpty = null;
    }
}
