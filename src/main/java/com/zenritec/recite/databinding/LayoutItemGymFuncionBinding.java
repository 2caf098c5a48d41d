/*
 * Binds the views of a gym function item whose root is a ConstraintLayout. The item holds a
 * RelativeLayout background, a CustomShadowLayout, an image, a tag image and title, description
 * and progress texts. inflate builds the tree from R.layout.layout_item_gym_funcion and passes it
 * to bind. bind looks up seven children by id, takes the root itself as itemRoot, and throws on
 * the first child it cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.wm.shadow.CustomShadowLayout;

public final class LayoutItemGymFuncionBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same instance as itemRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bgRoot;

  @NonNull
  public final ImageView img;

  /**
   * Not found by id: bind casts the root into this field, so it shares its object with rootView.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final CustomShadowLayout layoutItem;

  @NonNull
  public final ImageView tagNew;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing the cast root for both rootView and itemRoot.
   */
  private LayoutItemGymFuncionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bgRoot, @NonNull ImageView img, @NonNull ConstraintLayout itemRoot,
      @NonNull CustomShadowLayout layoutItem, @NonNull ImageView tagNew, @NonNull TextView tvDes,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgRoot = bgRoot;
    this.img = img;
    this.itemRoot = itemRoot;
    this.layoutItem = layoutItem;
    this.tagNew = tagNew;
    this.tvDes = tvDes;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGymFuncionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGymFuncionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true, parent must be non-null, or the addView call
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_gym_funcion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGymFuncionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the one that was not found.
    int id;
    // Example: if bg_root and img are found but tag_new is not, id ends as R.id.tag_new and the
    // message names that resource.
    missingId: {
      id = R.id.bg_root;
      RelativeLayout bgRoot = ViewBindings.findChildViewById(rootView, id);
      if (bgRoot == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast comes before the layout_item lookup, so a root that is not a ConstraintLayout
      // throws a ClassCastException here instead of the missing-view exception.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.layout_item;
      CustomShadowLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tag_new;
      ImageView tagNew = ViewBindings.findChildViewById(rootView, id);
      if (tagNew == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // itemRoot fills both the root and itemRoot slots, so getRoot and itemRoot return the same
      // view.
      return new LayoutItemGymFuncionBinding(itemRoot, bgRoot, img,
          itemRoot, layoutItem, tagNew, tvDes, tvProgress, tvTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
