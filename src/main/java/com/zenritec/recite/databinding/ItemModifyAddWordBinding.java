/*
 * Binds the item_modify_add_word layout, whose root is the app's ModifyWordItemLayout, to typed
 * references for an edit ImageView and a word TextView. inflate builds the tree and delegates to
 * bind. bind finds both children in a fixed order and stores them in a final instance. getRoot
 * returns the custom layout type, so call sites need no cast.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.plan.words.ModifyWordItemLayout;

public final class ItemModifyAddWordBinding implements ViewBinding {
  /**
   * This field is typed as ModifyWordItemLayout, so callers can reach that class's own members
   * through getRoot.
   */
  @NonNull
  private final ModifyWordItemLayout rootView;

  @NonNull
  public final ImageView ivEditWord;

  @NonNull
  public final TextView tvWord;

  private ItemModifyAddWordBinding(@NonNull ModifyWordItemLayout rootView,
      @NonNull ImageView ivEditWord, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivEditWord = ivEditWord;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ModifyWordItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifyAddWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifyAddWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because the addView below does the attaching after inflation.
    View root = inflater.inflate(R.layout.item_modify_add_word, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifyAddWordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // iv_edit_word is checked before tv_word, so if both are absent the error names
      // iv_edit_word.
      id = R.id.iv_edit_word;
      ImageView ivEditWord = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWord == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // A root of any class other than ModifyWordItemLayout fails this cast with
      // ClassCastException.
      return new ItemModifyAddWordBinding((ModifyWordItemLayout) rootView, ivEditWord, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
