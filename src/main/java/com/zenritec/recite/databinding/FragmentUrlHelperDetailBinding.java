/*
 * Builds typed references to the views of the fragment_url_helper_detail layout. The inflate
 * overloads create the tree and hand it to bind. bind looks up fifteen required descendants in a
 * fixed order and throws with the name of the first missing id. The root is stored twice,
 * privately as root for getRoot and publicly as rootView, and bind passes the same
 * ConstraintLayout object to both.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.widget.UrlHelperBottomView;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;
import com.zenritec.recite.widget.StatusLayout;

public final class FragmentUrlHelperDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final UrlHelperBottomView bottomView;

  @NonNull
  public final FrameLayout flHistoryCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefreshUrl;

  @NonNull
  public final ImageView ivRefreshUrl2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout rlSearchLayout;

  @NonNull
  public final RelativeLayout rlTopUrlLayout;

  /**
   * Public handle on the root. For any instance built by bind, rootView == getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvHistoryCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopUrl;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final ObservableBridgeWebView webView;

  /**
   * Private, so instances come from bind. The first and tenth arguments receive the same object.
   */
  private FragmentUrlHelperDetailBinding(@NonNull ConstraintLayout root,
      @NonNull UrlHelperBottomView bottomView, @NonNull FrameLayout flHistoryCount,
      @NonNull ImageView ivBack, @NonNull ImageView ivRefreshUrl, @NonNull ImageView ivRefreshUrl2,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout rlSearchLayout,
      @NonNull RelativeLayout rlTopUrlLayout, @NonNull ConstraintLayout rootView,
      @NonNull StatusLayout statusLayout, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvHistoryCount, @NonNull TextView tvTitle, @NonNull TextView tvTopUrl,
      @NonNull TextView tvUrl, @NonNull ObservableBridgeWebView webView) {
    this.root = root;
    this.bottomView = bottomView;
    this.flHistoryCount = flHistoryCount;
    this.ivBack = ivBack;
    this.ivRefreshUrl = ivRefreshUrl;
    this.ivRefreshUrl2 = ivRefreshUrl2;
    this.progress = progress;
    this.rlSearchLayout = rlSearchLayout;
    this.rlTopUrlLayout = rlTopUrlLayout;
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.tvHistoryCount = tvHistoryCount;
    this.tvTitle = tvTitle;
    this.tvTopUrl = tvTopUrl;
    this.tvUrl = tvUrl;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentUrlHelperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUrlHelperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually when asked, so bind receives this
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_url_helper_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrlHelperDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The label lets every failed lookup jump past the constructor call with id still set to the
    // missing view's id. Only a run where all fifteen views are found reaches the return.
    missingId: {
      id = R.id.bottom_view;
      UrlHelperBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.fl_history_count;
      FrameLayout flHistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (flHistoryCount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh_url;
      ImageView ivRefreshUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshUrl == null) {
        break missingId;
      }

      id = R.id.iv_refresh_url_2;
      ImageView ivRefreshUrl2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshUrl2 == null) {
        break missingId;
      }

      // Lookups search only below the rootView passed in, so a view found under a common id such
      // as progress belongs to this layout's tree.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_search_layout;
      ConstraintLayout rlSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.rl_top_url_layout;
      RelativeLayout rlTopUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopUrlLayout == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a ConstraintLayout
      // fails with ClassCastException once the first eight views are found, before the remaining
      // ids are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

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

      id = R.id.tv_history_count;
      TextView tvHistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_url;
      TextView tvTopUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUrl == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.webView;
      ObservableBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast repeats the one stored in rootView2, so both root fields hold the same object.
      return new FragmentUrlHelperDetailBinding((ConstraintLayout) rootView, bottomView,
          flHistoryCount, ivBack, ivRefreshUrl, ivRefreshUrl2, progress, rlSearchLayout,
          rlTopUrlLayout, rootView2, statusLayout, titleBar, tvHistoryCount, tvTitle, tvTopUrl,
          tvUrl, webView);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
