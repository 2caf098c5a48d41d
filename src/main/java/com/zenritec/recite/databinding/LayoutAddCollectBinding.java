/*
 * Binds the add-collect layout, whose RelativeLayout root holds an ImageView iv_create_collect and
 * a TextView tv_create_collect. The inflate overloads build the view tree detached, optionally
 * attach it, and pass its root to bind. bind looks up the image first and the text second, and
 * only constructs the binding when both are found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutAddCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind; if it is absent, the text view is never searched for.
   */
  @NonNull
  public final ImageView ivCreateCollect;

  @NonNull
  public final TextView tvCreateCollect;

  private LayoutAddCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCreateCollect, @NonNull TextView tvCreateCollect) {
    this.rootView = rootView;
    this.ivCreateCollect = ivCreateCollect;
    this.tvCreateCollect = tvCreateCollect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.layout_add_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddCollectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id holds the ID currently being searched for, so breaking out on either failure leaves the
    // right value for the message below. For example, if only tv_create_collect is missing, id
    // equals R.id.tv_create_collect when the throw is reached.
    missingId: {
      id = R.id.iv_create_collect;
      ImageView ivCreateCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateCollect == null) {
        break missingId;
      }

      id = R.id.tv_create_collect;
      TextView tvCreateCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCollect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new LayoutAddCollectBinding((RelativeLayout) rootView, ivCreateCollect,
          tvCreateCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
