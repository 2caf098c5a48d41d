/*
 * Binds the switch item layout, whose root also serves as the background container vBg. bind looks
 * up four children in order and fails on the first missing one. The root is cast rather than
 * looked up, so getRoot and vBg return the same ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.videotab.view.GifTextAutoFitView;

public final class ItemVideoSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final GifTextAutoFitView tvWord;

  /**
   * Always the same object as the root returned by getRoot, since bind passes the cast root for
   * both.
   */
  @NonNull
  public final ConstraintLayout vBg;

  /**
   * Private; only bind calls it, passing values it has already checked for null, with the root
   * passed twice.
   */
  private ItemVideoSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFinish,
      @NonNull TextView tvIndex, @NonNull TextView tvTitle, @NonNull GifTextAutoFitView tvWord,
      @NonNull ConstraintLayout vBg) {
    this.rootView = rootView;
    this.imgFinish = imgFinish;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView by hand needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order img_finish, tv_index, tv_title, tv_word. If the first two were both
    // missing, the message would name img_finish, since the block is left at the first failure.
    missingId: {
      id = R.id.img_finish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word;
      GifTextAutoFitView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's descendants. A root that is not a ConstraintLayout throws a ClassCastException
      // here, after all four lookups have passed.
      ConstraintLayout vBg = (ConstraintLayout) rootView;

      return new ItemVideoSwitchBinding((ConstraintLayout) rootView, imgFinish, tvIndex, tvTitle,
          tvWord, vBg);
    }
    // id still holds the lookup that failed, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
