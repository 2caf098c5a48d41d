/*
 * Binds PrivacyAnnouncementActivity's notice text and disagree button into its fields, and sends
 * clicks on those two views and on the agree button to onViewClicked. unbind reverses all of it.
 * Each lookup is required, so the layout must contain all three ids.
 */
package com.zenritec.recite.ui.privacy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class PrivacyAnnouncementActivity_ViewBinding implements Unbinder {

    public PrivacyAnnouncementActivity target;

    public View contentView;

    public View notAgreeView;

    public View agreeView;

    @UiThread
    public PrivacyAnnouncementActivity_ViewBinding(PrivacyAnnouncementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyAnnouncementActivity_ViewBinding(final PrivacyAnnouncementActivity target, View source) {
        this.target = target;

        // One lookup serves both the field and the click binding. castView throws if the view is
        // not a TextView.
        View view = Utils.findRequiredView(source, R.id.content, "field 'mContent' and method 'onViewClicked'");
        target.mContent = Utils.castView(view, R.id.content, "field 'mContent'", TextView.class);
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_agree, "field 'mTvNotAgree' and method 'onViewClicked'");
        target.mTvNotAgree = Utils.castView(view, R.id.tv_not_agree, "field 'mTvNotAgree'", TextView.class);
        notAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agree button has no field on the activity, so only this binder holds a reference to
        // it.
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyAnnouncementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of clearing again. The
        // activity's view fields are nulled so it stops referencing these views.
        this.target = null;

        target.mContent = null;
        target.mTvNotAgree = null;

        // Removing each listener drops the anonymous listener that captures the activity.
        contentView.setOnClickListener(null);
        contentView = null;
        notAgreeView.setOnClickListener(null);
        notAgreeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
