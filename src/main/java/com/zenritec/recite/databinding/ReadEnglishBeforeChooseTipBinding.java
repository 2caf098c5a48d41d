/*
 * Binds the read-English-before-choose tip layout, exposing only its LinearLayout root; with no
 * child fields, bind does no lookups and only checks and casts the root.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class ReadEnglishBeforeChooseTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ReadEnglishBeforeChooseTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadEnglishBeforeChooseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadEnglishBeforeChooseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which is then added
    // only when asked; attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.read_english_before_choose_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadEnglishBeforeChooseTipBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so this check keeps a null argument from producing a binding
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReadEnglishBeforeChooseTipBinding((LinearLayout) rootView);
  }
}
