/*
 * Binds the toast_bg_diamond layout, a FrameLayout root holding one required TextView with ID
 * content. inflate produces the root and bind looks up the text view, so a returned binding always
 * carries a non-null content view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ToastBgDiamondBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  private ToastBgDiamondBinding(@NonNull FrameLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBgDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBgDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as the layout root; the parent, when
    // given, only shapes its layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.toast_bg_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBgDiamondBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      // With a single required view, this is the only way to reach the exception below, which then
      // names content.
      if (content == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ToastBgDiamondBinding((FrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
