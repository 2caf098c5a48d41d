/*
 * Gives typed access to layout_countable_edittext: a ConstraintLayout root holding a
 * RelativeLayout, an EditText, an ImageView and two TextViews. The inflate overloads create the
 * tree and delegate to bind. bind finds all five children by id and builds the binding only when
 * every one is present. Callers read the public final fields directly; the binding keeps no other
 * state.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutCountableEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final RelativeLayout llEditLayout;

  @NonNull
  public final EditText tvInput;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvWarning;

  private LayoutCountableEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClearText, @NonNull RelativeLayout llEditLayout,
      @NonNull EditText tvInput, @NonNull TextView tvTextCount, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.ivClearText = ivClearText;
    this.llEditLayout = llEditLayout;
    this.tvInput = tvInput;
    this.tvTextCount = tvTextCount;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountableEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountableEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView call below. The root of the returned binding
    // is the same inflated view whether or not it was attached.
    View root = inflater.inflate(R.layout.layout_countable_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountableEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one, so the exception after the
    // block reports exactly the first missing child. For instance, a layout lacking both
    // tv_text_count and tv_warning reports only tv_text_count.
    missingId: {
      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ll_edit_layout;
      RelativeLayout llEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEditLayout == null) {
        break missingId;
      }

      id = R.id.tv_input;
      EditText tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null. The cast requires the
      // root view to be a ConstraintLayout.
      return new LayoutCountableEdittextBinding((ConstraintLayout) rootView, ivClearText,
          llEditLayout, tvInput, tvTextCount, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
