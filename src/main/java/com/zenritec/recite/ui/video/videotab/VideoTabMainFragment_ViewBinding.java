/*
 * Binds VideoTabMainFragment's view fields from its inflated root and routes history icon clicks
 * to the fragment's click method. unbind nulls those fields and detaches the listener.
 */
package com.zenritec.recite.ui.video.videotab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class VideoTabMainFragment_ViewBinding implements Unbinder {
    public VideoTabMainFragment target;

    public View imgHistoryView;

    @UiThread
    public VideoTabMainFragment_ViewBinding(final VideoTabMainFragment target, View source) {
        this.target = target;

        View view;
        // Fails with the description text if the layout lacks this view, so a missing id surfaces
        // at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.img_history, "field 'mImgHistory' and method 'click'");
        target.mImgHistory = Utils.castView(view, R.id.img_history, "field 'mImgHistory'", ImageView.class);
        // Kept so unbind can remove the click listener.
        imgHistoryView = view;
        // The debouncing listener drops rapid repeat taps before they reach click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SmartTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'titleLayout'", ConstraintLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTabMainFragment target = this.target;
        if (target == null) {
            // A second unbind throws, because the target is cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgHistory = null;
        target.mTab = null;
        target.mViewPager = null;
        target.titleLayout = null;
        target.title = null;
        target.titleBack = null;

        // Removing the listener stops the view from holding a reference to the fragment after
        // unbinding.
        imgHistoryView.setOnClickListener(null);
        imgHistoryView = null;
    }
}
