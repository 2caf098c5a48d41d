/*
 * Gives the video course detail screen's layout a typed handle for each child view, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the layout and pass its root
 * to bind. bind looks up nine child views by id in a fixed order. It either builds the binding or
 * throws, naming the first id it could not find. Since the constructor is private, every instance
 * comes from bind and holds all nine views, none of them null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.SubjectVideoLearnCardView;
import com.zenritec.recite.ui.video.videotab.view.VideoPartGuideView;
import com.zenritec.recite.widget.StatusLayout;

/**
 * Instances never change: every field is final and set once by the private constructor.
 */
public final class ActivityVideoCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPadBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutIntercept;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final StatusLayout pageStatusLayout;

  @NonNull
  public final VideoPartGuideView partGuide;

  @NonNull
  public final SubjectVideoLearnCardView player;

  @NonNull
  public final LinearLayout pronounceEnterTip;

  /**
   * Held as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View vGuideView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private ActivityVideoCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPadBg, @NonNull ImageView ivClose,
      @NonNull FrameLayout layoutIntercept, @NonNull RelativeLayout layoutTop,
      @NonNull StatusLayout pageStatusLayout, @NonNull VideoPartGuideView partGuide,
      @NonNull SubjectVideoLearnCardView player, @NonNull LinearLayout pronounceEnterTip,
      @NonNull View vGuideView) {
    this.rootView = rootView;
    this.imgPadBg = imgPadBg;
    this.ivClose = ivClose;
    this.layoutIntercept = layoutIntercept;
    this.layoutTop = layoutTop;
    this.pageStatusLayout = pageStatusLayout;
    this.partGuide = partGuide;
    this.player = player;
    this.pronounceEnterTip = pronounceEnterTip;
    this.vGuideView = vGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent. A
    // non-null parent still supplies layout params for the root, which is added by hand only when
    // asked.
    View root = inflater.inflate(R.layout.activity_video_course_detail, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named below.
    int id;
    // A failed lookup breaks out with id still set to that view's id. The block's last statement
    // returns, so control never falls out of it normally.
    missingId: {
      id = R.id.img_pad_bg;
      ImageView imgPadBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPadBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_intercept;
      FrameLayout layoutIntercept = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntercept == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.page_status_layout;
      StatusLayout pageStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusLayout == null) {
        break missingId;
      }

      id = R.id.part_guide;
      VideoPartGuideView partGuide = ViewBindings.findChildViewById(rootView, id);
      if (partGuide == null) {
        break missingId;
      }

      id = R.id.player;
      SubjectVideoLearnCardView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.pronounce_enter_tip;
      LinearLayout pronounceEnterTip = ViewBindings.findChildViewById(rootView, id);
      if (pronounceEnterTip == null) {
        break missingId;
      }

      id = R.id.v_guide_View;
      View vGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vGuideView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityVideoCourseDetailBinding((ConstraintLayout) rootView, imgPadBg, ivClose,
          layoutIntercept, layoutTop, pageStatusLayout, partGuide, player, pronounceEnterTip,
          vGuideView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view in readable terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
