package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c0.c_2;
import c0.e;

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
            // Calling unbind a second time is an error, because target is cleared on the first
            // call.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTxtAppVersion = null;
            target.groupRecycler = null;
            target.mIvCopyRightDesc = null;
            target.mRlCopyRightDesc = null;
            target.logImg = null;
            target.mScrollView = null;
            // clickView is kept only so its listener can be detached here.
            this.clickView.setOnClickListener((View.OnClickListener) null);
            this.clickView = null;
        }
    }

    @UiThread
    public AppAboutActivity_ViewBinding(final AppAboutActivity target, View source) {
        this.target = target;
        target.mTxtAppVersion = e.f(source, R.id.txt_app_version, "field 'mTxtAppVersion'", TextView.class);
        target.groupRecycler = e.f(source, R.id.group_recycler, "field 'groupRecycler'", RecyclerView.class);
        target.mIvCopyRightDesc = e.f(source, R.id.iv_copy_right_desc, "field 'mIvCopyRightDesc'", ImageView.class);
        View view = e.e(source, R.id.rl_copy_right_desc, "field 'mRlCopyRightDesc' and method 'onViewClicked'");
        target.mRlCopyRightDesc = (RelativeLayout) e.c(view, R.id.rl_copy_right_desc, "field 'mRlCopyRightDesc'", RelativeLayout.class);
        this.clickView = view;
        // Clicks on the row are routed to onViewClicked.
        view.setOnClickListener(new c_2() {
            public void b(View p0) {
                target.onViewClicked();
            }
        });
        target.logImg = e.f(source, R.id.img_about_logo, "field 'logImg'", ImageView.class);
        target.mScrollView = e.f(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    }
}
