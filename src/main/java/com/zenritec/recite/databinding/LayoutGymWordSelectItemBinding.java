/*
 * Binds the layout_gym_word_select_item layout, whose ConstraintLayout root holds a sound icon, a
 * RelativeLayout, a LinearLayout, three TextViews and an inner ConstraintLayout. inflate hands the
 * root to bind. bind resolves the children in a fixed order and stops at the first missing id.
 * layoutChild is not looked up; it is the root itself, so getRoot and layoutChild return the same
 * view. Once construction succeeds, every field is non-null and refers into one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutGymWordSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSound;

  /**
   * Same object as rootView. bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutChild;

  @NonNull
  public final RelativeLayout layoutEng;

  @NonNull
  public final LinearLayout llWordLayout;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvTranslation2;

  @NonNull
  public final TextView tvWord;

  /**
   * A ConstraintLayout found by id word_cont. Unlike layoutChild, this is a real child of the
   * root.
   */
  @NonNull
  public final ConstraintLayout wordCont;

  private LayoutGymWordSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSound, @NonNull ConstraintLayout layoutChild,
      @NonNull RelativeLayout layoutEng, @NonNull LinearLayout llWordLayout,
      @NonNull TextView tvTranslation, @NonNull TextView tvTranslation2, @NonNull TextView tvWord,
      @NonNull ConstraintLayout wordCont) {
    this.rootView = rootView;
    this.ivSound = ivSound;
    this.layoutChild = layoutChild;
    this.layoutEng = layoutEng;
    this.llWordLayout = llWordLayout;
    this.tvTranslation = tvTranslation;
    this.tvTranslation2 = tvTranslation2;
    this.tvWord = tvWord;
    this.wordCont = wordCont;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGymWordSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGymWordSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The explicit addView attaches the view when asked, so
    // the inflater never attaches it by itself.
    View root = inflater.inflate(R.layout.layout_gym_word_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGymWordSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Failures are reported in lookup order: iv_sound, layout_eng, ll_word_layout, tv_translation,
    // tv_translation_2, tv_word, word_cont. For example, with tv_word and word_cont both absent,
    // the message names tv_word.
    missingId: {
      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // This cast runs after iv_sound is found and before layout_eng is looked up. A
      // non-ConstraintLayout root that has iv_sound therefore fails with ClassCastException, even
      // if later views are also missing.
      ConstraintLayout layoutChild = (ConstraintLayout) rootView;

      id = R.id.layout_eng;
      RelativeLayout layoutEng = ViewBindings.findChildViewById(rootView, id);
      if (layoutEng == null) {
        break missingId;
      }

      id = R.id.ll_word_layout;
      LinearLayout llWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWordLayout == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // tv_translation and tv_translation_2 are separate ids, so each must be present on its own.
      id = R.id.tv_translation_2;
      TextView tvTranslation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation2 == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.word_cont;
      ConstraintLayout wordCont = ViewBindings.findChildViewById(rootView, id);
      if (wordCont == null) {
        break missingId;
      }

      // The root is cast again here. It is the same instance already stored in layoutChild.
      return new LayoutGymWordSelectItemBinding((ConstraintLayout) rootView, ivSound, layoutChild,
          layoutEng, llWordLayout, tvTranslation, tvTranslation2, tvWord, wordCont);
    }
    // Reached only after a break. id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
