/*
 * Inflates or wraps the activity_login layout and keeps typed, non-null references to its group,
 * icon, login button and root container, so callers avoid repeated id lookups. Both inflate
 * methods end in bind, which is also the entry point for a view tree that already exists. bind
 * checks each required child by id and builds an instance only when all are present. The root
 * ConstraintLayout is reachable both through getRoot and the public root field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Same object as rootView, because bind stores the cast root view in both, so root and getRoot()
   * return one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BtnTextView tvLogin;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout root, @NonNull BtnTextView tvLogin) {
    this.rootView = rootView;
    this.group = group;
    this.imgIcon = imgIcon;
    this.root = root;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated tree gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params. Attaching is
    // done on the next line, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order group, img_icon, tv_login, and the first one missing is reported.
   * rootView is cast to ConstraintLayout, so another root type throws ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_login;
      BtnTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, group, imgIcon, root, tvLogin);
    }
    // Reached only by a break. id still holds the lookup that failed, so a missing img_icon gives
    // a message ending in its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
