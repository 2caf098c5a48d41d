/*
 * Holds direct references to the views of the dialog_input_layout tree so callers reach them
 * without repeated ID lookups. Either inflate overload builds the tree and hands its root to bind.
 * bind can also wrap a tree inflated elsewhere. It resolves each child by ID in a fixed order and
 * builds the holder only when every one is found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public final class DialogInputLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field, because bind passes
   * the one root for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final BtnTextView confirmArea;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final RelativeLayout rootView;

  private DialogInputLayoutBinding(@NonNull RelativeLayout rootView_,
      @NonNull BtnTextView confirmArea, @NonNull EditText etInputMessage,
      @NonNull LinearLayout llInputContainer, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.confirmArea = confirmArea;
    this.etInputMessage = etInputMessage;
    this.llInputContainer = llInputContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from the parent, so
    // the root's layout attributes take effect once addView attaches it. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the view
    // that failed. For example, if confirm_area is found but et_input_message is not, the message
    // names et_input_message and ll_input_container is never searched.
    missingId: {
      id = R.id.confirm_area;
      BtnTextView confirmArea = ViewBindings.findChildViewById(rootView, id);
      if (confirmArea == null) {
        break missingId;
      }

      id = R.id.et_input_message;
      EditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.ll_input_container;
      LinearLayout llInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This runs only after all
      // three children were found.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new DialogInputLayoutBinding((RelativeLayout) rootView, confirmArea, etInputMessage,
          llInputContainer, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
