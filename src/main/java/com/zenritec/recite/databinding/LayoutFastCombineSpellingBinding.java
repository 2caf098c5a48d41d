/*
 * Gives typed access to the one spelling view in the layout_fast_combine_spelling layout, whose
 * root must be a ConstraintLayout. Both inflate paths end in bind, which either finds sv_spell and
 * builds the binding or throws naming that id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.SpellView;

public final class LayoutFastCombineSpellingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpellView svSpell;

  private LayoutFastCombineSpellingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpellView svSpell) {
    this.rootView = rootView;
    this.svSpell = svSpell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastCombineSpellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastCombineSpellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so bind sees
    // the same root either way. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fast_combine_spelling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastCombineSpellingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.sv_spell;
      SpellView svSpell = ViewBindings.findChildViewById(rootView, id);
      if (svSpell == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new LayoutFastCombineSpellingBinding((ConstraintLayout) rootView, svSpell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
