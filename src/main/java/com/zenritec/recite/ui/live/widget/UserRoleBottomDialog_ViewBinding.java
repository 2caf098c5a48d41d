/*
 * Binds and unbinds the dialog's view fields by hand, in ButterKnife's generated style. The
 * constructor looks each id up under the given root view and writes the result straight into the
 * target's public fields. The Utils lookups fail with an error when a required view is missing or
 * has the wrong type. unbind sets those fields and the held target to null, so each binding can be
 * released once.
 */
package com.zenritec.recite.ui.live.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public class UserRoleBottomDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and null marks a binding that was already released.
     */
    public UserRoleBottomDialog target;

    @UiThread
    public UserRoleBottomDialog_ViewBinding(UserRoleBottomDialog target, View source) {
        this.target = target;

        target.mUserIconIv = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIconIv'", SimpleDraweeView.class);
        target.mUserNickTv = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'mUserNickTv'", TextView.class);
        target.mUserRoleTv = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'mUserRoleTv'", TextView.class);
        target.mBottomLayout = Utils.findRequiredView(source, R.id.ll_bottom_layout, "field 'mBottomLayout'");
        target.mAdminCancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel_admin, "field 'mAdminCancelTv'", BtnTextView.class);
        target.mForbidSpeakTv = Utils.findRequiredViewAsType(source, R.id.tv_forbid_speak, "field 'mForbidSpeakTv'", BtnTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRoleBottomDialog target = this.target;
        // A second call finds target already null and throws, so callers must call unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserIconIv = null;
        target.mUserNickTv = null;
        target.mUserRoleTv = null;
        target.mBottomLayout = null;
        target.mAdminCancelTv = null;
        target.mForbidSpeakTv = null;
    }
}
