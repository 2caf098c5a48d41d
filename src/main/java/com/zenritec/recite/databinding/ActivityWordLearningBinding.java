/*
 * Wraps the activity_word_learning layout, whose RelativeLayout root holds a title bar, a
 * StatusLayout and a FrameLayout named content. inflate and bind both finish in bind, which checks
 * the three ids and then either builds the object or throws. The result exposes the three children
 * as final fields and the root through getRoot.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityWordLearningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityWordLearningBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout content, @NonNull StatusLayout statusLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_word_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordLearningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go content, status_layout, title_bar; the first one that returns null breaks out
    // with id still set to it.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      return new ActivityWordLearningBinding((RelativeLayout) rootView, content, statusLayout,
          titleBar);
    }
    // getResourceName turns the int id left by the break into the full resource name for the
    // message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
