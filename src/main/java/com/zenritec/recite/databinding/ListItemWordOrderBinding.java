/*
 * Binds a word row: a speech icon, a word text view and a meaning text view inside a LinearLayout
 * root. inflate builds the row and delegates to bind. bind checks the three children and exposes
 * the root twice, as getRoot and as wordLayout. A missing child stops binding with a
 * NullPointerException that names it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ListItemWordOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconTts;

  @NonNull
  public final TextView meanWord;

  @NonNull
  public final TextView txtWord;

  @NonNull
  public final LinearLayout wordLayout;

  private ListItemWordOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconTts,
      @NonNull TextView meanWord, @NonNull TextView txtWord, @NonNull LinearLayout wordLayout) {
    this.rootView = rootView;
    this.iconTts = iconTts;
    this.meanWord = meanWord;
    this.txtWord = txtWord;
    this.wordLayout = wordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWordOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWordOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach disabled, so an attachToParent of true adds the row exactly once
    // through addView below.
    View root = inflater.inflate(R.layout.list_item_word_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWordOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_tts;
      // The icon is searched first, so it is the one reported when several children are missing.
      ImageView iconTts = ViewBindings.findChildViewById(rootView, id);
      if (iconTts == null) {
        break missingId;
      }

      id = R.id.mean_word;
      TextView meanWord = ViewBindings.findChildViewById(rootView, id);
      if (meanWord == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // wordLayout is the root itself, with no id lookup, so it can never be missing; it and
      // getRoot refer to the same LinearLayout object.
      LinearLayout wordLayout = (LinearLayout) rootView;

      // The root is cast twice to the same type; if it is not a LinearLayout, the earlier cast for
      // wordLayout throws first.
      return new ListItemWordOrderBinding((LinearLayout) rootView, iconTts, meanWord, txtWord,
          wordLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
