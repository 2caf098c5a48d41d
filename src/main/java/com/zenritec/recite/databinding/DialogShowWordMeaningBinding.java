/*
 * Turns the dialog_show_word_meaning layout into one immutable holder of typed view references.
 * inflate builds the view tree and passes its root to bind. bind looks up seven descendants by id,
 * then stores them in final fields together with the root. If any descendant is absent, bind
 * throws instead of returning a partly filled holder.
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

public final class DialogShowWordMeaningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDlgContainer;

  @NonNull
  public final View triangleBottom;

  @NonNull
  public final View triangleTop;

  @NonNull
  public final TextView tvMeaningCn;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordChange;

  private DialogShowWordMeaningBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llDlgContainer, @NonNull View triangleBottom,
      @NonNull View triangleTop, @NonNull TextView tvMeaningCn, @NonNull TextView tvWord,
      @NonNull TextView tvWordChange) {
    this.rootView = rootView;
    this.line = line;
    this.llDlgContainer = llDlgContainer;
    this.triangleBottom = triangleBottom;
    this.triangleTop = triangleTop;
    this.tvMeaningCn = tvMeaningCn;
    this.tvWord = tvWord;
    this.tvWordChange = tvWordChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowWordMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowWordMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, while parent
    // can still supply layout parameters; attaching is done by hand below. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_show_word_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowWordMeaningBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this block past the return and reaches the throw with id still
    // naming that view; lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_dlg_container;
      LinearLayout llDlgContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDlgContainer == null) {
        break missingId;
      }

      id = R.id.triangle_bottom;
      View triangleBottom = ViewBindings.findChildViewById(rootView, id);
      if (triangleBottom == null) {
        break missingId;
      }

      id = R.id.triangle_top;
      View triangleTop = ViewBindings.findChildViewById(rootView, id);
      if (triangleTop == null) {
        break missingId;
      }

      id = R.id.tv_meaning_cn;
      TextView tvMeaningCn = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningCn == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_change;
      TextView tvWordChange = ViewBindings.findChildViewById(rootView, id);
      if (tvWordChange == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogShowWordMeaningBinding((LinearLayout) rootView, line, llDlgContainer,
          triangleBottom, triangleTop, tvMeaningCn, tvWord, tvWordChange);
    }
    // Example: if line and ll_dlg_container are found but triangle_bottom is not, id is
    // R.id.triangle_bottom and the message ends with its full name in package:id/triangle_bottom
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
