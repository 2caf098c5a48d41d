/*
 * Holds typed references to the views of the item_adapter_word_video_list layout, including a
 * SimpleDraweeView from the Fresco library for the video image. inflate builds the view tree and
 * passes it to bind. bind looks up five children in a fixed order and either returns a holder or
 * throws with the name of the first id it could not find. The root must be a ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class ItemAdapterWordVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgVideo;

  @NonNull
  public final TextView tagLearned;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final AppCompatTextView tvWord;

  private ItemAdapterWordVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgVideo, @NonNull TextView tagLearned, @NonNull TextView tvStart,
      @NonNull TextView tvTag, @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.imgVideo = imgVideo;
    this.tagLearned = tagLearned;
    this.tvStart = tvStart;
    this.tvTag = tvTag;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterWordVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterWordVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params and is attached only by the
    // addView below. attachToParent=true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_word_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterWordVideoListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // A break leaves id set to the lookup that failed. For example, with img_video and tag_learned
    // present but tv_start absent, the exception names tv_start and tv_tag and tv_word are never
    // searched.
    missingId: {
      id = R.id.img_video;
      // findChildViewById returns its result as the type of the target variable, so a view with
      // this id but of another class throws ClassCastException here rather than breaking out.
      SimpleDraweeView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.tag_learned;
      TextView tagLearned = ViewBindings.findChildViewById(rootView, id);
      if (tagLearned == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemAdapterWordVideoListBinding((ConstraintLayout) rootView, imgVideo, tagLearned,
          tvStart, tvTag, tvWord);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
