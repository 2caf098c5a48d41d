/*
 * Binds the fragment_listen_setting layout, whose root must be a LinearLayout, to its two
 * SettingTitleLayout children with ids repeat_view and show_content_view. inflate inflates the
 * root, optionally attaches it, and hands it to bind. bind throws NullPointerException naming the
 * first id it cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;

public final class FragmentListenSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingTitleLayout repeatView;

  @NonNull
  public final SettingTitleLayout showContentView;

  private FragmentListenSettingBinding(@NonNull LinearLayout rootView,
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
  public static FragmentListenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_listen_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block; the return inside runs only when both
    // views exist.
    missingId: {
      id = R.id.repeat_view;
      SettingTitleLayout repeatView = rootView.findViewById(id);
      if (repeatView == null) {
        break missingId;
      }

      id = R.id.show_content_view;
      SettingTitleLayout showContentView = rootView.findViewById(id);
      if (showContentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a LinearLayout.
      return new FragmentListenSettingBinding((LinearLayout) rootView, repeatView, showContentView);
    }
    // If repeat_view is missing, the block stops there, so show_content_view is never checked and
    // only repeat_view appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
