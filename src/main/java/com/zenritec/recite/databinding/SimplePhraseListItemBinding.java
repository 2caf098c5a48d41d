/*
 * Binds one phrase row from simple_phrase_list_item, whose root is a SimplePhraseItemView. The row
 * holds an exam tag, the phrase in a DashLineTextView and its meaning. inflate produces the tree
 * and calls bind, which checks the root's type first and then resolves the three text views in
 * order, throwing on the first one missing.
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
import com.zenritec.recite.ui.learnnew.simplemcard.SimplePhraseItemView;
import com.zenritec.recite.utils.text.DashLineTextView;

public final class SimplePhraseListItemBinding implements ViewBinding {
  @NonNull
  private final SimplePhraseItemView rootView;

  /**
   * phraseItem is the root itself, so phraseItem and getRoot return the same object rather than a
   * separate child.
   */
  @NonNull
  public final SimplePhraseItemView phraseItem;

  @NonNull
  public final TextView tvExamTag;

  @NonNull
  public final DashLineTextView tvPhrase;

  @NonNull
  public final TextView tvPhraseMeaning;

  private SimplePhraseListItemBinding(@NonNull SimplePhraseItemView rootView,
      @NonNull SimplePhraseItemView phraseItem, @NonNull TextView tvExamTag,
      @NonNull DashLineTextView tvPhrase, @NonNull TextView tvPhraseMeaning) {
    this.rootView = rootView;
    this.phraseItem = phraseItem;
    this.tvExamTag = tvExamTag;
    this.tvPhrase = tvPhrase;
    this.tvPhraseMeaning = tvPhraseMeaning;
  }

  @Override
  @NonNull
  public SimplePhraseItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePhraseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePhraseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_phrase_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePhraseListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view for the message
    // built after the block.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any child ID is checked.
      SimplePhraseItemView phraseItem = (SimplePhraseItemView) rootView;

      id = R.id.tv_exam_tag;
      TextView tvExamTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTag == null) {
        break missingId;
      }

      id = R.id.tv_phrase;
      DashLineTextView tvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhrase == null) {
        break missingId;
      }

      id = R.id.tv_phrase_meaning;
      TextView tvPhraseMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvPhraseMeaning == null) {
        break missingId;
      }

      // Both root arguments are the same instance, cast twice.
      return new SimplePhraseListItemBinding((SimplePhraseItemView) rootView, phraseItem, tvExamTag,
          tvPhrase, tvPhraseMeaning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
