/*
 * Binds the layout_operate_inspiration_menu_ite layout: a LinearLayout root holding two required
 * TextViews with ids tv_delte and tv_edit. inflate builds the tree and hands it to bind, which
 * resolves both ids in order and throws naming the first one absent. The root itself is also
 * exposed as menuLayout.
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

import com.zenritec.recite.R;

public final class LayoutOperateInspirationMenuIteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  private LayoutOperateInspirationMenuIteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuLayout, @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperateInspirationMenuIteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperateInspirationMenuIteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.layout_operate_inspiration_menu_ite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperateInspirationMenuIteBinding bind(@NonNull View rootView) {
    // menuLayout is the root cast, not a child lookup, so it cannot be missing, and getRoot
    // returns the same object; a root of another class throws ClassCastException before any lookup
    // runs.
    LinearLayout menuLayout = (LinearLayout) rootView;

    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // If tv_delte is absent, tv_edit is never searched and the error names tv_delte.
      id = R.id.tv_delte;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      return new LayoutOperateInspirationMenuIteBinding((LinearLayout) rootView, menuLayout,
          tvDelete, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
