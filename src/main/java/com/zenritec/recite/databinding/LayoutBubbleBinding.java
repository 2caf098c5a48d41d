/*
 * Gives typed access to the views of R.layout.layout_bubble. Both inflate overloads build the view
 * tree and hand its root to bind. bind finds six required descendants by id and stores them, with
 * the ConstraintLayout root, in final fields. A missing view stops binding with a
 * NullPointerException naming its id, so any instance that is returned has every field non-null.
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
import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.ani.AniColorTextView;
import com.zenritec.recite.widget.BoldFontTextView;

public final class LayoutBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBad;

  @NonNull
  public final ImageView imgBubble;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final AniColorTextView tvGood;

  @NonNull
  public final BoldFontTextView tvWord;

  private LayoutBubbleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBad,
      @NonNull ImageView imgBubble, @NonNull LottieAnimationView lottie,
      @NonNull ConstraintLayout resultLayout, @NonNull AniColorTextView tvGood,
      @NonNull BoldFontTextView tvWord) {
    this.rootView = rootView;
    this.imgBad = imgBad;
    this.imgBubble = imgBubble;
    this.lottie = lottie;
    this.resultLayout = resultLayout;
    this.tvGood = tvGood;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters for any container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit it while attachToRoot
    // stays false. Attaching is done by hand below, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBubbleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null breaks out. If img_bad is found but img_bubble
    // is not, id still holds R.id.img_bubble, so the message names img_bubble and the last four
    // lookups never run.
    missingId: {
      id = R.id.img_bad;
      ImageView imgBad = ViewBindings.findChildViewById(rootView, id);
      if (imgBad == null) {
        break missingId;
      }

      id = R.id.img_bubble;
      ImageView imgBubble = ViewBindings.findChildViewById(rootView, id);
      if (imgBubble == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.result_layout;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.tv_good;
      AniColorTextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_word;
      BoldFontTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all six lookups have succeeded.
      return new LayoutBubbleBinding((ConstraintLayout) rootView, imgBad, imgBubble, lottie,
          resultLayout, tvGood, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
