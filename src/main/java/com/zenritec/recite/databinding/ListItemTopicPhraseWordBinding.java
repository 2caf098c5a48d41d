/*
 * Binds a topic phrase row whose LinearLayout root holds two example text views. inflate builds
 * the row and hands it to bind, which requires both text views and throws a NullPointerException
 * naming the first one that is missing.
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

public final class ListItemTopicPhraseWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCnExample;

  @NonNull
  public final TextView txtEnExample;

  private ListItemTopicPhraseWordBinding(@NonNull LinearLayout rootView,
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
  public static ListItemTopicPhraseWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against a container,
    // and the row is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopicPhraseWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_topic_phrase_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopicPhraseWordBinding bind(@NonNull View rootView) {
    int id;
    // txt_cn_example is checked before txt_en_example, so a row missing both reports
    // txt_cn_example.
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

      // Casting the root assumes the layout's top element is a LinearLayout; the child lookups
      // above do not check this.
      return new ListItemTopicPhraseWordBinding((LinearLayout) rootView, txtCnExample,
          txtEnExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
