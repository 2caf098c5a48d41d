/*
 * Binds R.layout.dialog_word_book_shared_exist, whose FrameLayout root holds four TextViews, a
 * plain View and a layout_content section wrapped in its own ItemWordBookShareContentBinding.
 * Inflating goes through bind. bind finds the six ids in a fixed order and either returns a fully
 * populated binding or throws naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class DialogWordBookSharedExistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnBack;

  /**
   * Not a view but the binding for the layout_content subtree, so that subtree's children are
   * reached through this field.
   */
  @NonNull
  public final ItemWordBookShareContentBinding layoutContent;

  @NonNull
  public final TextView tvCopiedDesc;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final View viewTitleStart;

  private DialogWordBookSharedExistBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAction, @NonNull TextView btnBack,
      @NonNull ItemWordBookShareContentBinding layoutContent, @NonNull TextView tvCopiedDesc,
      @NonNull TextView tvMain, @NonNull View viewTitleStart) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.layoutContent = layoutContent;
    this.tvCopiedDesc = tvCopiedDesc;
    this.tvMain = tvMain;
    this.viewTitleStart = viewTitleStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordBookSharedExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordBookSharedExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params but returns the
    // inflated root, which bind expects; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_word_book_shared_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordBookSharedExistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // The section is first looked up as a plain View by its id alone; its children are handled
      // next by ItemWordBookShareContentBinding.bind.
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      ItemWordBookShareContentBinding binding_layoutContent = ItemWordBookShareContentBinding.bind(layoutContent);

      id = R.id.tv_copied_desc;
      TextView tvCopiedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCopiedDesc == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.view_title_start;
      View viewTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleStart == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new DialogWordBookSharedExistBinding((FrameLayout) rootView, btnAction, btnBack,
          binding_layoutContent, tvCopiedDesc, tvMain, viewTitleStart);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry, for
    // example ending in id/tv_copied_desc, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
