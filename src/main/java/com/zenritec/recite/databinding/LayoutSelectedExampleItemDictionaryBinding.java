/*
 * Wraps an inflated layout_selected_example_item_dictionary tree in a holder of its
 * ConstraintLayout root and eight required children: evaluateIcon, imgTts, splitView,
 * tvSentenceUseful and four text views for the cn and en examples, the label and the sentence
 * origin. Both inflate overloads inflate without attaching, optionally add the root to a parent,
 * and then call bind. bind checks the eight ids in a fixed order and stops at the first absent
 * one, so the exception names only that view even when several are missing.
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
import com.zenritec.recite.ui.learnnew.widget.SentenceUsefulTextView;

public final class LayoutSelectedExampleItemDictionaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView evaluateIcon;

  @NonNull
  public final ImageView imgTts;

  @NonNull
  public final View splitView;

  @NonNull
  public final SentenceUsefulTextView tvSentenceUseful;

  @NonNull
  public final TextView txtCnExample;

  @NonNull
  public final TextView txtEnExample;

  @NonNull
  public final TextView txtLable;

  @NonNull
  public final TextView txtSentenceOrigin;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so every field is non-null.
   */
  private LayoutSelectedExampleItemDictionaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evaluateIcon, @NonNull ImageView imgTts, @NonNull View splitView,
      @NonNull SentenceUsefulTextView tvSentenceUseful, @NonNull TextView txtCnExample,
      @NonNull TextView txtEnExample, @NonNull TextView txtLable,
      @NonNull TextView txtSentenceOrigin) {
    this.rootView = rootView;
    this.evaluateIcon = evaluateIcon;
    this.imgTts = imgTts;
    this.splitView = splitView;
    this.tvSentenceUseful = tvSentenceUseful;
    this.txtCnExample = txtCnExample;
    this.txtEnExample = txtEnExample;
    this.txtLable = txtLable;
    this.txtSentenceOrigin = txtSentenceOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedExampleItemDictionaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedExampleItemDictionaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root's layout attributes resolve
    // against parent without adding the root yet.
    View root = inflater.inflate(R.layout.layout_selected_example_item_dictionary, parent, false);
    if (attachToParent) {
      // If bind then throws, root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedExampleItemDictionaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error. If both img_tts and txt_lable are absent, the break
      // after img_tts leaves id on img_tts, and txt_lable is never checked.
      id = R.id.evaluate_icon;
      TextView evaluateIcon = ViewBindings.findChildViewById(rootView, id);
      if (evaluateIcon == null) {
        break missingId;
      }

      id = R.id.img_tts;
      ImageView imgTts = ViewBindings.findChildViewById(rootView, id);
      if (imgTts == null) {
        break missingId;
      }

      id = R.id.split_view;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.tv_sentence_useful;
      // The generic result is cast to SentenceUsefulTextView on assignment, so a view with this id
      // but of another class throws ClassCastException instead of being reported as missing.
      SentenceUsefulTextView tvSentenceUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceUseful == null) {
        break missingId;
      }

      id = R.id.txt_cn_example;
      TextView txtCnExample = ViewBindings.findChildViewById(rootView, id);
      if (txtCnExample == null) {
        break missingId;
      }

      id = R.id.txt_en_example;
      TextView txtEnExample = ViewBindings.findChildViewById(rootView, id);
      if (txtEnExample == null) {
        break missingId;
      }

      id = R.id.txt_lable;
      TextView txtLable = ViewBindings.findChildViewById(rootView, id);
      if (txtLable == null) {
        break missingId;
      }

      id = R.id.txt_sentence_origin;
      TextView txtSentenceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (txtSentenceOrigin == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutSelectedExampleItemDictionaryBinding((ConstraintLayout) rootView,
          evaluateIcon, imgTts, splitView, tvSentenceUseful, txtCnExample, txtEnExample, txtLable,
          txtSentenceOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
