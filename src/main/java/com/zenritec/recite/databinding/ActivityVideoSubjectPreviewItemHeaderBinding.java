/*
 * Binds the header layout of the video subject preview to five typed child views: an image, three
 * text views and a SimpleDraweeView. inflate produces the header from its layout resource and
 * passes the root to bind. bind resolves each id in sequence and throws a NullPointerException
 * naming the first one it cannot find. Only when all five are found does it construct the binding,
 * whose root comes back from getRoot.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class ActivityVideoSubjectPreviewItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDefaultBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as Fresco's SimpleDraweeView, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final SimpleDraweeView videoSubjectCoverImg;

  /**
   * Reachable only through bind, after each child has been checked for null.
   */
  private ActivityVideoSubjectPreviewItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgDefaultBg, @NonNull TextView tvName,
      @NonNull TextView tvProgress, @NonNull TextView tvTag,
      @NonNull SimpleDraweeView videoSubjectCoverImg) {
    this.rootView = rootView;
    this.imgDefaultBg = imgDefaultBg;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvTag = tvTag;
    this.videoSubjectCoverImg = videoSubjectCoverImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSubjectPreviewItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSubjectPreviewItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the header root, with parent used only for
    // layout params when present.
    View root = inflater.inflate(R.layout.activity_video_subject_preview_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSubjectPreviewItemHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named below.
    int id;
    // A break exits with id set to the missing view; the normal path returns from inside.
    missingId: {
      id = R.id.img_default_bg;
      AppCompatImageView imgDefaultBg = ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.video_subject_cover_img;
      SimpleDraweeView videoSubjectCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (videoSubjectCoverImg == null) {
        break missingId;
      }

      // Casting a root of another class throws ClassCastException even after every lookup
      // succeeded.
      return new ActivityVideoSubjectPreviewItemHeaderBinding((ConstraintLayout) rootView,
          imgDefaultBg, tvName, tvProgress, tvTag, videoSubjectCoverImg);
    }
    // Only reached after a break; the resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
