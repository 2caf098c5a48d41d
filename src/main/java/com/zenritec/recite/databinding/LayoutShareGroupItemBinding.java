/*
 * Binds the share-group list item layout, with an icon, a name and an inner item container, to
 * typed fields. inflate builds the view and hands the root to bind. bind resolves the three
 * children by ID and throws a NullPointerException naming the first one it cannot find. The root
 * and itemLayout are separate fields, and getRoot returns the top view passed to bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutShareGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView groupIcon;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ConstraintLayout itemLayout;

  private LayoutShareGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView groupIcon, @NonNull TextView groupName,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.groupIcon = groupIcon;
    this.groupName = groupName;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done here, so passing true
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.layout_share_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when the block is left early id names exactly
    // the child that was missing, for example group_name if the icon was found but the name was
    // not.
    missingId: {
      id = R.id.group_icon;
      SimpleDraweeView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // itemLayout is a ConstraintLayout found by ID among the root's children, distinct from the
      // root cast below.
      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new LayoutShareGroupItemBinding((ConstraintLayout) rootView, groupIcon, groupName,
          itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
