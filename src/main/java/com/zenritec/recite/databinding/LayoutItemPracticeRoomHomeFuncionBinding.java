/*
 * Binds a ClickEffectLayout item from layout_item_practice_room_home_funcion to ten required
 * descendant views, plus the root itself, all exposed as public final fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each id in a fixed order
 * and either returns a fully populated binding or throws, naming the first id it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.selbetro.lib_ui.ClickEffectLayout;

public final class LayoutItemPracticeRoomHomeFuncionBinding implements ViewBinding {
  /**
   * rootView and itemRoot always refer to the same object, because bind sets both from the one
   * root view.
   */
  @NonNull
  private final ClickEffectLayout rootView;

  @NonNull
  public final RelativeLayout bgRoot;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ClickEffectLayout itemRoot;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must follow the field order. bind passes the root twice, once as rootView and once
   * as itemRoot.
   */
  private LayoutItemPracticeRoomHomeFuncionBinding(@NonNull ClickEffectLayout rootView,
      @NonNull RelativeLayout bgRoot, @NonNull ImageView img, @NonNull ClickEffectLayout itemRoot,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull LinearLayout llDes, @NonNull LinearLayout llStar, @NonNull TextView tvDes,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgRoot = bgRoot;
    this.img = img;
    this.itemRoot = itemRoot;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.llDes = llDes;
    this.llStar = llStar;
    this.tvDes = tvDes;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ClickEffectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPracticeRoomHomeFuncionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the XML root are not turned into layout params
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPracticeRoomHomeFuncionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent's type produce the root's layout params.
    // Attaching is left to the explicit addView below, so the returned binding always wraps the
    // inflated root and not parent.
    View root = inflater.inflate(R.layout.layout_item_practice_room_home_funcion, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPracticeRoomHomeFuncionBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it is the id reported in the
    // exception.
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

      // itemRoot is the root view itself, so it is cast rather than searched for. The cast throws
      // ClassCastException if rootView is not a ClickEffectLayout.
      ClickEffectLayout itemRoot = (ClickEffectLayout) rootView;

      // The three star images are looked up one by one. If ivStar2 is missing, ivStar1 has already
      // been found but is dropped, and the message names iv_star2.
      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ll_des;
      LinearLayout llDes = ViewBindings.findChildViewById(rootView, id);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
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

      // Reached only when all ten lookups returned non-null views.
      return new LayoutItemPracticeRoomHomeFuncionBinding((ClickEffectLayout) rootView, bgRoot, img,
          itemRoot, ivStar1, ivStar2, ivStar3, llDes, llStar, tvDes, tvProgress, tvTitle);
    }
    // Runs only after a break. For example, if tv_progress is absent, the text is "Missing
    // required view with ID: " followed by the resource name of R.id.tv_progress, of the form
    // package:id/tv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
