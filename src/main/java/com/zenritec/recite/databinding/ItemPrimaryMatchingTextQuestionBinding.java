/*
 * Binds one text matching-question card layout to a holder of six required child views plus its
 * ConstraintLayout root. inflate builds the view tree from the layout resource and hands it to
 * bind. bind must find every id or no holder is returned, so a caller holding an instance can read
 * any field without null checks.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.PressedLayout;

public final class ItemPrimaryMatchingTextQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressedLayout cardContainer;

  @NonNull
  public final LottieAnimationView lottieHover;

  @NonNull
  public final AppCompatTextView tvLineContent;

  @NonNull
  public final View viewHover;

  @NonNull
  public final View viewLineEnd;

  @NonNull
  public final View viewLineStart;

  /**
   * Only bind calls this, after confirming each child exists, so all fields stay non-null for the
   * holder's lifetime.
   */
  private ItemPrimaryMatchingTextQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressedLayout cardContainer, @NonNull LottieAnimationView lottieHover,
      @NonNull AppCompatTextView tvLineContent, @NonNull View viewHover, @NonNull View viewLineEnd,
      @NonNull View viewLineStart) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.lottieHover = lottieHover;
    this.tvLineContent = tvLineContent;
    this.viewHover = viewHover;
    this.viewLineEnd = viewLineEnd;
    this.viewLineStart = viewLineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrimaryMatchingTextQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the root gets no parent layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrimaryMatchingTextQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; parent only provides layout parameters.
    // Attaching happens below, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_primary_matching_text_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrimaryMatchingTextQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Six lookups run in order and the first null exits the block. For example, a layout lacking
    // both lottie_hover and view_hover reports lottie_hover, because card_container succeeds and
    // lottie_hover is checked next.
    missingId: {
      id = R.id.card_container;
      PressedLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.lottie_hover;
      LottieAnimationView lottieHover = ViewBindings.findChildViewById(rootView, id);
      if (lottieHover == null) {
        break missingId;
      }

      id = R.id.tv_line_content;
      AppCompatTextView tvLineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLineContent == null) {
        break missingId;
      }

      id = R.id.view_hover;
      View viewHover = ViewBindings.findChildViewById(rootView, id);
      if (viewHover == null) {
        break missingId;
      }

      id = R.id.view_line_end;
      View viewLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewLineEnd == null) {
        break missingId;
      }

      id = R.id.view_line_start;
      View viewLineStart = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStart == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout's top element is one; any other
      // type throws ClassCastException even though all lookups passed.
      return new ItemPrimaryMatchingTextQuestionBinding((ConstraintLayout) rootView, cardContainer,
          lottieHover, tvLineContent, viewHover, viewLineEnd, viewLineStart);
    }
    // The numeric id is converted to its resource name so the exception message identifies which
    // required child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
