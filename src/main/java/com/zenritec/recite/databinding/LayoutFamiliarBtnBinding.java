/*
 * Binds layout_familiar_btn: a ConstraintLayout root and five views found by ID, among them a
 * SectorBtn, an IconTextView and a CustomShadowLayout. bind looks up ll_bottom, sector, tv_master,
 * v_circle and vg in that order and returns the binding only when all five exist. Otherwise it
 * throws a NullPointerException with the missing ID's name. Both inflate overloads inflate the
 * layout unattached and end in bind.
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
import com.zenritec.recite.ui.learn.ani.SectorBtn;
import com.zenritec.recite.widget.IconTextView;
import com.wm.shadow.CustomShadowLayout;

public final class LayoutFamiliarBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomShadowLayout llBottom;

  @NonNull
  public final SectorBtn sector;

  @NonNull
  public final IconTextView tvMaster;

  @NonNull
  public final View vCircle;

  /**
   * A second ConstraintLayout, distinct from the root, because ViewBindings.findChildViewById
   * skips the root view itself and searches only its descendants.
   */
  @NonNull
  public final ConstraintLayout vg;

  /**
   * Private; instances come only from bind.
   */
  private LayoutFamiliarBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomShadowLayout llBottom, @NonNull SectorBtn sector,
      @NonNull IconTextView tvMaster, @NonNull View vCircle, @NonNull ConstraintLayout vg) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.sector = sector;
    this.tvMaster = tvMaster;
    this.vCircle = vCircle;
    this.vg = vg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static LayoutFamiliarBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamiliarBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes inflate return this layout's root; attaching happens on the next
    // lines, and parent must then not be null.
    View root = inflater.inflate(R.layout.layout_familiar_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamiliarBtnBinding bind(@NonNull View rootView) {
    // Keeps the ID being checked so that the error path can name it.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      CustomShadowLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.sector;
      SectorBtn sector = ViewBindings.findChildViewById(rootView, id);
      if (sector == null) {
        break missingId;
      }

      id = R.id.tv_master;
      IconTextView tvMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvMaster == null) {
        break missingId;
      }

      id = R.id.v_circle;
      View vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      id = R.id.vg;
      ConstraintLayout vg = ViewBindings.findChildViewById(rootView, id);
      if (vg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here or the cast throws ClassCastException.
      return new LayoutFamiliarBtnBinding((ConstraintLayout) rootView, llBottom, sector, tvMaster,
          vCircle, vg);
    }
    // getResourceName turns the int ID back into a package:type/entry name, for example one ending
    // in ":id/sector" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
