/*
 * Wraps derivative_node_layout, whose root is a DerivativeItemView, exposing that root plus ten
 * descendants as typed fields. Inflate builds the tree and calls bind, which searches for each
 * descendant in a fixed order. Bind either throws, naming the first missing id, or returns a
 * binding holding all twelve references. The root is stored twice, as rootView and as
 * clDerivativeItemContainer, which refer to the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.DerivativeView;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.DerivativeItemView;

public final class DerivativeNodeLayoutBinding implements ViewBinding {
  @NonNull
  private final DerivativeItemView rootView;

  /**
   * Same object as the private root returned by getRoot; bind assigns both from the one root view.
   */
  @NonNull
  public final DerivativeItemView clDerivativeItemContainer;

  @NonNull
  public final FlexboxLayout flWordContainer;

  @NonNull
  public final LinearLayout llDerivativeWordContainer;

  @NonNull
  public final DerivativeView myView;

  @NonNull
  public final LinearLayout preAndSufContainer;

  @NonNull
  public final TextView tvAntonymTag;

  @NonNull
  public final TextView tvCharacterCn;

  @NonNull
  public final TextView tvMeaningCn;

  @NonNull
  public final TextView tvSubTag;

  @NonNull
  public final TextView tvWord;

  /**
   * Typed as a plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View vTargetBg;

  private DerivativeNodeLayoutBinding(@NonNull DerivativeItemView rootView,
      @NonNull DerivativeItemView clDerivativeItemContainer,
      @NonNull FlexboxLayout flWordContainer, @NonNull LinearLayout llDerivativeWordContainer,
      @NonNull DerivativeView myView, @NonNull LinearLayout preAndSufContainer,
      @NonNull TextView tvAntonymTag, @NonNull TextView tvCharacterCn,
      @NonNull TextView tvMeaningCn, @NonNull TextView tvSubTag, @NonNull TextView tvWord,
      @NonNull View vTargetBg) {
    this.rootView = rootView;
    this.clDerivativeItemContainer = clDerivativeItemContainer;
    this.flWordContainer = flWordContainer;
    this.llDerivativeWordContainer = llDerivativeWordContainer;
    this.myView = myView;
    this.preAndSufContainer = preAndSufContainer;
    this.tvAntonymTag = tvAntonymTag;
    this.tvCharacterCn = tvCharacterCn;
    this.tvMeaningCn = tvMeaningCn;
    this.tvSubTag = tvSubTag;
    this.tvWord = tvWord;
    this.vTargetBg = vTargetBg;
  }

  @Override
  @NonNull
  public DerivativeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DerivativeNodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DerivativeNodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.derivative_node_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DerivativeNodeLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a DerivativeItemView throws
      // ClassCastException at once, even if children are missing; no id is searched for this
      // container because it is the root itself.
      DerivativeItemView clDerivativeItemContainer = (DerivativeItemView) rootView;

      // Lookups run in this order, and the first that returns null leaves the block with id still
      // set to that view's id, so later views are never searched.
      id = R.id.fl_word_container;
      FlexboxLayout flWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWordContainer == null) {
        break missingId;
      }

      id = R.id.ll_derivative_word_container;
      LinearLayout llDerivativeWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDerivativeWordContainer == null) {
        break missingId;
      }

      id = R.id.my_view;
      DerivativeView myView = ViewBindings.findChildViewById(rootView, id);
      if (myView == null) {
        break missingId;
      }

      id = R.id.pre_and_suf_container;
      LinearLayout preAndSufContainer = ViewBindings.findChildViewById(rootView, id);
      if (preAndSufContainer == null) {
        break missingId;
      }

      id = R.id.tv_antonym_tag;
      TextView tvAntonymTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAntonymTag == null) {
        break missingId;
      }

      id = R.id.tv_character_cn;
      TextView tvCharacterCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterCn == null) {
        break missingId;
      }

      id = R.id.tv_meaning_cn;
      TextView tvMeaningCn = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningCn == null) {
        break missingId;
      }

      id = R.id.tv_sub_tag;
      TextView tvSubTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTag == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.v_target_bg;
      View vTargetBg = ViewBindings.findChildViewById(rootView, id);
      if (vTargetBg == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // reference, passed as the first two arguments.
      return new DerivativeNodeLayoutBinding((DerivativeItemView) rootView,
          clDerivativeItemContainer, flWordContainer, llDerivativeWordContainer, myView,
          preAndSufContainer, tvAntonymTag, tvCharacterCn, tvMeaningCn, tvSubTag, tvWord,
          vTargetBg);
    }
    // Example: with every descendant present except v_target_bg, all nine earlier checks pass, id
    // ends as R.id.v_target_bg, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
