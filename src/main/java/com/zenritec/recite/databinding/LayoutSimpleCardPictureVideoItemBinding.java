/*
 * Binds layout_simple_card_picture_video_item, whose RelativeLayout root holds a RelativeLayout, a
 * play-icon ImageView, a LearnPlayerView and a TextView. Both inflate overloads inflate the layout
 * and call bind. bind finds these four children in a fixed order, and the root itself is reused as
 * videoContaienr. The result is a binding in which getRoot and videoContaienr are the same view
 * object.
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
import com.zenritec.recite.ui.teaching.widget.LearnPlayerView;

public final class LayoutSimpleCardPictureVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flCardVideoFull;

  @NonNull
  public final ImageView ivPlayIconCard;

  @NonNull
  public final LearnPlayerView lpvVideo;

  @NonNull
  public final TextView tvMediaTypeName;

  @NonNull
  public final RelativeLayout videoContaienr;

  private LayoutSimpleCardPictureVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flCardVideoFull, @NonNull ImageView ivPlayIconCard,
      @NonNull LearnPlayerView lpvVideo, @NonNull TextView tvMediaTypeName,
      @NonNull RelativeLayout videoContaienr) {
    this.rootView = rootView;
    this.flCardVideoFull = flCardVideoFull;
    this.ivPlayIconCard = ivPlayIconCard;
    this.lpvVideo = lpvVideo;
    this.tvMediaTypeName = tvMediaTypeName;
    this.videoContaienr = videoContaienr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardPictureVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardPictureVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets the root take its params from parent; manual attachment follows only
    // for attachToParent true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_simple_card_picture_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardPictureVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order and stop at the first null. For example, a missing lpv_video
    // leaves id at lpv_video and skips tv_media_type_name.
    missingId: {
      id = R.id.fl_card_video_full;
      RelativeLayout flCardVideoFull = ViewBindings.findChildViewById(rootView, id);
      if (flCardVideoFull == null) {
        break missingId;
      }

      id = R.id.iv_play_icon_card;
      ImageView ivPlayIconCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIconCard == null) {
        break missingId;
      }

      id = R.id.lpv_video;
      // The assignment casts the result to LearnPlayerView, so a view of another type under
      // lpv_video throws ClassCastException.
      LearnPlayerView lpvVideo = ViewBindings.findChildViewById(rootView, id);
      if (lpvVideo == null) {
        break missingId;
      }

      id = R.id.tv_media_type_name;
      TextView tvMediaTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTypeName == null) {
        break missingId;
      }

      // The root is not searched for, because it carries this id itself; the cast fails with
      // ClassCastException unless the root is a RelativeLayout.
      RelativeLayout videoContaienr = (RelativeLayout) rootView;

      // The same root reference is passed twice, once as rootView and once as videoContaienr, so
      // changes made through either field affect the same view.
      return new LayoutSimpleCardPictureVideoItemBinding((RelativeLayout) rootView, flCardVideoFull,
          ivPlayIconCard, lpvVideo, tvMediaTypeName, videoContaienr);
    }
    // Reached only after a break, and turns the last id tried into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
