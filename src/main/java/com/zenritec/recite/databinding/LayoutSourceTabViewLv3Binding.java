/*
 * Binds a level-three tab view by inflating its layout straight into a caller-supplied ViewGroup
 * and using that group as the root. It works like the other source tab binding, with the same two
 * ids; only the layout resource it reads differs.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutSourceTabViewLv3Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTabText;

  @NonNull
  public final View viewTabIndicator;

  private LayoutSourceTabViewLv3Binding(@NonNull View rootView, @NonNull TextView tvTabText,
      @NonNull View viewTabIndicator) {
    this.rootView = rootView;
    this.tvTabText = tvTabText;
    this.viewTabIndicator = viewTabIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSourceTabViewLv3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected first, because the parent is both the inflation target and the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Adds the inflated views to parent; the binding is then built from parent itself rather than
    // from the inflate call's return value.
    inflater.inflate(R.layout.layout_source_tab_view_lv3, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSourceTabViewLv3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_tab_text;
      TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      id = R.id.view_tab_indicator;
      View viewTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewTabIndicator == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type works as the root, unlike the bindings that
      // cast to a layout class.
      return new LayoutSourceTabViewLv3Binding(rootView, tvTabText, viewTabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
