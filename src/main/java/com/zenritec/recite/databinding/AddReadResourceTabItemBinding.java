/*
 * Exposes the views of the add_read_resource_tab_item layout, whose top element is a
 * ReadHelperTabItemView, as typed fields. inflate creates the view tree and delegates to bind.
 * bind finds one ImageView and two TextViews by ID and throws if any is absent. getRoot returns
 * the custom view type itself, so callers can use its own methods without casting.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.widget.ReadHelperTabItemView;

public final class AddReadResourceTabItemBinding implements ViewBinding {
  /**
   * Typed as ReadHelperTabItemView rather than a plain layout, which is what lets getRoot return
   * that type.
   */
  @NonNull
  private final ReadHelperTabItemView rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextView tvTabInfo;

  @NonNull
  public final TextView tvTabTitle;

  private AddReadResourceTabItemBinding(@NonNull ReadHelperTabItemView rootView,
      @NonNull ImageView imgTab, @NonNull TextView tvTabInfo, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.tvTabInfo = tvTabInfo;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ReadHelperTabItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddReadResourceTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddReadResourceTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is deferred to the branch below so that
    // bind always receives the tab item's root and not the container.
    View root = inflater.inflate(R.layout.add_read_resource_tab_item, parent, false);
    // parent must be non-null on this path, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReadResourceTabItemBinding bind(@NonNull View rootView) {
    int id;
    // If img_tab, tv_tab_info or tv_tab_title is not found, the break leaves id holding that ID
    // for the error message.
    missingId: {
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_info;
      TextView tvTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabInfo == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ReadHelperTabItemView.
      return new AddReadResourceTabItemBinding((ReadHelperTabItemView) rootView, imgTab, tvTabInfo,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
