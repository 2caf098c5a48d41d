/*
 * Binds the meaning card title bar layout to typed final fields: a ConstraintLayout root holding a
 * collect image, cancel, share and more images, a memory number tag and a word frame. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order. It then either builds
 * the binding through the private constructor or throws an exception naming the first id it could
 * not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.MemoryNumberTagTextView;
import com.zenritec.recite.widget.img.CollectImageView;

/**
 * Instances come only from bind, so every public field is non-null and refers to a view inside the
 * tree that was bound.
 */
public final class LayoutMeaningCardTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollectImageView collect;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MemoryNumberTagTextView tvMemoryNumberTag;

  @NonNull
  public final FrameLayout txtWord;

  private LayoutMeaningCardTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollectImageView collect, @NonNull ImageView imgCancel, @NonNull ImageView imgShare,
      @NonNull ImageView ivMore, @NonNull MemoryNumberTagTextView tvMemoryNumberTag,
      @NonNull FrameLayout txtWord) {
    this.rootView = rootView;
    this.collect = collect;
    this.imgCancel = imgCancel;
    this.imgShare = imgShare;
    this.ivMore = ivMore;
    this.tvMemoryNumberTag = tvMemoryNumberTag;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeaningCardTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the layout's root element have no
    // parent to resolve against, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeaningCardTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the step below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_meaning_card_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeaningCardTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup so that, when a break leaves this block, it still holds
    // the id that came back null. For example, if collect and img_cancel are found but img_share
    // is not, the message names img_share.
    missingId: {
      id = R.id.collect;
      CollectImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_memory_number_tag;
      MemoryNumberTagTextView tvMemoryNumberTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryNumberTag == null) {
        break missingId;
      }

      id = R.id.txt_word;
      FrameLayout txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout's root element is a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new LayoutMeaningCardTitleBarBinding((ConstraintLayout) rootView, collect, imgCancel,
          imgShare, ivMore, tvMemoryNumberTag, txtWord);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
