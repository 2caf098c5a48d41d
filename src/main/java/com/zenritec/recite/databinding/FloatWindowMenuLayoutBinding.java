/*
 * Binds R.layout.float_window_menu_layout: a LinearLayout root and two ImageViews, iv_mnemonic and
 * iv_word_list. Inflate delegates to bind, which looks up each child in turn and builds the
 * binding only if both are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class FloatWindowMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMnemonic;

  @NonNull
  public final ImageView ivWordList;

  private FloatWindowMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMnemonic, @NonNull ImageView ivWordList) {
    this.rootView = rootView;
    this.ivMnemonic = ivMnemonic;
    this.ivWordList = ivWordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_window_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowMenuLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and landing on the throw
    // below with id still holding the ID that failed.
    missingId: {
      id = R.id.iv_mnemonic;
      ImageView ivMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (ivMnemonic == null) {
        break missingId;
      }

      // For example, if iv_mnemonic is found but iv_word_list is not, id is R.id.iv_word_list when
      // the break happens, and the message names that view.
      id = R.id.iv_word_list;
      ImageView ivWordList = ViewBindings.findChildViewById(rootView, id);
      if (ivWordList == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // any ClassCastException from a wrong root type.
      return new FloatWindowMenuLayoutBinding((LinearLayout) rootView, ivMnemonic, ivWordList);
    }
    // Reached only by a break, so id is always one of the two IDs looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
