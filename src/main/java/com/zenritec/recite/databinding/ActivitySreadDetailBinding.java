/*
 * Binds the activity_sread_detail layout into typed fields covering an app bar, a coordinator,
 * three image buttons, a progress bar, a status layout, a title bar, a bottom tool and a
 * nested-scroll web view. inflate creates the tree from the layout resource and passes its root to
 * bind. bind resolves twelve ids in a fixed order and builds the binding only when all of them are
 * found. The root view fills two fields: the private one behind getRoot and the public rootView. A
 * missing id ends binding with a NullPointerException that carries the resource name of the first
 * absent view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.soundread.widget.BottomSReadBottomTool;
import com.zenritec.recite.webview.bridge.NestScrollBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;

/**
 * activity_sread_detail 布局的 Binding 类
 * 提供类型安全的视图绑定访问
 */
public final class ActivitySreadDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes this same cast root into the public rootView field as well,
     * so both fields refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView imgChinese;

    @NonNull
    public final ImageView imgHighlight;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ProgressBar progress;

    /**
     * Holds the root itself, not a child looked up by id, and is identical to getRoot().
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView topLeftImage;

    @NonNull
    public final LinearLayout topRightLayout;

    @NonNull
    public final BottomSReadBottomTool viewBottomTool;

    @NonNull
    public final NestScrollBridgeWebView webView;

    /**
     * Private, so instances come only from bind, after all twelve lookups have succeeded.
     */
    private ActivitySreadDetailBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CoordinatorLayout coordinator,
            @NonNull ImageView imgChinese,
            @NonNull ImageView imgHighlight,
            @NonNull ImageView imgShare,
            @NonNull ProgressBar progress,
            @NonNull ConstraintLayout rootView,
            @NonNull StatusLayout statusLayout,
            @NonNull RelativeLayout titleBar,
            @NonNull ImageView topLeftImage,
            @NonNull LinearLayout topRightLayout,
            @NonNull BottomSReadBottomTool viewBottomTool,
            @NonNull NestScrollBridgeWebView webView) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.coordinator = coordinator;
        this.imgChinese = imgChinese;
        this.imgHighlight = imgHighlight;
        this.imgShare = imgShare;
        this.progress = progress;
        this.rootView = rootView;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
        this.topLeftImage = topLeftImage;
        this.topRightLayout = topRightLayout;
        this.viewBottomTool = viewBottomTool;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching; the caller adds the returned root to a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySreadDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and attaches manually, so bind always receives the
        // layout root. A true attachToParent requires a non-null parent, since addView is called
        // on it without a check.
        View root = inflater.inflate(R.layout.activity_sread_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySreadDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it holds the id that returned null. For
        // example, with img_share missing, appBarLayout, coordinator, img_chinese and
        // img_highlight resolve, the block exits at img_share, and its id reaches the message
        // below.
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.img_chinese;
            ImageView imgChinese = ViewBindings.findChildViewById(rootView, id);
            if (imgChinese == null) {
                break missingId;
            }

            id = R.id.img_highlight;
            ImageView imgHighlight = ViewBindings.findChildViewById(rootView, id);
            if (imgHighlight == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root is cast here, between the progress and status_layout lookups. A root that
            // is not a ConstraintLayout therefore throws ClassCastException before status_layout
            // and the later ids are checked.
            ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.top_left_image;
            ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (topLeftImage == null) {
                break missingId;
            }

            id = R.id.top_right_layout;
            LinearLayout topRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (topRightLayout == null) {
                break missingId;
            }

            id = R.id.view_bottom_tool;
            BottomSReadBottomTool viewBottomTool = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomTool == null) {
                break missingId;
            }

            id = R.id.webView;
            NestScrollBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root appears twice in this call: once cast for rootLayout, and once as
            // rootViewLayout for the public rootView field.
            return new ActivitySreadDetailBinding((ConstraintLayout) rootView, appBarLayout,
                    coordinator, imgChinese, imgHighlight, imgShare, progress,
                    rootViewLayout, statusLayout, titleBar, topLeftImage, topRightLayout,
                    viewBottomTool, webView);
        }
        // Reached only by a break. The message carries the package:type/entry name of the first
        // missing view in lookup order.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
