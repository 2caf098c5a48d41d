/*
 * Binds the learn-result share layout: a ConstraintLayout root and fourteen required children,
 * among them text views, two image views, an avatar view, a user name view, a loading animation
 * and the nested ConstraintLayout vCapture. Callers either inflate the layout through one of the
 * two inflate methods or hand an existing view to bind. Both paths end in bind, which looks up
 * each child in turn and either returns a fully populated instance or throws. Fields are final and
 * set once in the private constructor, so a binding never holds a missing view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.zenritec.recite.widget.avatar.RoundImageView;

/**
 * View Binding for R.layout.layout_share_learn_result.
 */
public final class LayoutShareLearnResultBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to ConstraintLayout. It is separate from vCapture, which is
   * a child found by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserHeaderView avatar;

  @NonNull
  public final LinearLayout dayNumLayout;

  @NonNull
  public final SupportLottieAnimationView iconLoading;

  @NonNull
  public final SimpleDraweeView ivContent;

  @NonNull
  public final RoundImageView ivQrCode;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvDayNumDesc;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final TextView tvWordNumDesc;

  @NonNull
  public final UserNameView userName;

  /**
   * A ConstraintLayout found below the root under R.id.v_capture. It is distinct from rootView
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout vCapture;

  @NonNull
  public final LinearLayout wordNumLayout;

  private LayoutShareLearnResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserHeaderView avatar, @NonNull LinearLayout dayNumLayout,
      @NonNull SupportLottieAnimationView iconLoading, @NonNull SimpleDraweeView ivContent,
      @NonNull RoundImageView ivQrCode, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvChange, @NonNull TextView tvDayNum, @NonNull TextView tvDayNumDesc,
      @NonNull TextView tvWordNum, @NonNull TextView tvWordNumDesc, @NonNull UserNameView userName,
      @NonNull ConstraintLayout vCapture, @NonNull LinearLayout wordNumLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dayNumLayout = dayNumLayout;
    this.iconLoading = iconLoading;
    this.ivContent = ivContent;
    this.ivQrCode = ivQrCode;
    this.titleLayout = titleLayout;
    this.tvChange = tvChange;
    this.tvDayNum = tvDayNum;
    this.tvDayNumDesc = tvDayNumDesc;
    this.tvWordNum = tvWordNum;
    this.tvWordNumDesc = tvWordNumDesc;
    this.userName = userName;
    this.vCapture = vCapture;
    this.wordNumLayout = wordNumLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers can use it without
    // casting.
    return rootView;
  }

  @NonNull
  public static LayoutShareLearnResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root carries no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareLearnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, while parent still supplies layout params. That keeps
    // attaching under this method's control.
    View root = inflater.inflate(R.layout.layout_share_learn_result, parent, false);
    // Attaching happens only when asked, and this path requires a non-null parent. In either case
    // bind runs on the same root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareLearnResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The fourteen lookups run in the order below and stop at the first miss. For example, if
    // avatar through tv_change are present but tv_day_num is absent, the break leaves id as
    // R.id.tv_day_num and the six later lookups never run.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The result is cast to the local variable's type, so a view of another type under this id
      // fails with ClassCastException.
      UserHeaderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.day_num_layout;
      LinearLayout dayNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayNumLayout == null) {
        break missingId;
      }

      id = R.id.icon_loading;
      SupportLottieAnimationView iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.iv_content;
      SimpleDraweeView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      RoundImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_day_num_desc;
      TextView tvDayNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumDesc == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.tv_word_num_desc;
      TextView tvWordNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumDesc == null) {
        break missingId;
      }

      id = R.id.user_name;
      UserNameView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.v_capture;
      ConstraintLayout vCapture = ViewBindings.findChildViewById(rootView, id);
      if (vCapture == null) {
        break missingId;
      }

      id = R.id.word_num_layout;
      LinearLayout wordNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordNumLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutShareLearnResultBinding((ConstraintLayout) rootView, avatar, dayNumLayout,
          iconLoading, ivContent, ivQrCode, titleLayout, tvChange, tvDayNum, tvDayNumDesc,
          tvWordNum, tvWordNumDesc, userName, vCapture, wordNumLayout);
    }
    // Converts the id left by the failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract for every caller,
    // including both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
