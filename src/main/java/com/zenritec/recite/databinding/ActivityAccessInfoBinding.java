/*
 * Binds the activity_access_info layout, rooted in a LinearLayout, to two ConstraintLayout
 * containers and a title bar. bind looks each one up by id in a fixed order. It either returns a
 * fully populated binding or throws, naming the first id it could not find. inflate inflates the
 * layout and passes its root to bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityAccessInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout accountContainer;

  @NonNull
  public final ConstraintLayout historyContainer;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAccessInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout accountContainer, @NonNull ConstraintLayout historyContainer,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.historyContainer = historyContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters here. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_access_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the error path with id still holding
    // the failed id, so no later lookups run.
    missingId: {
      id = R.id.account_container;
      ConstraintLayout accountContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.history_container;
      ConstraintLayout historyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself is not looked up; it is whatever view was passed to bind, cast to
      // LinearLayout.
      return new ActivityAccessInfoBinding((LinearLayout) rootView, accountContainer,
          historyContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
