/*
 * Holds direct references to the views of the layout_three_choose_one layout, rooted at a
 * RelativeLayout, so callers can reach each child without their own lookups. Both inflate
 * overloads inflate that layout and then hand the root to bind. bind resolves the thirteen child
 * views by id and either returns a full binding or throws, naming the first id it could not find.
 * Fields are final and set only in the private constructor, so a returned binding always has every
 * view present.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutThreeChooseOneBinding implements ViewBinding {
  /**
   * The inflated layout's own root; it is kept private and reached only through getRoot, unlike
   * the child views.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each plain field and its Temp partner, such as ivHorn and ivHornTemp, are resolved from
   * separate ids, so they refer to separate views in the same tree.
   */
  @NonNull
  public final AppCompatImageView ivHorn;

  @NonNull
  public final AppCompatImageView ivHornTemp;

  @NonNull
  public final RelativeLayout rlHorn;

  @NonNull
  public final RelativeLayout rlHornTemp;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlItemTemp;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameTemp;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgTemp;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineTemp;

  @NonNull
  public final View vShadow;

  /**
   * Private, so the only way to get a binding is through bind, which passes a non-null value for
   * every argument.
   */
  private LayoutThreeChooseOneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivHorn, @NonNull AppCompatImageView ivHornTemp,
      @NonNull RelativeLayout rlHorn, @NonNull RelativeLayout rlHornTemp,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlItemTemp,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNameTemp,
      @NonNull View vBg, @NonNull View vBgTemp, @NonNull View vLine, @NonNull View vLineTemp,
      @NonNull View vShadow) {
    this.rootView = rootView;
    this.ivHorn = ivHorn;
    this.ivHornTemp = ivHornTemp;
    this.rlHorn = rlHorn;
    this.rlHornTemp = rlHornTemp;
    this.rlItem = rlItem;
    this.rlItemTemp = rlItemTemp;
    this.tvName = tvName;
    this.tvNameTemp = tvNameTemp;
    this.vBg = vBg;
    this.vBgTemp = vBgTemp;
    this.vLine = vLine;
    this.vLineTemp = vLineTemp;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreeChooseOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific LayoutParams until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThreeChooseOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build LayoutParams suited to
    // parent without attaching; the attach is done separately below.
    View root = inflater.inflate(R.layout.layout_three_choose_one, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any of the expected ids.
    return bind(root);
  }

  @NonNull
  public static LayoutThreeChooseOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below with id still holding the id
    // that failed; only a complete set of views reaches the return.
    missingId: {
      id = R.id.iv_horn;
      // findChildViewById searches beneath rootView rather than matching rootView itself, and
      // yields null when no view has the id.
      AppCompatImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.iv_horn_temp;
      AppCompatImageView ivHornTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivHornTemp == null) {
        break missingId;
      }

      id = R.id.rl_horn;
      RelativeLayout rlHorn = ViewBindings.findChildViewById(rootView, id);
      if (rlHorn == null) {
        break missingId;
      }

      id = R.id.rl_horn_temp;
      RelativeLayout rlHornTemp = ViewBindings.findChildViewById(rootView, id);
      if (rlHornTemp == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_item_temp;
      RelativeLayout rlItemTemp = ViewBindings.findChildViewById(rootView, id);
      if (rlItemTemp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_temp;
      AppCompatTextView tvNameTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTemp == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bg_temp;
      View vBgTemp = ViewBindings.findChildViewById(rootView, id);
      if (vBgTemp == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_temp;
      View vLineTemp = ViewBindings.findChildViewById(rootView, id);
      if (vLineTemp == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new LayoutThreeChooseOneBinding((RelativeLayout) rootView, ivHorn, ivHornTemp, rlHorn,
          rlHornTemp, rlItem, rlItemTemp, tvName, tvNameTemp, vBg, vBgTemp, vLine, vLineTemp,
          vShadow);
    }
    // Reached only through a break; lookups run in declaration order, so if both iv_horn and
    // v_shadow were absent, id would still hold iv_horn and the message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
