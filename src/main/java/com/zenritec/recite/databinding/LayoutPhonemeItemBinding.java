/*
 * Binds one phoneme list item: a LinearLayout holder plus two text views for the phoneme and its
 * score, under a ConstraintLayout root. The one-argument inflate delegates with no parent. The
 * three-argument form inflates, optionally attaches, and calls bind, which resolves the three
 * children or throws naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutPhonemeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPhoneme;

  @NonNull
  public final TextView tvPhoneme;

  @NonNull
  public final TextView tvPhonemeScore;

  private LayoutPhonemeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPhoneme, @NonNull TextView tvPhoneme,
      @NonNull TextView tvPhonemeScore) {
    this.rootView = rootView;
    this.llPhoneme = llPhoneme;
    this.tvPhoneme = tvPhoneme;
    this.tvPhonemeScore = tvPhonemeScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhonemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item is detached and its root's layout_ attributes are not resolved. An
    // adapter that has a parent would use the other overload with false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhonemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, whatever the flag says. Attaching only happens through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_phoneme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhonemeItemBinding bind(@NonNull View rootView) {
    // Each of the three lookups updates id before searching, so on a break id identifies the
    // absent view for the message below.
    int id;
    missingId: {
      id = R.id.ll_phoneme;
      LinearLayout llPhoneme = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneme == null) {
        break missingId;
      }

      id = R.id.tv_phoneme;
      TextView tvPhoneme = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneme == null) {
        break missingId;
      }

      id = R.id.tv_phoneme_score;
      TextView tvPhonemeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonemeScore == null) {
        break missingId;
      }

      // Reaching this point means all three children exist. The root is cast on the assumption
      // that it is this layout's ConstraintLayout.
      return new LayoutPhonemeItemBinding((ConstraintLayout) rootView, llPhoneme, tvPhoneme,
          tvPhonemeScore);
    }
    // The numeric id is turned into its resource name so the NullPointerException message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
