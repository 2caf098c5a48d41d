/*
 * Binds the list_item_phrase_word layout, a LinearLayout root with the txt_cn_example and
 * txt_en_example text views, to typed fields. inflate builds the tree, and bind looks both views
 * up and wraps them with the root.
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

public final class ListItemPhraseWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCnExample;

  @NonNull
  public final TextView txtEnExample;

  private ListItemPhraseWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCnExample, @NonNull TextView txtEnExample) {
    this.rootView = rootView;
    this.txtCnExample = txtCnExample;
    this.txtEnExample = txtEnExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPhraseWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPhraseWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in the inflater call, so the parent only shapes layout params. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_phrase_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPhraseWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txt_cn_example;
      TextView txtCnExample = ViewBindings.findChildViewById(rootView, id);
      if (txtCnExample == null) {
        break missingId;
      }

      id = R.id.txt_en_example;
      TextView txtEnExample = ViewBindings.findChildViewById(rootView, id);
      if (txtEnExample == null) {
        break missingId;
      }

      // Built only when both text views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ListItemPhraseWordBinding((LinearLayout) rootView, txtCnExample, txtEnExample);
    }
    // If txt_cn_example is missing, id stays at R.id.txt_cn_example and txt_en_example is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
