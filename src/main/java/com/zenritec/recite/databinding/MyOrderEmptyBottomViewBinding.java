/*
 * Binds the my_order_empty_bottom_view layout, a LinearLayout root holding a FrameLayout and a
 * TextView that are found by ID. inflate creates the tree and hands it to bind. bind checks each
 * child in order and either returns a holder referencing all three views or throws naming the
 * first one it did not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class MyOrderEmptyBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout svActionBtn;

  @NonNull
  public final TextView tvActionText;

  private MyOrderEmptyBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout svActionBtn, @NonNull TextView tvActionText) {
    this.rootView = rootView;
    this.svActionBtn = svActionBtn;
    this.tvActionText = tvActionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderEmptyBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderEmptyBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the layout root. Manual attaching follows,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_order_empty_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderEmptyBottomViewBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump to the shared error path, with id still set to
    // the ID that failed. If sv_action_btn is found but tv_action_text is not, the message names
    // tv_action_text.
    int id;
    missingId: {
      id = R.id.sv_action_btn;
      FrameLayout svActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (svActionBtn == null) {
        break missingId;
      }

      id = R.id.tv_action_text;
      TextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new MyOrderEmptyBottomViewBinding((LinearLayout) rootView, svActionBtn, tvActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
