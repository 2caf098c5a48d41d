/*
 * Binds layout_smart_root_item: a LinearLayout root with a header area and a content area, six
 * named views in all. The inflate overloads create the tree and pass its root to bind. bind checks
 * the ids in declaration order and, on the first absent one, throws a NullPointerException naming
 * that id. A binding therefore exists only when every field refers to a real view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutSmartRootItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three of the six fields are LinearLayouts; their types must match the layout or the typed
   * lookup fails on assignment.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout headerTitleLayout;

  @NonNull
  public final ImageView imgOpenStatus;

  @NonNull
  public final TextView tipRemember;

  private LayoutSmartRootItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout headerLayout,
      @NonNull TextView headerTitle, @NonNull LinearLayout headerTitleLayout,
      @NonNull ImageView imgOpenStatus, @NonNull TextView tipRemember) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.headerTitleLayout = headerTitleLayout;
    this.imgOpenStatus = imgOpenStatus;
    this.tipRemember = tipRemember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRootItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root's layout_* attributes are
    // not applied in this case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartRootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the item's own root, then attaches it only
    // on request; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_smart_root_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartRootItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches descendants of rootView; a null result breaks out of the labeled
      // block with id left pointing at that view.
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_title_layout;
      LinearLayout headerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleLayout == null) {
        break missingId;
      }

      id = R.id.img_open_status;
      ImageView imgOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenStatus == null) {
        break missingId;
      }

      // Last lookup: if only tip_remember is absent, the five earlier views are found and
      // discarded, and the error names tip_remember.
      id = R.id.tip_remember;
      TextView tipRemember = ViewBindings.findChildViewById(rootView, id);
      if (tipRemember == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException here.
      return new LayoutSmartRootItemBinding((LinearLayout) rootView, contentContainer, headerLayout,
          headerTitle, headerTitleLayout, imgOpenStatus, tipRemember);
    }
    // Reached only through a break, since a successful pass returns first; the message carries the
    // missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
