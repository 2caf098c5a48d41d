/*
 * Binds PrivacyActivity's title bar and nine clickable container views from a view hierarchy, and
 * sends every container's click to the activity's single onViewClicked(View) handler. unbind
 * undoes all of it. The constructor needs the layout already in place, because each lookup is
 * required and fails if its id is absent. The container fields exist so unbind can detach their
 * listeners. unbind may run only once: it sets target to null, and a second call throws.
 */
package com.zenritec.recite.ui.privacy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class PrivacyActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views and clicks. unbind sets it to null, and that null is how
     * unbind detects a repeated call.
     */
    public PrivacyActivity target;

    /**
     * Kept only so unbind can remove this view's click listener. The same holds for the eight
     * container fields below.
     */
    public View infoManagementContainer;

    public View authorizationManagementContainer;

    public View privacyPolicyContainer;

    public View userProtocolContainer;

    public View cancelAccountContainer;

    public View feedbackContainer;

    public View personalInfoListContainer;

    public View sdkSharingListContainer;

    public View recommendationManagementContainer;

    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;

        // Throws if title_bar is missing or is not a TitleBar. The quoted description appears in
        // that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // Reused for every lookup. Each view is stored in its field before its listener is
        // attached, so unbind can always reach it.
        View view;
        view = Utils.findRequiredView(source, R.id.info_management_container, "method 'onViewClicked'");
        infoManagementContainer = view;
        // The debouncing listener drops further clicks until it re-enables itself on a later
        // main-thread pass. It then passes the tapped view on, so onViewClicked can switch on the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.authorization_management_container, "method 'onViewClicked'");
        authorizationManagementContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy_container, "method 'onViewClicked'");
        privacyPolicyContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_protocol_container, "method 'onViewClicked'");
        userProtocolContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_account_container, "method 'onViewClicked'");
        cancelAccountContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_container, "method 'onViewClicked'");
        feedbackContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_info_list_container, "method 'onViewClicked'");
        personalInfoListContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sdk_sharing_list_container, "method 'onViewClicked'");
        sdkSharingListContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recommendation_management_container, "method 'onViewClicked'");
        recommendationManagementContainer = view;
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
        // A local copy is taken so that target can be cleared at once and the activity's field can
        // still be reset below.
        PrivacyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target marks the binder as spent, so a second unbind hits the check above.
        this.target = null;

        target.titleBar = null;

        // Each anonymous listener captures the activity. Removing the listeners means these views
        // no longer keep the activity reachable.
        infoManagementContainer.setOnClickListener(null);
        infoManagementContainer = null;
        authorizationManagementContainer.setOnClickListener(null);
        authorizationManagementContainer = null;
        privacyPolicyContainer.setOnClickListener(null);
        privacyPolicyContainer = null;
        userProtocolContainer.setOnClickListener(null);
        userProtocolContainer = null;
        cancelAccountContainer.setOnClickListener(null);
        cancelAccountContainer = null;
        feedbackContainer.setOnClickListener(null);
        feedbackContainer = null;
        personalInfoListContainer.setOnClickListener(null);
        personalInfoListContainer = null;
        sdkSharingListContainer.setOnClickListener(null);
        sdkSharingListContainer = null;
        recommendationManagementContainer.setOnClickListener(null);
        recommendationManagementContainer = null;
    }
}
