/*
 * Binds the fragment_spell layout: a ConstraintLayout root, an inner ConstraintLayout container, a
 * Material ShapeableImageView and two app views, LearnPlayerView and SpellView. Instances come
 * from inflate or bind; bind fetches the four children in a fixed order and throws naming the
 * first absent one, so every field of a returned binding is non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.LearnPlayerView;
import com.zenritec.recite.ui.teaching.widget.SpellView;

/**
 * 拼写
 */
public final class FragmentSpellBinding implements ViewBinding {
  /**
   * The root and clContentContainer are both ConstraintLayouts but distinct objects: the root is
   * the view bind was given, the container a child found by ID beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ShapeableImageView ivVideoLearnBg;

  /**
   * LearnPlayerView and SpellView are app classes; their types are enforced by the assignments in
   * bind, which throw ClassCastException if the layout puts another class under these IDs.
   */
  @NonNull
  public final LearnPlayerView learnPlayerView;

  @NonNull
  public final SpellView svSpell;

  private FragmentSpellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull ShapeableImageView ivVideoLearnBg,
      @NonNull LearnPlayerView learnPlayerView, @NonNull SpellView svSpell) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.ivVideoLearnBg = ivVideoLearnBg;
    this.learnPlayerView = learnPlayerView;
    this.svSpell = svSpell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the new view is returned, then added by hand only for a
    // true flag, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is cl_content_container, iv_video_learn_bg, learn_player_view, sv_spell; a missing
    // learn_player_view, for example, is reported even when the two before it were found.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_video_learn_bg;
      ShapeableImageView ivVideoLearnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLearnBg == null) {
        break missingId;
      }

      id = R.id.learn_player_view;
      LearnPlayerView learnPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (learnPlayerView == null) {
        break missingId;
      }

      id = R.id.sv_spell;
      SpellView svSpell = ViewBindings.findChildViewById(rootView, id);
      if (svSpell == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentSpellBinding((ConstraintLayout) rootView, clContentContainer, ivVideoLearnBg,
          learnPlayerView, svSpell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
