/*
 * Holds references into the dialog_speech_mode_add layout, whose root is a RelativeLayout. inflate
 * builds the tree and passes its root to bind. bind looks up six descendants by id in a fixed
 * order, including a DialogContainerView whose id is rootView, and throws on the first one
 * missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogSpeechModeAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView infoEnSentenceContainer;

  @NonNull
  public final TextView infoWordContainer;

  /**
   * Typed as DialogContainerView, so the view with id rootView must be that class or a subclass,
   * else the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DialogContainerView rootView;

  @NonNull
  public final TextView tvAddTitle;

  private DialogSpeechModeAddBinding(@NonNull RelativeLayout rootLayout, @NonNull View divider0,
      @NonNull View divider1, @NonNull TextView infoEnSentenceContainer,
      @NonNull TextView infoWordContainer, @NonNull DialogContainerView rootView,
      @NonNull TextView tvAddTitle) {
    this.rootLayout = rootLayout;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.infoEnSentenceContainer = infoEnSentenceContainer;
    this.infoWordContainer = infoWordContainer;
    this.rootView = rootView;
    this.tvAddTitle = tvAddTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSpeechModeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeechModeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_speech_mode_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeechModeAddBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each break leaves id at the lookup that failed; the return below runs only when all six were
    // found.
    missingId: {
      id = R.id.divider_0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.info_en_sentence_container;
      TextView infoEnSentenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoEnSentenceContainer == null) {
        break missingId;
      }

      id = R.id.info_word_container;
      TextView infoWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoWordContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named with a trailing underscore because the parameter rootView, the layout root, is still
      // needed for the remaining lookup and for the cast in the return.
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      // The parameter root fills rootLayout and the found child fills the rootView field, so
      // swapping these two arguments would swap what getRoot() returns.
      return new DialogSpeechModeAddBinding((RelativeLayout) rootView, divider0, divider1,
          infoEnSentenceContainer, infoWordContainer, rootView_, tvAddTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
