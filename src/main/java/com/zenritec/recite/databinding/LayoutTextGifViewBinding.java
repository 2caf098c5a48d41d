/*
 * Binds a LinearLayout-rooted layout holding a TextView and a FrameLayout to typed fields. inflate
 * builds the view tree, attaches it only when asked, and delegates to bind, which looks the two
 * children up in order and throws with the resource name of the first one absent.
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

public final class LayoutTextGifViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGif;

  /**
   * Typed as FrameLayout, so the view under id tv_text_layout must be a FrameLayout or subclass
   * for bind to succeed.
   */
  @NonNull
  public final FrameLayout tvTextLayout;

  private LayoutTextGifViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGif,
      @NonNull FrameLayout tvTextLayout) {
    this.rootView = rootView;
    this.tvGif = tvGif;
    this.tvTextLayout = tvTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextGifViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextGifViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_text_gif_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextGifViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tv_gif is checked first; if it is absent, tv_text_layout is never looked up and the error
      // names tv_gif.
      id = R.id.tv_gif;
      TextView tvGif = ViewBindings.findChildViewById(rootView, id);
      if (tvGif == null) {
        break missingId;
      }

      id = R.id.tv_text_layout;
      FrameLayout tvTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLayout == null) {
        break missingId;
      }

      return new LayoutTextGifViewBinding((LinearLayout) rootView, tvGif, tvTextLayout);
    }
    // Returns a name such as "com.zenritec.recite:id/tv_text_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
