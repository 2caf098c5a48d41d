/*
 * Wraps the meaning_card_phrase_list_title layout, whose root is a MeaningCardPhraseTitleView, and
 * exposes that root along with two text views. Callers inflate a new tree or bind an existing one;
 * either way bind casts the root, looks up tv_phrase_ad_enter then tv_title, and throws
 * NullPointerException naming the first id it cannot find, so no instance with a missing child is
 * returned.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardPhraseTitleView;

public final class MeaningCardPhraseListTitleBinding implements ViewBinding {
  @NonNull
  private final MeaningCardPhraseTitleView rootView;

  @NonNull
  public final MeaningCardPhraseTitleView phraseTitleContainerView;

  @NonNull
  public final TextView tvPhraseAdEnter;

  @NonNull
  public final TextView tvTitle;

  private MeaningCardPhraseListTitleBinding(
      @NonNull MeaningCardPhraseTitleView rootView,
      @NonNull MeaningCardPhraseTitleView phraseTitleContainerView,
      @NonNull TextView tvPhraseAdEnter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.phraseTitleContainerView = phraseTitleContainerView;
    this.tvPhraseAdEnter = tvPhraseAdEnter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MeaningCardPhraseTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeaningCardPhraseListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeaningCardPhraseListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meaning_card_phrase_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeaningCardPhraseListTitleBinding bind(@NonNull View rootView) {
    MeaningCardPhraseTitleView phraseTitleContainerView =
        (MeaningCardPhraseTitleView) rootView;

    int id;
    missingId: {
      id = R.id.tv_phrase_ad_enter;
      TextView tvPhraseAdEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseAdEnter == null) {
        break missingId;
      }

      // Reached only when tv_phrase_ad_enter was found; id now points at tv_title for the error
      // path.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MeaningCardPhraseListTitleBinding((MeaningCardPhraseTitleView) rootView,
          phraseTitleContainerView, tvPhraseAdEnter, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
