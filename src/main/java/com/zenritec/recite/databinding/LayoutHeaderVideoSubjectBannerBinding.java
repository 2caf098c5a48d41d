/*
 * Binds the views of layout_header_video_subject_banner to typed fields. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up the banner and its
 * container, then wraps them and the root in a holder whose fields never change. Callers can also
 * call bind directly on a tree inflated elsewhere, and getRoot then returns that same tree.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.wm.banner.BannerLayout;

public final class LayoutHeaderVideoSubjectBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerLayout banner;

  @NonNull
  public final ConstraintLayout bannerContainer;

  /**
   * Points to the same object as rootView and getRoot(), exposed as a public field.
   */
  @NonNull
  public final FrameLayout root;

  private LayoutHeaderVideoSubjectBannerBinding(@NonNull FrameLayout rootView,
      @NonNull BannerLayout banner, @NonNull ConstraintLayout bannerContainer,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderVideoSubjectBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderVideoSubjectBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching yet. Attaching
    // happens just below, so with attachToParent true a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_header_video_subject_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderVideoSubjectBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view in check order for the message after the block.
    missingId: {
      id = R.id.banner;
      BannerLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a FrameLayout; root and
      // rootView then name one object.
      FrameLayout root = (FrameLayout) rootView;

      return new LayoutHeaderVideoSubjectBannerBinding((FrameLayout) rootView, banner, bannerContainer,
          root);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
