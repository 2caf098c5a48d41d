/*
 * Holds typed references to the views of the layout_word_example_item layout: a LinearLayout root
 * containing another LinearLayout, an ImageView and two TextViews. The inflate overloads create
 * the view from that resource and hand it to bind, which resolves all four children by ID in a
 * fixed order and throws, naming the first missing ID, if any is absent.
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

public final class LayoutWordExampleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exampleLayout;

  @NonNull
  public final ImageView imgTts;

  @NonNull
  public final TextView txtCnExample;

  @NonNull
  public final TextView txtEnExample;

  private LayoutWordExampleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exampleLayout, @NonNull ImageView imgTts,
      @NonNull TextView txtCnExample, @NonNull TextView txtEnExample) {
    this.rootView = rootView;
    this.exampleLayout = exampleLayout;
    this.imgTts = imgTts;
    this.txtCnExample = txtCnExample;
    this.txtEnExample = txtEnExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordExampleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a root with no parent layout parameters that is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies layout parameters; attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_word_example_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordExampleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search, so leaving this labelled block early keeps the
    // first ID that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.example_layout;
      LinearLayout exampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayout == null) {
        break missingId;
      }

      id = R.id.img_tts;
      ImageView imgTts = ViewBindings.findChildViewById(rootView, id);
      if (imgTts == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout or this cast throws ClassCastException; exampleLayout is a
      // separate child found by lookup, not the root.
      return new LayoutWordExampleItemBinding((LinearLayout) rootView, exampleLayout, imgTts,
          txtCnExample, txtEnExample);
    }
    // getResourceName converts the numeric ID left in id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
