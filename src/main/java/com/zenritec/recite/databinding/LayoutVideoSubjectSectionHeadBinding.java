/*
 * Binds the layout_video_subject_section_head layout, which has a LinearLayout root and two
 * required ImageViews. The inflate methods create the view and bind finds the two images. bind
 * then uses the root itself for the root field. The first image it cannot find produces an
 * exception naming its id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutVideoSubjectSectionHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgRecommend;

  /**
   * Same object as rootView. bind casts the root view for this field instead of searching for an
   * id, so it cannot be reported missing.
   */
  @NonNull
  public final LinearLayout root;

  private LayoutVideoSubjectSectionHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMore, @NonNull ImageView imgRecommend, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgRecommend = imgRecommend;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSubjectSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSubjectSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and addView below attaches when asked. parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.layout_video_subject_section_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSubjectSectionHeadBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_recommend;
      ImageView imgRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommend == null) {
        break missingId;
      }

      // No lookup happens here. The field is simply the root, so a LinearLayout root is required
      // or this cast throws.
      LinearLayout root = (LinearLayout) rootView;

      return new LayoutVideoSubjectSectionHeadBinding((LinearLayout) rootView, imgMore, imgRecommend,
          root);
    }
    // id is whichever of img_more or img_recommend failed first, because img_recommend is only
    // searched once img_more was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
