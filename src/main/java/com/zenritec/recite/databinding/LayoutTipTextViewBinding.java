/*
 * Binds the layout_tip_text_view layout, a LinearLayout root holding an image view and a text
 * view, to typed fields. inflate produces the view tree and delegates to bind. bind looks up both
 * children by id and throws, naming the first one it cannot find.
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

public final class LayoutTipTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTipSound;

  @NonNull
  public final TextView tvTipText;

  private LayoutTipTextViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTipSound,
      @NonNull TextView tvTipText) {
    this.rootView = rootView;
    this.ivTipSound = ivTipSound;
    this.tvTipText = tvTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the view is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tip_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipTextViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If iv_tip_sound is missing, tv_tip_text is never looked up and the error names iv_tip_sound.
    missingId: {
      id = R.id.iv_tip_sound;
      ImageView ivTipSound = ViewBindings.findChildViewById(rootView, id);
      if (ivTipSound == null) {
        break missingId;
      }

      id = R.id.tv_tip_text;
      TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root view is not a LinearLayout.
      return new LayoutTipTextViewBinding((LinearLayout) rootView, ivTipSound, tvTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
