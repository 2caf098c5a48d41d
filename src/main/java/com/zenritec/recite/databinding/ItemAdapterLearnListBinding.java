/*
 * Collects the ConstraintLayout root of the item_adapter_learn_list layout and four children: a
 * divider view, meaning and word texts, and a RecommendLayout. bind finds them in the order
 * divider_t, meaning, recommend, word. A missing child ends the search at once and throws a
 * NullPointerException naming it; only when all four are found does the private constructor run.
 * Both inflate overloads feed their freshly inflated root into bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.share.dialog.RecommendLayout;

public final class ItemAdapterLearnListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View dividerT;

  @NonNull
  public final TextView meaning;

  /**
   * Typed as the app's RecommendLayout; a view of another class with this id fails at the cast in
   * bind.
   */
  @NonNull
  public final RecommendLayout recommend;

  @NonNull
  public final TextView word;

  private ItemAdapterLearnListBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerT,
      @NonNull TextView meaning, @NonNull RecommendLayout recommend, @NonNull TextView word) {
    this.rootView = rootView;
    this.dividerT = dividerT;
    this.meaning = meaning;
    this.recommend = recommend;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterLearnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterLearnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_adapter_learn_list, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterLearnListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.divider_t;
      // No class check beyond View here, so this lookup can only fail on absence.
      View dividerT = ViewBindings.findChildViewById(rootView, id);
      if (dividerT == null) {
        break missingId;
      }

      id = R.id.meaning;
      TextView meaning = ViewBindings.findChildViewById(rootView, id);
      if (meaning == null) {
        break missingId;
      }

      id = R.id.recommend;
      // Assigning to RecommendLayout throws ClassCastException if the view with this id is of some
      // other class.
      RecommendLayout recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemAdapterLearnListBinding((ConstraintLayout) rootView, dividerT, meaning,
          recommend, word);
    }
    // Only the first missing id is reported: with meaning and word both absent, the message ends
    // in id/meaning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
