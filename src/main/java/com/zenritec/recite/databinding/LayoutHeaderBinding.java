/*
 * Binds the header layout, a ConstraintLayout root holding an avatar view and a red-point text
 * view, to typed fields. inflate creates R.layout.layout_header and passes the root to bind, which
 * looks up the two children and throws an exception naming the first id it cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeaderView avatar;

  @NonNull
  public final TextView headRedPoint;

  /**
   * The same object as the root, stored under a second public name. bind sets it by casting the
   * root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  private LayoutHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull UserHeaderView avatar,
      @NonNull TextView headRedPoint, @NonNull ConstraintLayout rootCopy) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.headRedPoint = headRedPoint;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root even when a
    // parent is given. Attaching, if requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      UserHeaderView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.head_red_point;
      TextView headRedPoint = rootView.findViewById(id);
      if (headRedPoint == null) {
        break missingId;
      }

      // This step makes no lookup and does not update id, so it cannot trigger the missing-view
      // error. A root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      return new LayoutHeaderBinding((ConstraintLayout) rootView, avatar, headRedPoint,
          rootCopy);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
