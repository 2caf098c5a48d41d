/*
 * Gives typed access to layout_learn_player_item, whose RelativeLayout root holds a close image
 * and a VideoLearnCardView. inflate builds the tree and passes it to bind. bind looks up both
 * children by id and builds the binding, or throws a NullPointerException naming the first id not
 * found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.VideoLearnCardView;

/**
 * A view binding class for the layout file layout_learn_player_item.xml.
 */
public final class LayoutLearnPlayerItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; a different root type throws
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final VideoLearnCardView videoCard;

  private LayoutLearnPlayerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull VideoLearnCardView videoCard) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root, not the parent, reaches bind; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_learn_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearnPlayerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivClose is checked before videoCard, so when both are missing only iv_close is named in
      // the exception.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.video_card;
      VideoLearnCardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      return new LayoutLearnPlayerItemBinding((RelativeLayout) rootView, ivClose, videoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
