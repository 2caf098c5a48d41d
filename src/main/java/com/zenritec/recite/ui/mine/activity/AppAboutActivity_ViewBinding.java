package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class AppAboutActivity_ViewBinding implements Unbinder {
    public AppAboutActivity target;
    public View clickView;

    @UiThread
    public AppAboutActivity_ViewBinding(AppAboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        AppAboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind call fail at once.
            this.target = null;
            target.mTxtAppVersion = null;
            target.groupRecycler = null;
            target.mIvCopyRightDesc = null;
            target.mRlCopyRightDesc = null;
            target.logImg = null;
            target.mScrollView = null;
            this.clickView.setOnClickListener((View.OnClickListener) null);
            this.clickView = null;
        }
    }

    @UiThread
    public AppAboutActivity_ViewBinding(final AppAboutActivity target, View source) {
        this.target = target;
        target.mTxtAppVersion = Utils.findRequiredViewAsType(source, R.id.txt_app_version, "field 'mTxtAppVersion'", TextView.class);
        target.groupRecycler = Utils.findRequiredViewAsType(source, R.id.group_recycler, "field 'groupRecycler'", RecyclerView.class);
        target.mIvCopyRightDesc = Utils.findRequiredViewAsType(source, R.id.iv_copy_right_desc, "field 'mIvCopyRightDesc'", ImageView.class);
        // The row is fetched once and serves as both the field and the click source, hence the
        // separate lookup and cast.
        View view = Utils.findRequiredView(source, R.id.rl_copy_right_desc, "field 'mRlCopyRightDesc' and method 'onViewClicked'");
        target.mRlCopyRightDesc = (RelativeLayout) Utils.castView(view, R.id.rl_copy_right_desc, "field 'mRlCopyRightDesc'", RelativeLayout.class);
        this.clickView = view;
        // The debouncing listener drops repeat clicks in quick succession, in addition to the
        // throttle inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.logImg = Utils.findRequiredViewAsType(source, R.id.img_about_logo, "field 'logImg'", ImageView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    }
}
