/*
 * Binds the home list item layout, whose root is a LinearLayout. inflate builds the tree from
 * layout_item_home, and bind looks up thirteen descendant views of text, image, container and
 * plain View types and stores each in a public final field. Unlike the ConstraintLayout item
 * bindings, no field aliases the root, and the field named root is a separate descendant
 * RelativeLayout. Lookups follow a fixed order, and any missing ID stops binding with an exception
 * that names it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemHomeBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the tree, returned by getRoot; distinct from the root field
   * below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Typed as plain View, so bind accepts any widget with this ID; only the type-specific fields
   * can fail the cast.
   */
  @NonNull
  public final View newMessage;

  /**
   * A descendant found by R.id.root, not the layout root; findChildViewById skips the view it is
   * given, so this is never rootView itself.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUid;

  /**
   * vBottomSpace, vSpace and vTopSpace are all plain Views, so bind only checks that each ID
   * exists.
   */
  @NonNull
  public final View vBottomSpace;

  /**
   * Declared as FrameLayout, so the view with ID v_footer must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout vFooter;

  @NonNull
  public final View vSpace;

  @NonNull
  public final View vTopSpace;

  private LayoutItemHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView icon, @NonNull ImageView iconNext,
      @NonNull RelativeLayout layoutContent, @NonNull View newMessage,
      @NonNull RelativeLayout root, @NonNull TextView tvCopy, @NonNull TextView tvDesc,
      @NonNull TextView tvUid, @NonNull View vBottomSpace, @NonNull FrameLayout vFooter,
      @NonNull View vSpace, @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.iconNext = iconNext;
    this.layoutContent = layoutContent;
    this.newMessage = newMessage;
    this.root = root;
    this.tvCopy = tvCopy;
    this.tvDesc = tvDesc;
    this.tvUid = tvUid;
    this.vBottomSpace = vBottomSpace;
    this.vFooter = vFooter;
    this.vSpace = vSpace;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.layout_item_home, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after the block reports the ID that failed.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.new_message;
      View newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      // Looked up like any other child despite its name, because the search starts below rootView.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.v_bottom_space;
      View vBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpace == null) {
        break missingId;
      }

      id = R.id.v_footer;
      FrameLayout vFooter = ViewBindings.findChildViewById(rootView, id);
      if (vFooter == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // Cast to LinearLayout, not ConstraintLayout as in the other item bindings; a different top
      // element throws ClassCastException here even after all thirteen lookups succeed.
      return new LayoutItemHomeBinding((LinearLayout) rootView, content, icon, iconNext,
          layoutContent, newMessage, root, tvCopy, tvDesc, tvUid, vBottomSpace, vFooter, vSpace,
          vTopSpace);
    }
    // If the layout had every view except v_top_space, all twelve earlier lookups pass and the
    // message names v_top_space, the last ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
