/*
 * Binds layout_simple_card_item_spell, whose LinearLayout root holds a FlexboxLayout and a
 * TextView. The inflate methods inflate the layout and delegate to bind. bind looks up fl_layout
 * and then tv_item_spell. It builds the binding only when both are found, and otherwise fails with
 * the resource name of the first id it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zenritec.recite.R;

public final class LayoutSimpleCardItemSpellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flLayout;

  @NonNull
  public final TextView tvItemSpell;

  private LayoutSimpleCardItemSpellBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flLayout, @NonNull TextView tvItemSpell) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.tvItemSpell = tvItemSpell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardItemSpellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardItemSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params apply, then adds the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_card_item_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardItemSpellBinding bind(@NonNull View rootView) {
    int id;
    // The FlexboxLayout is looked up first; if it is absent, the TextView lookup is skipped and
    // fl_layout is the id reported.
    missingId: {
      id = R.id.fl_layout;
      FlexboxLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      // The assignment casts the found view to TextView, so a view of a different type under this
      // id throws ClassCastException instead of returning null.
      id = R.id.tv_item_spell;
      TextView tvItemSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSpell == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout for this cast to succeed.
      return new LayoutSimpleCardItemSpellBinding((LinearLayout) rootView, flLayout, tvItemSpell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
