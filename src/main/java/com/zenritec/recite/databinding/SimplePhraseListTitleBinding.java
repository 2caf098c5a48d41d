/*
 * Binds the header row layout simple_phrase_list_title, whose root is a SimplePhraseTitleView
 * holding a title TextView and a guide-line view. inflate creates the tree and calls bind, which
 * resolves both children in order. bind then returns the binding or throws with the first missing
 * ID.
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
import com.zenritec.recite.ui.learnnew.simplemcard.SimplePhraseTitleView;

public final class SimplePhraseListTitleBinding implements ViewBinding {
  @NonNull
  private final SimplePhraseTitleView rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vPhraseItemGuideLine;

  private SimplePhraseListTitleBinding(@NonNull SimplePhraseTitleView rootView,
      @NonNull TextView tvTitle, @NonNull View vPhraseItemGuideLine) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vPhraseItemGuideLine = vPhraseItemGuideLine;
  }

  @Override
  @NonNull
  public SimplePhraseTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePhraseListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePhraseListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is needed for addView whenever attachToParent is true; otherwise it may be null.
    View root = inflater.inflate(R.layout.simple_phrase_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePhraseListTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_title is looked up first, so if both children are absent, the exception reports tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_phrase_item_guide_line;
      View vPhraseItemGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vPhraseItemGuideLine == null) {
        break missingId;
      }

      // The root is cast to SimplePhraseTitleView only after both lookups succeed; another root
      // type throws ClassCastException here.
      return new SimplePhraseListTitleBinding((SimplePhraseTitleView) rootView, tvTitle,
          vPhraseItemGuideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
