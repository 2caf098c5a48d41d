/*
 * Turns the layout_chn_spell_eng_question resource into a holder of typed view references, so
 * callers need no lookups of their own. Either inflate overload builds the view tree and passes
 * its root to bind, which finds each child by id, checks it and only then calls the private
 * constructor. The root is stored twice, as rootView and as rootLayoutChnSpell, so getRoot and
 * that field return the same ConstraintLayout. If any child is absent, bind throws a
 * NullPointerException naming that id, so a half-filled binding is never returned.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.spell.ChnSpellEngStemView;
import com.zenritec.recite.ui.learnnew.question.widget.spell.SpellTipView;

public final class LayoutChnSpellEngQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ChnSpellEngStemView engWriteStemView;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final ConstraintLayout rootLayoutChnSpell;

  @NonNull
  public final SpellTipView spellTipView;

  @NonNull
  public final ConstraintLayout tipContainer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnknown;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private LayoutChnSpellEngQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ChnSpellEngStemView engWriteStemView,
      @NonNull ImageView imgTip, @NonNull ConstraintLayout rootLayoutChnSpell,
      @NonNull SpellTipView spellTipView, @NonNull ConstraintLayout tipContainer,
      @NonNull TextView tvTip, @NonNull TextView tvUnknown) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.engWriteStemView = engWriteStemView;
    this.imgTip = imgTip;
    this.rootLayoutChnSpell = rootLayoutChnSpell;
    this.spellTipView = spellTipView;
    this.tipContainer = tipContainer;
    this.tvTip = tvTip;
    this.tvUnknown = tvUnknown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChnSpellEngQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's own layout params from the XML are ignored and the returned view
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChnSpellEngQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for parent,
    // yet still returns the inflated root rather than parent; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.layout_chn_spell_eng_question, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChnSpellEngQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failed one can be reported by name.
    int id;
    // A failed check breaks out of this block and skips the return, so control reaches the throw
    // with id still set to the failed lookup; checks run in field order, so with both img_tip and
    // tv_tip absent only img_tip is named.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.eng_write_stem_view;
      ChnSpellEngStemView engWriteStemView = ViewBindings.findChildViewById(rootView, id);
      if (engWriteStemView == null) {
        break missingId;
      }

      id = R.id.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      // The root itself is the rootLayoutChnSpell view, so it is cast and not looked up; a root of
      // another type fails here with ClassCastException.
      ConstraintLayout rootLayoutChnSpell = (ConstraintLayout) rootView;

      id = R.id.spell_tip_view;
      SpellTipView spellTipView = ViewBindings.findChildViewById(rootView, id);
      if (spellTipView == null) {
        break missingId;
      }

      id = R.id.tip_container;
      ConstraintLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unknown;
      TextView tvUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknown == null) {
        break missingId;
      }

      return new LayoutChnSpellEngQuestionBinding((ConstraintLayout) rootView, bottomContainer,
          engWriteStemView, imgTip, rootLayoutChnSpell, spellTipView, tipContainer, tvTip,
          tvUnknown);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
