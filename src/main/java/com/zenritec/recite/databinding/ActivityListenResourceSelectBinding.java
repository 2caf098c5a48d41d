/*
 * Binds the activity_listen_resource_select layout to typed fields. bind looks up each required id
 * in turn, and any that is absent stops binding with an exception naming that id. inflate builds
 * the layout and hands it to bind. The top-level view must be a RelativeLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

/**
 * An instance exists only when every listed view was found, so none of its fields is null.
 */
public final class ActivityListenResourceSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView divider;

    @NonNull
    public final SimpleDraweeView icon;

    @NonNull
    public final BtnTextView learn;

    @NonNull
    public final TextView name;

    @NonNull
    public final RelativeLayout rlDivider;

    /**
     * Found by the id root. findViewById also matches the view it is called on, so this may be the
     * same object as the root field when the top element carries that id.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView scope;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvTime;

    private ActivityListenResourceSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView divider, @NonNull SimpleDraweeView icon, @NonNull BtnTextView learn,
            @NonNull TextView name, @NonNull RelativeLayout rlDivider,
            @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rv, @NonNull TextView scope,
            @NonNull StatusLayout statusLayout, @NonNull TitleBar titleBar,
            @NonNull TextView tvTime) {
        // The constructor only stores what bind found; it does no lookups of its own.
        this.root = rootView;
        this.divider = divider;
        this.icon = icon;
        this.learn = learn;
        this.name = name;
        this.rlDivider = rlDivider;
        this.rootLayout = rootLayout;
        this.rv = rv;
        this.scope = scope;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityListenResourceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListenResourceSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand. When attachToParent is true, a
        // null parent throws.
        View root = inflater.inflate(R.layout.activity_listen_resource_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListenResourceSelectBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that the failure path can report which id was missing.
        int id;
        // Breaking out of this block skips the return and falls through to the exception below it.
        missingId: {
            id = R.id.divider;
            TextView divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.icon;
            SimpleDraweeView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.learn;
            BtnTextView learn = rootView.findViewById(id);
            if (learn == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rl_divider;
            RelativeLayout rlDivider = rootView.findViewById(id);
            if (rlDivider == null) {
                break missingId;
            }

            // This lookup may return rootView itself (see the note on the rootLayout field).
            id = R.id.root;
            RelativeLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.scope;
            TextView scope = rootView.findViewById(id);
            if (scope == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The top view is cast to RelativeLayout, so a different top-level type throws
            // ClassCastException.
            return new ActivityListenResourceSelectBinding((RelativeLayout) rootView, divider, icon,
                    learn, name, rlDivider, rootLayout, rv, scope, statusLayout, titleBar, tvTime);
        }
        // Converts the failed id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
