/*
 * Wraps the item_select_resource layout, a RelativeLayout root with seven required children, among
 * them a Fresco SimpleDraweeView for the icon. inflate builds the view tree and hands it to bind.
 * bind looks up each child by ID in field order and stops at the first absent one with a
 * NullPointerException that names it. The root is held both privately as rootView, which getRoot
 * returns, and publicly as the field root, so callers can reach the same RelativeLayout either
 * way. Every field is final and is set once by the private constructor.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class ItemSelectResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView ivBuyLabel;

  @NonNull
  public final TextView learn;

  @NonNull
  public final TextView name;

  /**
   * The same object as rootView and getRoot(); bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvInplan;

  @NonNull
  public final TextView tvWord;

  /**
   * Only bind calls this, after every lookup has succeeded, so every argument is already known to
   * be non-null.
   */
  private ItemSelectResourceBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull SimpleDraweeView icon, @NonNull ImageView ivBuyLabel, @NonNull TextView learn,
      @NonNull TextView name, @NonNull RelativeLayout root, @NonNull TextView tvInplan,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.ivBuyLabel = ivBuyLabel;
    this.learn = learn;
    this.name = name;
    this.root = root;
    this.tvInplan = tvInplan;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the item root; attaching afterwards through
    // addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectResourceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.count;
      // The first missing ID in this sequence is the one reported; for example, if both icon and
      // name are absent, the message names icon, because the block exits at that earlier break.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_buy_label;
      ImageView ivBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyLabel == null) {
        break missingId;
      }

      id = R.id.learn;
      TextView learn = ViewBindings.findChildViewById(rootView, id);
      if (learn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Taken from the root itself; the cast throws ClassCastException if the layout's root is not
      // a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_inplan;
      TextView tvInplan = ViewBindings.findChildViewById(rootView, id);
      if (tvInplan == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private rootView field and once through the local
      // root, so both fields refer to one view.
      return new ItemSelectResourceBinding((RelativeLayout) rootView, count, icon, ivBuyLabel,
          learn, name, root, tvInplan, tvWord);
    }
    // Reached only through a break; id is the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
