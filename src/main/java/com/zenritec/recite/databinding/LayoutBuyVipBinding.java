/*
 * Gives typed access to the views of R.layout.layout_buy_vip, whose LinearLayout root is exposed
 * twice: through getRoot() and through the buyVipRoot field. inflate creates the tree, optionally
 * adds it to a parent, and calls bind. bind fetches six required descendants by id in order. The
 * first missing one stops binding with a NullPointerException carrying its resource name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final LinearLayout buyVipContainer;

  @NonNull
  public final LinearLayout buyVipRoot;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFootNote;

  @NonNull
  public final TextView tvTitle;

  private LayoutBuyVipBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull LinearLayout buyVipContainer, @NonNull LinearLayout buyVipRoot,
      @NonNull TextView tvBuyNow, @NonNull TextView tvContent, @NonNull TextView tvFootNote,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blank = blank;
    this.buyVipContainer = buyVipContainer;
    this.buyVipRoot = buyVipRoot;
    this.tvBuyNow = tvBuyNow;
    this.tvContent = tvContent;
    this.tvFootNote = tvFootNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind receives the layout's own root. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyVipBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // blank is typed as plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.buy_vip_container;
      LinearLayout buyVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyVipContainer == null) {
        break missingId;
      }

      // buyVipRoot is the root view itself, taken by a cast rather than a lookup, so it and
      // getRoot() return one object. A root that is not a LinearLayout throws ClassCastException
      // here, after only two lookups have run.
      LinearLayout buyVipRoot = (LinearLayout) rootView;

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_foot_note;
      TextView tvFootNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFootNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBuyVipBinding((LinearLayout) rootView, blank, buyVipContainer, buyVipRoot,
          tvBuyNow, tvContent, tvFootNote, tvTitle);
    }
    // This line is reached only through a break, so id is the first lookup that returned null. If
    // only tv_title is absent, the five earlier lookups succeed and the message ends in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
