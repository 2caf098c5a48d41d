/*
 * Gives typed access to the dialog_finish_jigsaw layout: a ConstraintLayout root and thirteen
 * children, among them a SimpleJigsawView, a GradientView, two AppCompatTextViews and a plain
 * View. The inflate overloads build the tree without attaching it, attach it by hand if asked,
 * then hand it to bind. bind looks up each child once, stopping at the first missing id and
 * throwing NullPointerException with its name. Otherwise it passes them all to the private
 * constructor, so every field is set exactly once.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.GradientView;
import com.zenritec.recite.ui.jigsaw.widget.SimpleJigsawView;

public final class DialogFinishJigsawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Held as the custom SimpleJigsawView type, so callers can use its own methods without casting.
   */
  @NonNull
  public final SimpleJigsawView imgJigsaw;

  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final AppCompatTextView tvPaintCount;

  @NonNull
  public final TextView tvPicNameCn;

  @NonNull
  public final AppCompatTextView tvPicNameEn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View; any view class under v_base is accepted.
   */
  @NonNull
  public final View vBase;

  @NonNull
  public final GradientView vShadow;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private DialogFinishJigsawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull SimpleJigsawView imgJigsaw,
      @NonNull LinearLayout layoutDays, @NonNull ConstraintLayout layoutInfo,
      @NonNull TextView tvContinue, @NonNull TextView tvDayCount, @NonNull TextView tvDes,
      @NonNull AppCompatTextView tvPaintCount, @NonNull TextView tvPicNameCn,
      @NonNull AppCompatTextView tvPicNameEn, @NonNull TextView tvTitle, @NonNull View vBase,
      @NonNull GradientView vShadow) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgJigsaw = imgJigsaw;
    this.layoutDays = layoutDays;
    this.layoutInfo = layoutInfo;
    this.tvContinue = tvContinue;
    this.tvDayCount = tvDayCount;
    this.tvDes = tvDes;
    this.tvPaintCount = tvPaintCount;
    this.tvPicNameCn = tvPicNameCn;
    this.tvPicNameEn = tvPicNameEn;
    this.tvTitle = tvTitle;
    this.vBase = vBase;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishJigsawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_finish_jigsaw, parent, false);
    // Requesting attachment with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishJigsawBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Breaking out leaves id holding the first missing view's id, which the code after the block
    // turns into a name.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_jigsaw;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under img_jigsaw throws ClassCastException here instead of the missing-view message.
      SimpleJigsawView imgJigsaw = ViewBindings.findChildViewById(rootView, id);
      if (imgJigsaw == null) {
        break missingId;
      }

      id = R.id.layout_days;
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_day_count;
      TextView tvDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCount == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_paint_count;
      // The view under tv_paint_count must be an AppCompatTextView; a plain TextView fails this
      // cast.
      AppCompatTextView tvPaintCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaintCount == null) {
        break missingId;
      }

      id = R.id.tv_pic_name_cn;
      TextView tvPicNameCn = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNameCn == null) {
        break missingId;
      }

      id = R.id.tv_pic_name_en;
      AppCompatTextView tvPicNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNameEn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_base;
      View vBase = ViewBindings.findChildViewById(rootView, id);
      if (vBase == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      // Same rule: v_shadow must be a GradientView.
      GradientView vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout, or this cast fails.
      return new DialogFinishJigsawBinding((ConstraintLayout) rootView, imgClose, imgJigsaw,
          layoutDays, layoutInfo, tvContinue, tvDayCount, tvDes, tvPaintCount, tvPicNameCn,
          tvPicNameEn, tvTitle, vBase, vShadow);
    }
    // getResourceName gives the package:type/entry form of the int id, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
