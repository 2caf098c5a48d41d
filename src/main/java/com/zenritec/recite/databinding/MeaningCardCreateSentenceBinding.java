/*
 * Wraps the meaning_card_create_sentence layout, whose root is itself a
 * MeaningCardCreateSentenceView, and exposes that root plus one child text view. The inflate
 * overloads build the tree and defer to bind, which casts the root and then requires the
 * tv_crate_example child, throwing with that view's resource name if it is absent.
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
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardCreateSentenceView;

public final class MeaningCardCreateSentenceBinding implements ViewBinding {
  @NonNull
  private final MeaningCardCreateSentenceView rootView;

  @NonNull
  public final MeaningCardCreateSentenceView layoutCreateExample;

  @NonNull
  public final TextView tvCrateExample;

  private MeaningCardCreateSentenceBinding(
      @NonNull MeaningCardCreateSentenceView rootView,
      @NonNull MeaningCardCreateSentenceView layoutCreateExample, @NonNull TextView tvCrateExample) {
    this.rootView = rootView;
    this.layoutCreateExample = layoutCreateExample;
    this.tvCrateExample = tvCrateExample;
  }

  @Override
  @NonNull
  public MeaningCardCreateSentenceView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeaningCardCreateSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeaningCardCreateSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meaning_card_create_sentence, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeaningCardCreateSentenceBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-view error.
    MeaningCardCreateSentenceView layoutCreateExample =
        (MeaningCardCreateSentenceView) rootView;

    int id;
    missingId: {
      id = R.id.tv_crate_example;
      TextView tvCrateExample = ViewBindings.findChildViewById(rootView, id);
      if (tvCrateExample == null) {
        break missingId;
      }

      return new MeaningCardCreateSentenceBinding((MeaningCardCreateSentenceView) rootView,
          layoutCreateExample, tvCrateExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
