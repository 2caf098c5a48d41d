/*
 * Assigns the dialog's eight view fields from views found by ID in an inflated layout, and clears
 * them again. The constructor requires every view to exist with the declared type and names the
 * field when a lookup fails. unbind nulls each field and may run only once.
 */
package com.zenritec.recite.share.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.share.widget.LoadingView;
import com.zenritec.recite.share.widget.ShareGroupView;

public class ShareImageDialogViewPager_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses null here to detect a second call.
     */
    public ShareImageDialogViewPager target;

    @UiThread
    public ShareImageDialogViewPager_ViewBinding(ShareImageDialogViewPager target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is missing or the view has a
        // different type, so a mismatched layout fails as soon as the dialog binds.
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvChange'", TextView.class);
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.shareGroupView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareGroupView'", ShareGroupView.class);
        target.saveLoading = Utils.findRequiredViewAsType(source, R.id.save_loading, "field 'saveLoading'", LoadingView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'contentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareImageDialogViewPager target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a later unbind call throws instead of clearing them twice.
        this.target = null;

        target.mImgLeft = null;
        target.mTvTitle = null;
        target.mTvChange = null;
        target.title_bar = null;
        target.mConstraintLayout = null;
        target.shareGroupView = null;
        target.saveLoading = null;
        target.contentContainer = null;
    }
}
