/*
 * Gives typed, non-null access to a LinearLayout-rooted layout that holds two SettingTitleLayout
 * views. Both inflate overloads build the view tree and pass it to bind, which looks up each
 * required child ID in turn. The private constructor runs only after every lookup succeeds, so a
 * returned binding never holds a null field. A missing child stops binding with a
 * NullPointerException that names the absent ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;

public final class LayoutModuleListenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingTitleLayout repeatView;

  @NonNull
  public final SettingTitleLayout showContentView;

  private LayoutModuleListenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SettingTitleLayout repeatView, @NonNull SettingTitleLayout showContentView) {
    this.rootView = rootView;
    this.repeatView = repeatView;
    this.showContentView = showContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModuleListenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleListenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. attachToRoot is
    // false because attachment, when requested, happens through the explicit addView below.
    View root = inflater.inflate(R.layout.layout_module_listen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModuleListenLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.repeat_view;
      SettingTitleLayout repeatView = ViewBindings.findChildViewById(rootView, id);
      if (repeatView == null) {
        break missingId;
      }

      id = R.id.show_content_view;
      SettingTitleLayout showContentView = ViewBindings.findChildViewById(rootView, id);
      if (showContentView == null) {
        break missingId;
      }

      return new LayoutModuleListenLayoutBinding((LinearLayout) rootView, repeatView,
          showContentView);
    }
    // id still holds the last ID tried, which is the missing one. If repeat_view is found but
    // show_content_view is not, the message names show_content_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
