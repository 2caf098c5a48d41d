/*
 * Holds typed references to the views of the layout_example_pic layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves ten required descendants by id and throws as soon as one is absent. getRoot
 * then returns the same root that bind received. Instances come only from bind, so every public
 * field is non-null once an object exists.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.SpeakScrollView;
import com.zenritec.recite.ui.learnnew.widget.TipTextView;

public final class LayoutExamplePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot() refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout clExamplePicRoot;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final ConstraintLayout layoutExampleImg;

  @NonNull
  public final ConstraintLayout layoutExampleText;

  @NonNull
  public final TipTextView picTvTip;

  @NonNull
  public final SpeakScrollView scrollView;

  @NonNull
  public final View spaceExamplePicTextBottom;

  @NonNull
  public final TextView tvCnExample;

  @NonNull
  public final TextView tvEnExample;

  /**
   * Private so that only bind can create an instance, after it has checked each looked-up view for
   * null.
   */
  private LayoutExamplePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clExamplePicRoot,
      @NonNull SimpleDraweeView img, @NonNull ImageView imgVoice,
      @NonNull ConstraintLayout layoutExampleImg, @NonNull ConstraintLayout layoutExampleText,
      @NonNull TipTextView picTvTip, @NonNull SpeakScrollView scrollView,
      @NonNull View spaceExamplePicTextBottom, @NonNull TextView tvCnExample,
      @NonNull TextView tvEnExample) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clExamplePicRoot = clExamplePicRoot;
    this.img = img;
    this.imgVoice = imgVoice;
    this.layoutExampleImg = layoutExampleImg;
    this.layoutExampleText = layoutExampleText;
    this.picTvTip = picTvTip;
    this.scrollView = scrollView;
    this.spaceExamplePicTextBottom = spaceExamplePicTextBottom;
    this.tvCnExample = tvCnExample;
    this.tvEnExample = tvEnExample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamplePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Use when the caller adds the view later: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamplePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attachment lets the inflater use the parent's layout params
    // while leaving the add step to the check below; attachToParent true with a null parent fails
    // at addView, so a parent is required in that case.
    View root = inflater.inflate(R.layout.layout_example_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamplePicBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the labelled block is left early, it still names the
    // view that was not found.
    int id;
    // Each break jumps past the return to the throw below; only a run that finds every view
    // reaches the constructor.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException; because
      // the cast comes after the cl_container check, a missing cl_container is reported first.
      ConstraintLayout clExamplePicRoot = (ConstraintLayout) rootView;

      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.layout_example_img;
      ConstraintLayout layoutExampleImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutExampleImg == null) {
        break missingId;
      }

      id = R.id.layout_example_text;
      ConstraintLayout layoutExampleText = ViewBindings.findChildViewById(rootView, id);
      if (layoutExampleText == null) {
        break missingId;
      }

      id = R.id.pic_tv_tip;
      TipTextView picTvTip = ViewBindings.findChildViewById(rootView, id);
      if (picTvTip == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      SpeakScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_example_pic_text_bottom;
      View spaceExamplePicTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceExamplePicTextBottom == null) {
        break missingId;
      }

      id = R.id.tv_cn_example;
      TextView tvCnExample = ViewBindings.findChildViewById(rootView, id);
      if (tvCnExample == null) {
        break missingId;
      }

      id = R.id.tv_en_example;
      TextView tvEnExample = ViewBindings.findChildViewById(rootView, id);
      if (tvEnExample == null) {
        break missingId;
      }

      return new LayoutExamplePicBinding((ConstraintLayout) rootView, clContainer,
          clExamplePicRoot, img, imgVoice, layoutExampleImg, layoutExampleText, picTvTip,
          scrollView, spaceExamplePicTextBottom, tvCnExample, tvEnExample);
    }
    // Example: if img and tv_en_example are both absent, the img lookup breaks first, id still
    // holds R.id.img, and the message carries the full resource name of img rather than
    // tv_en_example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
