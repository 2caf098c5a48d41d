/*
 * Binds layout_rank_item, a FrameLayout root with one SimpleDraweeView under the id avatar. Both
 * inflate methods end in bind, which finds avatar below the root, throws a NullPointerException
 * naming the id if it is absent, and otherwise wraps the two views.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutRankItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  private LayoutRankItemBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root itself; attaching happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankItemBinding bind(@NonNull View rootView) {
    int avatarId = R.id.avatar;
    // The search covers descendants of rootView, so avatar may be nested at any depth under the
    // FrameLayout.
    SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, avatarId);
    if (avatar == null) {
      String missingId = rootView.getResources().getResourceName(avatarId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a FrameLayout; any other root type makes this cast throw.
    return new LayoutRankItemBinding((FrameLayout) rootView, avatar);
  }
}
