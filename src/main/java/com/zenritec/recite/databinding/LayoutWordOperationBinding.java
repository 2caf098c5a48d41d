/*
 * Binds the word-operation layout: a RelativeLayout root with one ImageView and six TextView
 * children. inflate creates the tree, optionally attaches it, then calls bind, which resolves all
 * seven children by id. If any child is absent, binding fails with an exception naming the first
 * missing id. getRoot returns the root so callers can add it to their own hierarchy.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutWordOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Paired with tvSelectAll; both are separate required children, each looked up by its own id.
   */
  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountSelect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvIconExport;

  @NonNull
  public final TextView tvMaster;

  @NonNull
  public final TextView tvSelectAll;

  private LayoutWordOperationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectAll, @NonNull TextView tvConfirm, @NonNull TextView tvCountSelect,
      @NonNull TextView tvDelete, @NonNull TextView tvIconExport, @NonNull TextView tvMaster,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.tvConfirm = tvConfirm;
    this.tvCountSelect = tvCountSelect;
    this.tvDelete = tvDelete;
    this.tvIconExport = tvIconExport;
    this.tvMaster = tvMaster;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the parent only provides layout params, then adds the root by
   * hand; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutWordOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_word_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seven lookups in a fixed order and stops at the first failure. If tv_delete were missing,
   * iv_select_all, tv_confirm and tv_count_select would succeed, id would then hold
   * R.id.tv_delete, and that name would appear in the exception.
   */
  @NonNull
  public static LayoutWordOperationBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so its last value survives the break and identifies the
    // failed lookup.
    int id;
    missingId: {
      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count_select;
      TextView tvCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSelect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_icon_export;
      TextView tvIconExport = ViewBindings.findChildViewById(rootView, id);
      if (tvIconExport == null) {
        break missingId;
      }

      id = R.id.tv_master;
      TextView tvMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvMaster == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root cast happens here,
      // so a root of the wrong type throws ClassCastException at this point.
      return new LayoutWordOperationBinding((RelativeLayout) rootView, ivSelectAll, tvConfirm,
          tvCountSelect, tvDelete, tvIconExport, tvMaster, tvSelectAll);
    }
    // Turns the numeric id into its full resource name, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
