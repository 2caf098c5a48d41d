/*
 * Binds a layout whose only required child is a SpellView, under a ConstraintLayout root. inflate
 * expands the layout and hands the root to bind, which looks up the spell view by id and throws
 * with its resource name when it is absent.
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

public final class LayoutSceneCombineSpellingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpellView svSpell;

  private LayoutSceneCombineSpellingBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutSceneCombineSpellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneCombineSpellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added to it here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.layout_scene_combine_spelling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneCombineSpellingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sv_spell;
      SpellView svSpell = ViewBindings.findChildViewById(rootView, id);
      if (svSpell == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // instead of the missing-view message.
      return new LayoutSceneCombineSpellingBinding((ConstraintLayout) rootView, svSpell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
