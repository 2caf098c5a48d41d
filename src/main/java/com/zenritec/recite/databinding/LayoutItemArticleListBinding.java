/*
 * Binds layout_item_article_list, a ConstraintLayout root with sixteen named children: a
 * SimpleDraweeView, an ImageView, nine TextViews, a LinearLayout, three nested ConstraintLayouts
 * and one plain View. bind resolves them one by one in a fixed order. It stops at the first absent
 * child and throws a NullPointerException with that view's resource name. Only when all sixteen
 * are found does it call the eighteen-argument constructor, passing the cast root twice so that
 * root and rootView are the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutItemArticleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under R.id.img and cast to SimpleDraweeView. A view of another class under that id fails
   * in bind with ClassCastException, not NullPointerException.
   */
  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final ImageView imgSource;

  /**
   * Bound as a TextView: the view under R.id.img_tag_new must be a TextView, or the cast in bind
   * fails.
   */
  @NonNull
  public final TextView imgTagNew;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutSource;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Same ConstraintLayout instance as root; both come from one cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sourceTip;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelRange;

  @NonNull
  public final TextView tvNoteNumber;

  @NonNull
  public final TextView tvReadTime;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View with no cast, so any view class under R.id.v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  /**
   * Parameters follow the field order, which is alphabetical after root. bind passes its arguments
   * by position, so a new view has to be inserted at the same slot in both places.
   */
  private LayoutItemArticleListBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView img, @NonNull ImageView imgSource, @NonNull TextView imgTagNew,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutContainer,
      @NonNull ConstraintLayout layoutSource, @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout rootView, @NonNull TextView sourceTip, @NonNull TextView tvDes,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelRange, @NonNull TextView tvNoteNumber,
      @NonNull TextView tvReadTime, @NonNull TextView tvSource, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.root = root;
    this.img = img;
    this.imgSource = imgSource;
    this.imgTagNew = imgTagNew;
    this.layoutBottom = layoutBottom;
    this.layoutContainer = layoutContainer;
    this.layoutSource = layoutSource;
    this.layoutTop = layoutTop;
    this.rootView = rootView;
    this.sourceTip = sourceTip;
    this.tvDes = tvDes;
    this.tvLevel = tvLevel;
    this.tvLevelRange = tvLevelRange;
    this.tvNoteNumber = tvNoteNumber;
    this.tvReadTime = tvReadTime;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment happens through addView
    // below, so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.layout_item_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemArticleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first failure wins. If both tv_des and tv_title are
    // missing, the exception names tv_des, and tv_title is never searched.
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_source;
      ImageView imgSource = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_source);
      if (imgSource == null) {
        break missingId;
      }

      id = R.id.img_tag_new;
      TextView imgTagNew = (TextView) ViewBindings.findChildViewById(rootView, R.id.img_tag_new);
      if (imgTagNew == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.layout_container);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_source;
      ConstraintLayout layoutSource = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.layout_source);
      if (layoutSource == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }

      // The root cast comes after the seven image and layout lookups and before source_tip. A
      // ClassCastException here means img through layout_top were all found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.source_tip;
      TextView sourceTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.source_tip);
      if (sourceTip == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_range;
      TextView tvLevelRange = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_level_range);
      if (tvLevelRange == null) {
        break missingId;
      }

      id = R.id.tv_note_number;
      TextView tvNoteNumber = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_note_number);
      if (tvNoteNumber == null) {
        break missingId;
      }

      id = R.id.tv_read_time;
      TextView tvReadTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_read_time);
      if (tvReadTime == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_source);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      // Nine TextView arguments sit side by side, so swapping two of them still compiles. The
      // order must match the constructor's parameter list exactly.
      return new LayoutItemArticleListBinding(rootLayout, img, imgSource,
          imgTagNew, layoutBottom, layoutContainer, layoutSource, layoutTop, rootLayout, sourceTip,
          tvDes, tvLevel, tvLevelRange, tvNoteNumber, tvReadTime, tvSource, tvTitle, vDivider);
    }
    // Reached only by break. getResourceName turns the last id tried into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
