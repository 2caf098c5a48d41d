/*
 * Gathers typed references to the ConstraintLayout root of the item_adapter_painting_gallery
 * layout, a nested binding for an included divider, and eighteen further children. These include
 * images, layouts, a shadow container, a progress bar and several texts. bind walks the ids in a
 * fixed order, and the divider's view is wrapped in its own binding as soon as it is found. Every
 * later lookup must also succeed before the private constructor runs. The first absent id ends the
 * walk and becomes a NullPointerException naming it. Both inflate overloads end by passing the
 * inflated root to bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.wm.shadow.CustomShadowLayout;

public final class ItemAdapterPaintingGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a View but the binding built from the included divider, so callers reach the divider's
   * children through it.
   */
  @NonNull
  public final LayoutDividerBinding divider;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgTagCollecting;

  @NonNull
  public final ImageView imgUserHead;

  /**
   * A ConstraintLayout child with id item, separate from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final LinearLayout layoutCollectionProgress;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Typed as CustomShadowLayout from the com.wm.shadow package; a view of another class under this
   * id fails at the cast in bind.
   */
  @NonNull
  public final CustomShadowLayout layoutShadow;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as plain View, so any view class with id red_dot is accepted.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPicName;

  @NonNull
  public final TextView tvProgressIndex;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final LinearLayout userInfo;

  /**
   * Also a plain View; its lookup can fail only on absence, not on class.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * All twenty references are set once here; callers can only get an instance through bind, so
   * none of them is ever null.
   */
  private ItemAdapterPaintingGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDividerBinding divider, @NonNull ImageView img, @NonNull ImageView imgCover,
      @NonNull ImageView imgTagCollecting, @NonNull ImageView imgUserHead,
      @NonNull ConstraintLayout item, @NonNull LinearLayout layoutCollectionProgress,
      @NonNull ConstraintLayout layoutInfo, @NonNull CustomShadowLayout layoutShadow,
      @NonNull ProgressBar progress, @NonNull View redDot, @NonNull TextView tvAuthor,
      @NonNull TextView tvCount, @NonNull TextView tvPicName, @NonNull TextView tvProgressIndex,
      @NonNull TextView tvTotal, @NonNull TextView tvUnlock, @NonNull LinearLayout userInfo,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.divider = divider;
    this.img = img;
    this.imgCover = imgCover;
    this.imgTagCollecting = imgTagCollecting;
    this.imgUserHead = imgUserHead;
    this.item = item;
    this.layoutCollectionProgress = layoutCollectionProgress;
    this.layoutInfo = layoutInfo;
    this.layoutShadow = layoutShadow;
    this.progress = progress;
    this.redDot = redDot;
    this.tvAuthor = tvAuthor;
    this.tvCount = tvCount;
    this.tvPicName = tvPicName;
    this.tvProgressIndex = tvProgressIndex;
    this.tvTotal = tvTotal;
    this.tvUnlock = tvUnlock;
    this.userInfo = userInfo;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterPaintingGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root, not the parent, is what bind receives, because attach is false during
   * inflation.
   */
  @NonNull
  public static ItemAdapterPaintingGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adapter_painting_gallery, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterPaintingGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is looked up as a plain View because its typed access comes from the nested
      // binding built below.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so an exception it throws propagates as is
      // and the remaining ids are never checked.
      LayoutDividerBinding binding_divider = LayoutDividerBinding.bind(divider);

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_tag_collecting;
      ImageView imgTagCollecting = ViewBindings.findChildViewById(rootView, id);
      if (imgTagCollecting == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      ImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.item;
      // Searches below rootView for id item, so it returns the inner ConstraintLayout, not the
      // root.
      ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layout_collection_progress;
      LinearLayout layoutCollectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectionProgress == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_shadow;
      // Assignment to CustomShadowLayout throws ClassCastException if this id belongs to a view of
      // another class.
      CustomShadowLayout layoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_pic_name;
      TextView tvPicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPicName == null) {
        break missingId;
      }

      id = R.id.tv_progress_index;
      TextView tvProgressIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressIndex == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; binding_divider is passed in place of the raw divider
      // view.
      return new ItemAdapterPaintingGalleryBinding((ConstraintLayout) rootView, binding_divider,
          img, imgCover, imgTagCollecting, imgUserHead, item, layoutCollectionProgress, layoutInfo,
          layoutShadow, progress, redDot, tvAuthor, tvCount, tvPicName, tvProgressIndex, tvTotal,
          tvUnlock, userInfo, viewEmpty);
    }
    // Names the first missing id in lookup order; if tv_total and view_empty are both absent, the
    // message ends in id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
