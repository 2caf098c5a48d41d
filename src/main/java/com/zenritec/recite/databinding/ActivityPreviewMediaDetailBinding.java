/*
 * Binds the activity_preview_media_detail layout, which adds a tv_change text view to the frame
 * container and title bar. inflate builds the view tree and passes its root to bind. bind checks
 * the three ids in a fixed order and stops at the first one missing. Only a full set of views
 * produces an instance, so callers can use every field without null checks.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityPreviewMediaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChange;

  /**
   * Private, so an instance exists only once bind has found all three views; each field is set
   * here once and never changes.
   */
  private ActivityPreviewMediaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TitleBar titleBar,
      @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.titleBar = titleBar;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument inflate with no parent, so the root is left detached
    // and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve the root's layout params during inflation. The view is
    // added by hand afterwards, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_media_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewMediaDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Checked last, so if both title_bar and tv_change are absent, the error names title_bar.
      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new ActivityPreviewMediaDetailBinding((ConstraintLayout) rootView, fragmentContainer,
          titleBar, tvChange);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
