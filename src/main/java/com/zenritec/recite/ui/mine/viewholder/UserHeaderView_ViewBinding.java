package com.zenritec.recite.ui.mine.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenritec.recite.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife binding that finds tvPhone in the source view and assigns it to the target's phone
 * field. unbind then drops the reference to the target.
 */
public class UserHeaderView_ViewBinding implements Unbinder {
    public UserHeaderView target;

    @UiThread
    public UserHeaderView_ViewBinding(UserHeaderView target, View source) {
        this.target = target;
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHeaderView target = this.target;
        // Only one unbind is allowed: the first call clears target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
