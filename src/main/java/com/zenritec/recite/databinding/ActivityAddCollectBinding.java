/*
 * Binds the activity_add_collect layout, rooted in a LinearLayout, to a title input, a title bar
 * and two text views. inflate inflates the layout and hands the root to bind. bind finds each
 * required child by id, casts it, and builds the binding only when all four are present. Otherwise
 * it throws with the missing id's name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityAddCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCollectTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddCollectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCollectTitle, @NonNull TitleBar titleBar, @NonNull TextView tvAlert,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCollectTitle = etCollectTitle;
    this.titleBar = titleBar;
    this.tvAlert = tvAlert;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_collect, parent, false);
    // Attaching here rather than through the inflater matters because the inflater's result stays
    // the layout's own root. bind is therefore given that root and not parent, even when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCollectBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is et_collect_title, title_bar, tv_alert, tv_title. If tv_alert and tv_title
    // are both missing, the exception names tv_alert.
    missingId: {
      id = R.id.et_collect_title;
      EditText etCollectTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCollectTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddCollectBinding((LinearLayout) rootView, etCollectTitle, titleBar,
          tvAlert, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
