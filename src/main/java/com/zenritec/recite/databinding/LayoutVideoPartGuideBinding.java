/*
 * Holds typed references to the views of the layout_video_part_guide layout. The layout has seven
 * required children: three ImageViews, a SimpleDraweeView, a LottieAnimationView and two nested
 * ConstraintLayouts. Both inflate methods inflate the layout and pass its root to bind. Callers
 * can also call bind directly on a view that already holds this layout. bind finds every child
 * before it calls the private constructor, so a returned instance has no null fields. The first
 * child it cannot find ends the lookup with an exception that names that id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutVideoPartGuideBinding implements ViewBinding {
  /**
   * Root of the layout, handed out only through getRoot. bind casts the given view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideDesc;

  @NonNull
  public final ConstraintLayout guideDescLayout;

  @NonNull
  public final SimpleDraweeView guideImg;

  @NonNull
  public final ImageView guideTitle;

  @NonNull
  public final LottieAnimationView soundImg;

  @NonNull
  public final ConstraintLayout soundLayout;

  @NonNull
  public final ImageView triangleUp;

  private LayoutVideoPartGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideDesc, @NonNull ConstraintLayout guideDescLayout,
      @NonNull SimpleDraweeView guideImg, @NonNull ImageView guideTitle,
      @NonNull LottieAnimationView soundImg, @NonNull ConstraintLayout soundLayout,
      @NonNull ImageView triangleUp) {
    this.rootView = rootView;
    this.guideDesc = guideDesc;
    this.guideDescLayout = guideDescLayout;
    this.guideImg = guideImg;
    this.guideTitle = guideTitle;
    this.soundImg = soundImg;
    this.soundLayout = soundLayout;
    this.triangleUp = triangleUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPartGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached. The caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPartGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view yet. addView below then attaches it only on request. When attachToParent is true,
    // parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_video_part_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPartGuideBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, and a null result breaks out of this block with
    // that id still set. For example, if guide_desc is found but guide_desc_layout is not, id
    // holds R.id.guide_desc_layout and the last five lookups never run.
    missingId: {
      id = R.id.guide_desc;
      ImageView guideDesc = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc == null) {
        break missingId;
      }

      id = R.id.guide_desc_layout;
      ConstraintLayout guideDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideDescLayout == null) {
        break missingId;
      }

      id = R.id.guide_img;
      SimpleDraweeView guideImg = ViewBindings.findChildViewById(rootView, id);
      if (guideImg == null) {
        break missingId;
      }

      id = R.id.guide_title;
      ImageView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.sound_img;
      LottieAnimationView soundImg = ViewBindings.findChildViewById(rootView, id);
      if (soundImg == null) {
        break missingId;
      }

      id = R.id.sound_layout;
      ConstraintLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundLayout == null) {
        break missingId;
      }

      id = R.id.triangle_up;
      ImageView triangleUp = ViewBindings.findChildViewById(rootView, id);
      if (triangleUp == null) {
        break missingId;
      }

      return new LayoutVideoPartGuideBinding((ConstraintLayout) rootView, guideDesc,
          guideDescLayout, guideImg, guideTitle, soundImg, soundLayout, triangleUp);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // points at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
