/*
 * Binds a RelativeLayout-rooted progress layout built around four named steps, Fu, Lian, Pin and
 * Xue, plus a ProgressBar and a background view. bind runs sixteen id lookups under the root in a
 * fixed order, then passes the results with the root to the private constructor; if any lookup
 * returns null it throws with that view's resource name instead. The inflate overloads only create
 * the tree and delegate to bind, so every field of a returned binding is non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * 进度指示View布局'@layout/layout_primary_progress_view'的ViewBinding实现类
 */
public final class LayoutPrimaryProgressViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as rlProgressContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Among the four steps only Fu has a FrameLayout field.
     */
    @NonNull
    public final FrameLayout flStepFu;

    @NonNull
    public final ImageView ivStepFu;

    @NonNull
    public final ImageView ivStepLian;

    @NonNull
    public final ImageView ivStepPin;

    @NonNull
    public final ImageView ivStepXue;

    /**
     * Not looked up by id: bind fills it with the root view itself.
     */
    @NonNull
    public final RelativeLayout rlProgressContainer;

    @NonNull
    public final RelativeLayout rlStepFu;

    @NonNull
    public final RelativeLayout rlStepLian;

    @NonNull
    public final RelativeLayout rlStepPin;

    @NonNull
    public final RelativeLayout rlStepXue;

    /**
     * Despite the rl prefix this is a LinearLayout; if the layout declares another type for this
     * id, the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rlTextviewList;

    /**
     * The tvStep fields are typed ImageView; the layout's views for these ids must be ImageViews
     * or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ImageView tvStepFu;

    @NonNull
    public final ImageView tvStepLian;

    @NonNull
    public final ImageView tvStepPin;

    @NonNull
    public final ImageView tvStepXue;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewBgOut;

    @NonNull
    public final ProgressBar viewProgress;

    /**
     * Parameter order must match the argument order in bind's return statement; many neighbours
     * share a type, so a swap would still compile and bind the wrong view.
     */
    private LayoutPrimaryProgressViewBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flStepFu,
            @NonNull ImageView ivStepFu, @NonNull ImageView ivStepLian, @NonNull ImageView ivStepPin,
            @NonNull ImageView ivStepXue, @NonNull RelativeLayout rlProgressContainer,
            @NonNull RelativeLayout rlStepFu, @NonNull RelativeLayout rlStepLian,
            @NonNull RelativeLayout rlStepPin, @NonNull RelativeLayout rlStepXue,
            @NonNull LinearLayout rlTextviewList, @NonNull ImageView tvStepFu,
            @NonNull ImageView tvStepLian, @NonNull ImageView tvStepPin, @NonNull ImageView tvStepXue,
            @NonNull View viewBgOut, @NonNull ProgressBar viewProgress) {
        this.rootView = rootView;
        this.flStepFu = flStepFu;
        this.ivStepFu = ivStepFu;
        this.ivStepLian = ivStepLian;
        this.ivStepPin = ivStepPin;
        this.ivStepXue = ivStepXue;
        this.rlProgressContainer = rlProgressContainer;
        this.rlStepFu = rlStepFu;
        this.rlStepLian = rlStepLian;
        this.rlStepPin = rlStepPin;
        this.rlStepXue = rlStepXue;
        this.rlTextviewList = rlTextviewList;
        this.tvStepFu = tvStepFu;
        this.tvStepLian = tvStepLian;
        this.tvStepPin = tvStepPin;
        this.tvStepXue = tvStepXue;
        this.viewBgOut = viewBgOut;
        this.viewProgress = viewProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPrimaryProgressViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups run in the order shown, e.g. if iv_step_lian is missing, fl_step_fu and
        // iv_step_fu are found, id is set to iv_step_lian, the block is left, and none of the
        // later ids are checked.
        missingId: {
            id = R.id.fl_step_fu;
            FrameLayout flStepFu = ViewBindings.findChildViewById(rootView, id);
            if (flStepFu == null) {
                break missingId;
            }

            id = R.id.iv_step_fu;
            ImageView ivStepFu = ViewBindings.findChildViewById(rootView, id);
            if (ivStepFu == null) {
                break missingId;
            }

            id = R.id.iv_step_lian;
            ImageView ivStepLian = ViewBindings.findChildViewById(rootView, id);
            if (ivStepLian == null) {
                break missingId;
            }

            id = R.id.iv_step_pin;
            ImageView ivStepPin = ViewBindings.findChildViewById(rootView, id);
            if (ivStepPin == null) {
                break missingId;
            }

            id = R.id.iv_step_xue;
            ImageView ivStepXue = ViewBindings.findChildViewById(rootView, id);
            if (ivStepXue == null) {
                break missingId;
            }

            // The progress container is the root view itself.
            RelativeLayout rlProgressContainer = (RelativeLayout) rootView;

            id = R.id.rl_step_fu;
            RelativeLayout rlStepFu = ViewBindings.findChildViewById(rootView, id);
            if (rlStepFu == null) {
                break missingId;
            }

            id = R.id.rl_step_lian;
            RelativeLayout rlStepLian = ViewBindings.findChildViewById(rootView, id);
            if (rlStepLian == null) {
                break missingId;
            }

            id = R.id.rl_step_pin;
            RelativeLayout rlStepPin = ViewBindings.findChildViewById(rootView, id);
            if (rlStepPin == null) {
                break missingId;
            }

            id = R.id.rl_step_xue;
            RelativeLayout rlStepXue = ViewBindings.findChildViewById(rootView, id);
            if (rlStepXue == null) {
                break missingId;
            }

            id = R.id.rl_textview_list;
            LinearLayout rlTextviewList = ViewBindings.findChildViewById(rootView, id);
            if (rlTextviewList == null) {
                break missingId;
            }

            id = R.id.tv_step_fu;
            ImageView tvStepFu = ViewBindings.findChildViewById(rootView, id);
            if (tvStepFu == null) {
                break missingId;
            }

            id = R.id.tv_step_lian;
            ImageView tvStepLian = ViewBindings.findChildViewById(rootView, id);
            if (tvStepLian == null) {
                break missingId;
            }

            id = R.id.tv_step_pin;
            ImageView tvStepPin = ViewBindings.findChildViewById(rootView, id);
            if (tvStepPin == null) {
                break missingId;
            }

            id = R.id.tv_step_xue;
            ImageView tvStepXue = ViewBindings.findChildViewById(rootView, id);
            if (tvStepXue == null) {
                break missingId;
            }

            id = R.id.view_bg_out;
            View viewBgOut = ViewBindings.findChildViewById(rootView, id);
            if (viewBgOut == null) {
                break missingId;
            }

            id = R.id.view_progress;
            ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            // rootView is cast again for the rootView field; it is the same object already held in
            // rlProgressContainer.
            return new LayoutPrimaryProgressViewBinding((RelativeLayout) rootView, flStepFu, ivStepFu,
                    ivStepLian, ivStepPin, ivStepXue, rlProgressContainer, rlStepFu, rlStepLian,
                    rlStepPin, rlStepXue, rlTextviewList, tvStepFu, tvStepLian, tvStepPin, tvStepXue,
                    viewBgOut, viewProgress);
        }
        // getResourceName throws Resources.NotFoundException for an id these resources do not
        // know, which would take the place of the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Creates a detached view tree; the caller must add getRoot to a parent itself.
     */
    @NonNull
    public static LayoutPrimaryProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPrimaryProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root is returned; parent, if given,
        // only supplies layout params until addView attaches it, and a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.layout_primary_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
