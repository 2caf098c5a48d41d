/*
 * Gives typed access to the views of the learn_summary_popup layout, so callers can use them
 * directly without calling findViewById each time. Both inflate overloads build the layout and
 * pass its root to bind, or a caller can pass an already inflated view to bind directly. bind
 * looks up each required child id in a fixed order and stops at the first one missing, throwing
 * with that id's resource name. A binding is therefore only ever built with every field set.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LearnSummaryPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as rootLayout, because bind
   * passes the cast root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBoth;

  @NonNull
  public final ImageView ivRedTip;

  @NonNull
  public final ImageView ivShowCn;

  @NonNull
  public final ImageView ivShowEng;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llBothLayout;

  @NonNull
  public final LinearLayout llShowCnLayout;

  @NonNull
  public final LinearLayout llShowEngLayout;

  /**
   * Unlike the other fields, this is not a child found by id: bind casts the root view itself, so
   * it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvBoth;

  @NonNull
  public final TextView tvShowCn;

  @NonNull
  public final TextView tvShowEng;

  /**
   * Private so instances come only from bind, which has already checked each argument for null
   * before calling here.
   */
  private LearnSummaryPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBoth,
      @NonNull ImageView ivRedTip, @NonNull ImageView ivShowCn, @NonNull ImageView ivShowEng,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull LinearLayout llBothLayout, @NonNull LinearLayout llShowCnLayout,
      @NonNull LinearLayout llShowEngLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvBoth, @NonNull TextView tvShowCn, @NonNull TextView tvShowEng) {
    this.rootView = rootView;
    this.ivBoth = ivBoth;
    this.ivRedTip = ivRedTip;
    this.ivShowCn = ivShowCn;
    this.ivShowEng = ivShowEng;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llBothLayout = llBothLayout;
    this.llShowCnLayout = llShowCnLayout;
    this.llShowEngLayout = llShowEngLayout;
    this.rootLayout = rootLayout;
    this.tvBoth = tvBoth;
    this.tvShowCn = tvShowCn;
    this.tvShowEng = tvShowEng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no layout params from a container; this is the same
   * as inflate(inflater, null, false).
   */
  @NonNull
  public static LearnSummaryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view. A non-null parent with false still supplies the layout params used during inflation.
   */
  @NonNull
  public static LearnSummaryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then search the wrong view; the explicit addView below
    // attaches it instead.
    View root = inflater.inflate(R.layout.learn_summary_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child is missing, and ClassCastException if the
   * root is not a LinearLayout or if a view found under an id has a different class than its
   * field.
   */
  @NonNull
  public static LearnSummaryPopupBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found, and
    // the message below can name it.
    int id;
    // A break from this labeled block skips the constructor and goes straight to the failure path.
    // The return at the end is the only normal exit.
    missingId: {
      id = R.id.iv_both;
      // The search runs through rootView's children; if iv_both is absent, the block exits here
      // and id still equals R.id.iv_both.
      ImageView ivBoth = ViewBindings.findChildViewById(rootView, id);
      if (ivBoth == null) {
        break missingId;
      }

      id = R.id.iv_red_tip;
      ImageView ivRedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRedTip == null) {
        break missingId;
      }

      id = R.id.iv_show_cn;
      ImageView ivShowCn = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCn == null) {
        break missingId;
      }

      id = R.id.iv_show_eng;
      ImageView ivShowEng = ViewBindings.findChildViewById(rootView, id);
      if (ivShowEng == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_both_layout;
      LinearLayout llBothLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBothLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_cn_layout;
      LinearLayout llShowCnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShowCnLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_eng_layout;
      LinearLayout llShowEngLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShowEngLayout == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, so it can never reach the missing-id
      // path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_both;
      TextView tvBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tv_show_cn;
      TextView tvShowCn = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCn == null) {
        break missingId;
      }

      id = R.id.tv_show_eng;
      TextView tvShowEng = ViewBindings.findChildViewById(rootView, id);
      if (tvShowEng == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded, so no argument here is null.
      return new LearnSummaryPopupBinding((LinearLayout) rootView, ivBoth, ivRedTip, ivShowCn,
          ivShowEng, line1, line2, line3, line4, llBothLayout, llShowCnLayout, llShowEngLayout,
          rootLayout, tvBoth, tvShowCn, tvShowEng);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
