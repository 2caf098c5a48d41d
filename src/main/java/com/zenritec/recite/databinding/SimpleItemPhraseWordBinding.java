/*
 * Binds R.layout.simple_item_phrase_word, a LinearLayout root holding two TextViews with ids
 * txt_cn and txt_en. Either inflate overload creates a new root and passes it to bind, which looks
 * up both views and throws if either is missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class SimpleItemPhraseWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCn;

  @NonNull
  public final TextView txtEn;

  private SimpleItemPhraseWordBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCn,
      @NonNull TextView txtEn) {
    this.rootView = rootView;
    this.txtCn = txtCn;
    this.txtEn = txtEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleItemPhraseWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleItemPhraseWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_item_phrase_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleItemPhraseWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_cn;
      TextView txtCn = ViewBindings.findChildViewById(rootView, id);
      if (txtCn == null) {
        break missingId;
      }

      id = R.id.txt_en;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast gives getRoot its typed result.
      return new SimpleItemPhraseWordBinding((LinearLayout) rootView, txtCn, txtEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
