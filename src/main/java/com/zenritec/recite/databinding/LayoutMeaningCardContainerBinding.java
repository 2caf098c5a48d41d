/*
 * Holds typed references to twelve child views of the layout_meaning_card_container layout, whose
 * root is a ConstraintLayout. Several fields use project or library view classes rather than
 * framework widgets. Both inflate overloads build the view tree from that layout resource and pass
 * its root to bind. bind looks up every child by ID and builds the binding only if all of them are
 * found, so no public field is ever null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardView2;
import com.zenritec.recite.widget.MeaningCardTitleBar;
import com.wm.shadow.CustomShadowLayout;

public final class LayoutMeaningCardContainerBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView imgCloseMeaningCard;

  @NonNull
  public final CustomShadowLayout llBottom;

  @NonNull
  public final MeaningCardView2 meaningCard2;

  @NonNull
  public final LinearLayout rlClose;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final MeaningCardTitleBar titleBar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPronounceTip;

  @NonNull
  public final View viewMeaningCardShadow;

  /**
   * Called only from bind once every lookup has produced a non-null view.
   */
  private LayoutMeaningCardContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull ImageView imgCloseMeaningCard,
      @NonNull CustomShadowLayout llBottom, @NonNull MeaningCardView2 meaningCard2,
      @NonNull LinearLayout rlClose, @NonNull RelativeLayout rlNext,
      @NonNull MeaningCardTitleBar titleBar, @NonNull TextView tvClose, @NonNull TextView tvNext,
      @NonNull TextView tvPronounceTip, @NonNull View viewMeaningCardShadow) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imgCloseMeaningCard = imgCloseMeaningCard;
    this.llBottom = llBottom;
    this.meaningCard2 = meaningCard2;
    this.rlClose = rlClose;
    this.rlNext = rlNext;
    this.titleBar = titleBar;
    this.tvClose = tvClose;
    this.tvNext = tvNext;
    this.tvPronounceTip = tvPronounceTip;
    this.viewMeaningCardShadow = viewMeaningCardShadow;
  }

  /**
   * Returns the root as a ConstraintLayout instead of a plain View, saving callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root comes back detached and without layout
   * params from its XML attributes.
   */
  @NonNull
  public static LayoutMeaningCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeaningCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the result is the layout root
    // rather than the parent. The root is added by hand afterwards, and true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_meaning_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child among the root's descendants in a fixed order and stops at the first one
   * missing.
   */
  @NonNull
  public static LayoutMeaningCardContainerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Setting id before the lookup keeps it pointing at the failing view when the break leaves
      // the block. For example, if gl_left is absent, the message names gl_left and none of the
      // later IDs are checked.
      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.img_close_meaning_card;
      ImageView imgCloseMeaningCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseMeaningCard == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // A view found under this ID must be a CustomShadowLayout or a subclass; any other class
      // fails this assignment with a ClassCastException rather than the missing-view exception.
      CustomShadowLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.meaning_card2;
      MeaningCardView2 meaningCard2 = ViewBindings.findChildViewById(rootView, id);
      if (meaningCard2 == null) {
        break missingId;
      }

      id = R.id.rl_close;
      LinearLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MeaningCardTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pronounce_tip;
      TextView tvPronounceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounceTip == null) {
        break missingId;
      }

      id = R.id.view_meaning_card_shadow;
      // Declared as plain View, so any view class under this ID is accepted; only its absence
      // fails.
      View viewMeaningCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewMeaningCardShadow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a root of
      // another class fails here with a ClassCastException.
      return new LayoutMeaningCardContainerBinding((ConstraintLayout) rootView, glLeft, glRight,
          imgCloseMeaningCard, llBottom, meaningCard2, rlClose, rlNext, titleBar, tvClose, tvNext,
          tvPronounceTip, viewMeaningCardShadow);
    }
    // Converts the last stored ID into its fully qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
