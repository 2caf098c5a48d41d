/*
 * Binds the sync-loading screen layout to typed fields. inflate builds the tree from
 * R.layout.activity_sync_loading and passes its root to bind. bind looks up four required children
 * by id and stops at the first one it cannot find. Callers get the root from getRoot and reach the
 * text, animation, retry image and inner RelativeLayout through the public fields.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public final class ActivitySyncLoadingBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind passes the same RelativeLayout for this field and for the
   * public rootView field, so both refer to one instance.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final SupportLottieAnimationView iconLoading;

  @NonNull
  public final ImageView retryBtn;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rootView;

  private ActivitySyncLoadingBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView content, @NonNull SupportLottieAnimationView iconLoading,
      @NonNull ImageView retryBtn, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.iconLoading = iconLoading;
    this.retryBtn = retryBtn;
    this.rl = rl;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySyncLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached; attaching depends only on attachToParent below. With attachToParent true
    // and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_sync_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each null test, so when the block breaks early it names the view that
    // failed. For example, if content is found but icon_loading is absent, id holds
    // R.id.icon_loading and the exception reports that name.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_loading;
      SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      ImageView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ActivitySyncLoadingBinding((RelativeLayout) rootView, content, iconLoading,
          retryBtn, rl, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
