/*
 * Binds the views of layout_header_video_subject_history, a ConstraintLayout with a shadow
 * container, an image and three text views, to typed fields. inflate builds the tree and hands it
 * to bind. bind checks the five child ids in a fixed order and throws on the first one absent.
 * Otherwise it returns a holder whose final fields callers read directly. The root is also exposed
 * as the field root, alongside getRoot().
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.wm.shadow.CustomShadowLayout;

public final class LayoutHeaderVideoSubjectHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomShadowLayout contentShadow;

  @NonNull
  public final SimpleDraweeView img;

  /**
   * Same object as rootView; it comes from casting the bound root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private LayoutHeaderVideoSubjectHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomShadowLayout contentShadow, @NonNull SimpleDraweeView img,
      @NonNull ConstraintLayout root, @NonNull TextView tvGoDetail, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentShadow = contentShadow;
    this.img = img;
    this.root = root;
    this.tvGoDetail = tvGoDetail;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderVideoSubjectHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderVideoSubjectHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true it must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_header_video_subject_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderVideoSubjectHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Checks run content_shadow, img, tv_go_detail, tv_progress, tv_title in that order. If img
    // and tv_title are both absent, id still holds img at the break, so the message names img and
    // tv_title is never searched.
    missingId: {
      id = R.id.content_shadow;
      CustomShadowLayout contentShadow = ViewBindings.findChildViewById(rootView, id);
      if (contentShadow == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No id check is needed for root because it is the tree's root itself; the cast throws
      // ClassCastException if that root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor, where three parameters share the TextView
      // type, so swapping two of them would still compile.
      return new LayoutHeaderVideoSubjectHistoryBinding((ConstraintLayout) rootView, contentShadow,
          img, root, tvGoDetail, tvProgress, tvTitle);
    }
    // Reached only through a break; the resource name of the failing id makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
