/*
 * Wraps one inflated item-content layout and exposes its ten child views as final fields, so
 * callers skip repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * every child by id and either returns a filled instance or throws. The instance holds no other
 * state, and its fields never change after construction.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.SmartRootContentView;

public final class LayoutSmartRootItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout itemContentLayout;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llWordContainer;

  @NonNull
  public final SmartRootContentView rootContentView;

  @NonNull
  public final TextView tvSubTag;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View vTargetBg;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * is non-null.
   */
  private LayoutSmartRootItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dotView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout itemContentLayout, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull LinearLayout llWordContainer, @NonNull SmartRootContentView rootContentView,
      @NonNull TextView tvSubTag, @NonNull TextView tvWord, @NonNull View vTargetBg) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.headerLayout = headerLayout;
    this.itemContentLayout = itemContentLayout;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.llWordContainer = llWordContainer;
    this.rootContentView = rootContentView;
    this.tvSubTag = tvSubTag;
    this.tvWord = tvWord;
    this.vTargetBg = vTargetBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRootItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartRootItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. Attaching is
    // done by hand below, after inflation, and with attachToParent true and a null parent the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_smart_root_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartRootItemContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The ids are checked in field order, so when several views are missing only the first one,
    // starting with dot_view, is reported.
    missingId: {
      id = R.id.dot_view;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when rootView is not a ViewGroup.
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.item_content_layout;
      LinearLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_word_container;
      LinearLayout llWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWordContainer == null) {
        break missingId;
      }

      id = R.id.root_content_view;
      SmartRootContentView rootContentView = ViewBindings.findChildViewById(rootView, id);
      if (rootContentView == null) {
        break missingId;
      }

      id = R.id.tv_sub_tag;
      TextView tvSubTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTag == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.v_target_bg;
      View vTargetBg = ViewBindings.findChildViewById(rootView, id);
      if (vTargetBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here even though all ten children were found.
      return new LayoutSmartRootItemContentBinding((ConstraintLayout) rootView, dotView,
          headerLayout, itemContentLayout, lineBottom, lineTop, llWordContainer, rootContentView,
          tvSubTag, tvWord, vTargetBg);
    }
    // getResourceName yields the full name, for example com.zenritec.recite:id/tv_word when only
    // tv_word is missing, which is then appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
