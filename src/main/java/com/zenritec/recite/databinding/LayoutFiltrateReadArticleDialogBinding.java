/*
 * Gives typed access to the read-article filter dialog layout: reset and save controls, a category
 * RecyclerView, and a title bar with its text. inflate builds the tree, and bind checks each of
 * the five children in turn. The binding is built only when all of them exist. Nothing here sets
 * adapters or listeners, because the binding only holds references for callers to configure.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutFiltrateReadArticleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView despite the button name, while btnSave is a TextView, so click handling attaches
   * to two different widget types.
   */
  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView categoryRecyclerview;

  /**
   * A nested ConstraintLayout found by id, separate from the root ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  private LayoutFiltrateReadArticleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnReset, @NonNull TextView btnSave,
      @NonNull RecyclerView categoryRecyclerview, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.categoryRecyclerview = categoryRecyclerview;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiltrateReadArticleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiltrateReadArticleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root that parent's layout params without attaching it.
    // When attachToParent is true, addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_filtrate_read_article_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiltrateReadArticleDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // Lookups run btn_reset, btn_save, category_recyclerview, title_layout, tv_title. If the
    // RecyclerView and the title text are both missing, the error names category_recyclerview.
    missingId: {
      id = R.id.btn_reset;
      ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.category_recyclerview;
      RecyclerView categoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must also be a ConstraintLayout or
      // this cast throws.
      return new LayoutFiltrateReadArticleDialogBinding((ConstraintLayout) rootView, btnReset,
          btnSave, categoryRecyclerview, titleLayout, tvTitle);
    }
    // The saved id of the failed lookup becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
