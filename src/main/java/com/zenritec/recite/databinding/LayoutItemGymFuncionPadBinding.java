/*
 * Binds the pad-style item layout to typed fields. inflate builds the view tree from
 * layout_item_gym_funcion_pad and hands its root to bind. bind looks up seven descendant views by
 * ID and stores them in final fields next to the root. Callers either inflate a new tree or call
 * bind on a tree that already exists, and both paths return a fully populated instance or throw.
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

public final class LayoutItemGymFuncionPadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as itemRoot, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bgRoot;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout itemRoot;

  /**
   * The type comes from the shadow library, and bind throws ClassCastException on assignment if
   * the view with ID layout_item is another type.
   */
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

  private LayoutItemGymFuncionPadBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent, so the XML root's layout_ attributes are not turned into LayoutParams
   * and the caller must place the view itself.
   */
  @NonNull
  public static LayoutItemGymFuncionPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGymFuncionPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching LayoutParams. attachToRoot stays false so the
    // inflater returns the layout root rather than the parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.layout_item_gym_funcion_pad, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGymFuncionPadBinding bind(@NonNull View rootView) {
    // Holds the ID being searched at each step, so the error after the block names the first view
    // that was missing.
    int id;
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

      // Not looked up, because findChildViewById searches only descendants, so the root itself is
      // taken by cast; a root that is not a ConstraintLayout throws ClassCastException.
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

      return new LayoutItemGymFuncionPadBinding((ConstraintLayout) rootView, bgRoot, img, itemRoot,
          layoutItem, tagNew, tvDes, tvProgress, tvTitle);
    }
    // Reached only through a break. For example, if tv_des is absent, id still equals R.id.tv_des
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
