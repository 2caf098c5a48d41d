/*
 * Connects a CollinsHeaderView to the child views of its layout and sends taps on three of them to
 * its btnClick method. The two-argument constructor finds each required view under the source view
 * and casts it when the target field has a specific type. It also keeps the three clickable views
 * in its own fields so that unbind can remove their listeners. unbind then clears every target
 * field and may run only once.
 */
package com.zenritec.recite.ui.learn.widge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class CollinsHeaderView_ViewBinding implements Unbinder {
    public CollinsHeaderView target;
    public View collinsAdView;
    public View vipCountDownView;
    public View closeLeftVipView;

    @UiThread
    public CollinsHeaderView_ViewBinding(CollinsHeaderView target) {
        // With the one-argument form, the header itself is the root that gets searched, so every
        // id must be inside its own view hierarchy.
        this(target, target);
    }

    @UiThread
    public CollinsHeaderView_ViewBinding(final CollinsHeaderView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.collins_ad_layout, "field 'collinsAdLayout' and method 'btnClick'");
        target.collinsAdLayout = Utils.castView(view, R.id.collins_ad_layout, "field 'collinsAdLayout'", RelativeLayout.class);
        collinsAdView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches btnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });

        target.tvCollinsAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_collins_ad_title, "field 'tvCollinsAdTitle'", TextView.class);
        target.frequencyLayout = Utils.findRequiredViewAsType(source, R.id.frequency_layout, "field 'frequencyLayout'", LinearLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.countDownDes = Utils.findRequiredViewAsType(source, R.id.tv_countdown_des, "field 'countDownDes'", TextView.class);

        // mVipCountDown is declared as a plain View, so unlike collinsAdLayout it needs no
        // castView step.
        view = Utils.findRequiredView(source, R.id.vip_countdown, "field 'mVipCountDown' and method 'btnClick'");

        target.mVipCountDown = view;
        vipCountDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });

        // The close button has no field on the target, so only the listener and closeLeftVipView
        // keep a reference to it.
        view = Utils.findRequiredView(source, R.id.btn_close_left_vip, "method 'btnClick'");
        closeLeftVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CollinsHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second unbind hits the check above and
        // throws.
        this.target = null;

        target.collinsAdLayout = null;
        target.tvCollinsAdTitle = null;
        target.frequencyLayout = null;
        target.ratingBar = null;
        target.contentLayout = null;
        target.countDownDes = null;
        target.mVipCountDown = null;

        // Removing the listeners stops these views from holding the anonymous listeners, and those
        // listeners still reference the old target.
        collinsAdView.setOnClickListener(null);
        collinsAdView = null;

        vipCountDownView.setOnClickListener(null);
        vipCountDownView = null;

        closeLeftVipView.setOnClickListener(null);
        closeLeftVipView = null;
    }
}
