/*
 * Binds an item_points_list row: a ConstraintLayout root with AppCompatTextViews btnDo,
 * btnGetAward, tvDes and tvTitle and an AppCompatImageView img. The inflate overloads build the
 * tree and call bind. bind resolves the five children in a fixed order and only then calls the
 * private constructor, so no field of a returned binding is null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemPointsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is declared as AppCompatTextView, so the btn_do element must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView btnDo;

  @NonNull
  public final AppCompatTextView btnGetAward;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPointsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDo, @NonNull AppCompatTextView btnGetAward,
      @NonNull AppCompatImageView img, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDo = btnDo;
    this.btnGetAward = btnGetAward;
    this.img = img;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsListBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a row with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root; the attachToParent flag is
    // handled by hand below.
    View root = inflater.inflate(R.layout.item_points_list, parent, false);
    // This calls addView on parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookups run btn_do, btn_get_award, img, tv_des, tv_title. A break leaves the block with
    // id still set to the one that failed.
    missingId: {
      id = R.id.btn_do;
      AppCompatTextView btnDo = ViewBindings.findChildViewById(rootView, id);
      if (btnDo == null) {
        break missingId;
      }

      id = R.id.btn_get_award;
      AppCompatTextView btnGetAward = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAward == null) {
        break missingId;
      }

      id = R.id.img;
      // A view with id img of another class fails here with ClassCastException from the generic
      // return.
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The final cast requires the root to be a ConstraintLayout.
      return new ItemPointsListBinding((ConstraintLayout) rootView, btnDo, btnGetAward, img, tvDes,
          tvTitle);
    }
    // For example, if only tv_title is missing, the first four lookups pass, id ends as
    // R.id.tv_title, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
