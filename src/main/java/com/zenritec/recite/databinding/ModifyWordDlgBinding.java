/*
 * Wraps the modify_word_dlg layout, a LinearLayout root with an AppCompatEditText and an error tip
 * text view. The inflate overloads build the tree and pass it to bind, which resolves edit_text
 * then tv_error_tip and throws NullPointerException carrying the resource name of the first one
 * missing; the root is cast only after both are found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ModifyWordDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView tvErrorTip;

  private ModifyWordDlgBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText editText,
      @NonNull TextView tvErrorTip) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyWordDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyWordDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields the layout's own root with the parent's
    // layout params; the addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.modify_word_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyWordDlgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If edit_text is absent the block exits here and tv_error_tip is never searched, so only
      // one missing id is reported at a time.
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      return new ModifyWordDlgBinding((LinearLayout) rootView, editText, tvErrorTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
