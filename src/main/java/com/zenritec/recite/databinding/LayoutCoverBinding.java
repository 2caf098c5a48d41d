/*
 * Binds layout_cover by inflating it straight into a required parent and then searching that
 * parent for a SimpleDraweeView and a TextView. As a result, getRoot returns the caller's parent,
 * not a newly inflated root.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

import java.util.Objects;

public final class LayoutCoverBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final TextView tv;

  private LayoutCoverBinding(@NonNull View rootView, @NonNull SimpleDraweeView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no attach flag and no overload without a parent: inflate adds the layout's views to
    // parent, and a null parent fails here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_cover, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      SimpleDraweeView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new LayoutCoverBinding(rootView, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
