/*
 * Holds typed references to the views of the update_order_menu_dlg layout: a ConstraintLayout root
 * with two RecyclerViews and seven TextViews. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated view straight to
 * bind. bind looks up each child by id in a fixed order and constructs the binding only after
 * every lookup has succeeded, so any instance it returns has all nine child fields set, and those
 * final fields are never reassigned.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class UpdateOrderMenuDlgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvView;

    @NonNull
    public final RecyclerView rvView2;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvMoreTip;

    @NonNull
    public final TextView tvMoreTitle;

    @NonNull
    public final TextView tvMy;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked every child for null;
     * the parameter order must match the argument order of the call in bind.
     */
    private UpdateOrderMenuDlgBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvView,
            @NonNull RecyclerView rvView2, @NonNull TextView tvFinish, @NonNull TextView tvMoreTip,
            @NonNull TextView tvMoreTitle, @NonNull TextView tvMy, @NonNull TextView tvReset,
            @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvView = rvView;
        this.rvView2 = rvView2;
        this.tvFinish = tvFinish;
        this.tvMoreTip = tvMoreTip;
        this.tvMoreTitle = tvMoreTitle;
        this.tvMy = tvMy;
        this.tvReset = tvReset;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateOrderMenuDlgBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for, so the
        // layout_ attributes on the root element are not applied until the caller adds the view
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateOrderMenuDlgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the inflated root instead of
        // parent. parent is still passed so the root's layout params are built for that container
        // type. Passing attachToParent true together with a null parent fails at addView.
        View root = inflater.inflate(R.layout.update_order_menu_dlg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateOrderMenuDlgBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return and lands on the throw, with id still
        // holding the id whose lookup just failed. Because the lookups run in field order, when
        // several views are absent only the first is reported, for example rv_view ahead of
        // rv_view_2.
        missingId: {
            id = R.id.rv_view;
            RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
            if (rvView == null) {
                break missingId;
            }

            id = R.id.rv_view_2;
            RecyclerView rvView2 = ViewBindings.findChildViewById(rootView, id);
            if (rvView2 == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_more_tip;
            TextView tvMoreTip = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreTip == null) {
                break missingId;
            }

            id = R.id.tv_more_title;
            TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreTitle == null) {
                break missingId;
            }

            id = R.id.tv_my;
            TextView tvMy = ViewBindings.findChildViewById(rootView, id);
            if (tvMy == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException here, after all child lookups have passed.
            return new UpdateOrderMenuDlgBinding((ConstraintLayout) rootView, rvView, rvView2, tvFinish,
                    tvMoreTip, tvMoreTitle, tvMy, tvReset, tvTip, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // so a missing tv_reset is reported by that entry rather than by an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
