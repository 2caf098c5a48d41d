/*
 * Binds the jigsaw share layout, exposing seventeen of its descendant views as non-null final
 * fields and the root through getRoot(). Callers inflate the layout through either inflate
 * overload, or hand an existing tree to bind. Both paths end in bind, which searches for the
 * children in a fixed order. bind returns a binding only if every child is present; otherwise it
 * throws a NullPointerException that names the first absent ID. The object keeps no state beyond
 * these references, so it stays valid exactly as long as the view tree it wraps.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.GradientView;
import com.zenritec.recite.ui.jigsaw.widget.SimpleJigsawView;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.avatar.RoundImageView;

public final class LayoutShareJigsawBinding implements ViewBinding {
  /**
   * Unlike the children, the root is private and reachable only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeaderView avatar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SimpleJigsawView imgJigsaw;

  @NonNull
  public final ConstraintLayout imgJigsawLayout;

  @NonNull
  public final RoundImageView ivQrCode;

  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDayCount;

  /**
   * Declared as AppCompatTextView, so a view with this ID must be that class or a subclass.
   * findChildViewById is generic, and any other type fails with ClassCastException at the
   * assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final AppCompatTextView tvPaintCount;

  @NonNull
  public final TextView tvPicNameCn;

  @NonNull
  public final AppCompatTextView tvPicNameEn;

  @NonNull
  public final UserNameView tvUsername;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup. Callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View vBase;

  @NonNull
  public final ConstraintLayout vScreen;

  @NonNull
  public final GradientView vShadow;

  /**
   * Private so that bind is the single constructor path. Arguments are stored as given, in the
   * same order bind supplies them.
   */
  private LayoutShareJigsawBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeaderView avatar, @NonNull ImageView imageView,
      @NonNull SimpleJigsawView imgJigsaw, @NonNull ConstraintLayout imgJigsawLayout,
      @NonNull RoundImageView ivQrCode, @NonNull LinearLayout layoutDays,
      @NonNull ConstraintLayout layoutInfo, @NonNull RelativeLayout rl1, @NonNull TextView tv1,
      @NonNull TextView tvDayCount, @NonNull AppCompatTextView tvPaintCount,
      @NonNull TextView tvPicNameCn, @NonNull AppCompatTextView tvPicNameEn,
      @NonNull UserNameView tvUsername, @NonNull View vBase, @NonNull ConstraintLayout vScreen,
      @NonNull GradientView vShadow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imageView = imageView;
    this.imgJigsaw = imgJigsaw;
    this.imgJigsawLayout = imgJigsawLayout;
    this.ivQrCode = ivQrCode;
    this.layoutDays = layoutDays;
    this.layoutInfo = layoutInfo;
    this.rl1 = rl1;
    this.tv1 = tv1;
    this.tvDayCount = tvDayCount;
    this.tvPaintCount = tvPaintCount;
    this.tvPicNameCn = tvPicNameCn;
    this.tvPicNameEn = tvPicNameEn;
    this.tvUsername = tvUsername;
    this.vBase = vBase;
    this.vScreen = vScreen;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareJigsawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the layout params.
    // Attaching, if requested, happens on the next line, and a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_share_jigsaw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareJigsawBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each search, so breaking out of this block always leaves it holding
    // the ID that returned null. The lookups run in the order listed, so with several absent views
    // only the earliest, e.g. avatar before tv1, is ever reported.
    missingId: {
      id = R.id.avatar;
      UserHeaderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_jigsaw;
      SimpleJigsawView imgJigsaw = ViewBindings.findChildViewById(rootView, id);
      if (imgJigsaw == null) {
        break missingId;
      }

      id = R.id.img_jigsaw_layout;
      ConstraintLayout imgJigsawLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgJigsawLayout == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      RoundImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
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

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_day_count;
      TextView tvDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCount == null) {
        break missingId;
      }

      id = R.id.tv_paint_count;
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

      id = R.id.tv_username;
      UserNameView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.v_base;
      View vBase = ViewBindings.findChildViewById(rootView, id);
      if (vBase == null) {
        break missingId;
      }

      id = R.id.v_screen;
      ConstraintLayout vScreen = ViewBindings.findChildViewById(rootView, id);
      if (vScreen == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      GradientView vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // Here the root is cast only at construction, after all seventeen lookups. A root of another
      // type that nonetheless contains every child fails with ClassCastException at this point
      // rather than with the missing-view message.
      return new LayoutShareJigsawBinding((ConstraintLayout) rootView, avatar, imageView, imgJigsaw,
          imgJigsawLayout, ivQrCode, layoutDays, layoutInfo, rl1, tv1, tvDayCount, tvPaintCount,
          tvPicNameCn, tvPicNameEn, tvUsername, vBase, vScreen, vShadow);
    }
    // The resource name has the form package:type/entry, so a missing v_shadow yields a message
    // ending in ":id/v_shadow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
