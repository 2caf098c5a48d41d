/*
 * Provides typed fields for the activity_sread_helper_detail layout: a bottom page view, a back
 * button, a status layout, a title bar, two text views, a bottom tool and an observable bridge web
 * view. inflate turns the layout resource into a view tree and sends its root to bind. bind checks
 * eight ids in turn and constructs the binding once all are present. The root is stored twice, in
 * the private field returned by getRoot and in the public rootView field. If any id is absent,
 * bind throws a NullPointerException naming the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.widget.FileHelperBottomPageView;
import com.zenritec.recite.ui.soundread.widget.BottomSReadBottomTool;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;

/**
 * activity_sread_helper_detail 布局的 Binding 类
 * 提供类型安全的视图绑定访问
 */
public final class ActivitySreadHelperDetailBinding implements ViewBinding {
    /**
     * Backs getRoot. It holds the same object as the public rootView field, since bind passes the
     * one cast root into both.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FileHelperBottomPageView helperBottomView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Public reference to the root layout itself; not looked up by id, and always equal to
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView tvAiExplanation;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final BottomSReadBottomTool viewBottomTool;

    @NonNull
    public final ObservableBridgeWebView wvHelperDetail;

    /**
     * Private, so only bind creates instances, and only after every lookup has returned a view.
     */
    private ActivitySreadHelperDetailBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FileHelperBottomPageView helperBottomView,
            @NonNull ImageView ivBack,
            @NonNull ConstraintLayout rootView,
            @NonNull StatusLayout statusLayout,
            @NonNull LinearLayout titleBar,
            @NonNull TextView tvAiExplanation,
            @NonNull TextView tvTitle,
            @NonNull BottomSReadBottomTool viewBottomTool,
            @NonNull ObservableBridgeWebView wvHelperDetail) {
        this.rootLayout = rootLayout;
        this.helperBottomView = helperBottomView;
        this.ivBack = ivBack;
        this.rootView = rootView;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
        this.tvAiExplanation = tvAiExplanation;
        this.tvTitle = tvTitle;
        this.viewBottomTool = viewBottomTool;
        this.wvHelperDetail = wvHelperDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySreadHelperDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; placing the root is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySreadHelperDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, with addView done manually, so bind gets the layout root in
        // both cases. attachToParent true needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.activity_sread_helper_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySreadHelperDetailBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup lets a break leave the failing id in place. For example,
        // if tv_ai_explanation is missing, helper_bottom_view, iv_back, status_layout and
        // title_bar resolve, and tv_ai_explanation is reported.
        missingId:
        {
            id = R.id.helper_bottom_view;
            FileHelperBottomPageView helperBottomView = ViewBindings.findChildViewById(rootView, id);
            if (helperBottomView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Cast after iv_back and before status_layout. A root that is not a ConstraintLayout
            // throws ClassCastException here, so no later id is checked.
            ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_ai_explanation;
            TextView tvAiExplanation = ViewBindings.findChildViewById(rootView, id);
            if (tvAiExplanation == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom_tool;
            BottomSReadBottomTool viewBottomTool = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomTool == null) {
                break missingId;
            }

            id = R.id.wv_helper_detail;
            ObservableBridgeWebView wvHelperDetail = ViewBindings.findChildViewById(rootView, id);
            if (wvHelperDetail == null) {
                break missingId;
            }

            // The cast root fills both rootLayout and, through rootViewLayout, the public rootView
            // field.
            return new ActivitySreadHelperDetailBinding((ConstraintLayout) rootView,
                    helperBottomView, ivBack, rootViewLayout, statusLayout, titleBar,
                    tvAiExplanation, tvTitle, viewBottomTool, wvHelperDetail);
        }
        // Only a break reaches here; getResourceName gives the package:id/name form of the missing
        // view for the exception text.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
