/*
 * Binds the fragment_plan_new_comer layout, whose root must be a ConstraintLayout, to eleven final
 * view fields. inflate creates the view tree and optionally adds it to a parent, then calls bind.
 * bind looks up each child by id in a fixed order and throws NullPointerException naming the first
 * missing id. When every lookup succeeds, bind passes the views to the private constructor.
 * Several fields have narrower types than TextView or ImageView, so a matching id on a view of the
 * wrong type fails with ClassCastException during lookup.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class FragmentPlanNewComerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final ImageView imgPeople;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivComma;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvBegin;

  /**
   * tvOneTip is typed AppCompatTextView, while the other text fields are plain TextView. The
   * tv_one_tip view must therefore be an AppCompatTextView, or bind fails with ClassCastException
   * when it is assigned.
   */
  @NonNull
  public final AppCompatTextView tvOneTip;

  @NonNull
  public final TextView tvPeopleSay;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSecondTip;

  /**
   * Only bind calls this, after a null check on every argument; the parameter order must match
   * bind's return statement.
   */
  private FragmentPlanNewComerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgCover, @NonNull ImageView imgPeople, @NonNull ImageView ivBg,
      @NonNull ImageView ivComma, @NonNull StatusLayout statusLayout, @NonNull TitleBar title,
      @NonNull TextView tvBegin, @NonNull AppCompatTextView tvOneTip,
      @NonNull TextView tvPeopleSay, @NonNull TextView tvRole, @NonNull TextView tvSecondTip) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgPeople = imgPeople;
    this.ivBg = ivBg;
    this.ivComma = ivComma;
    this.statusLayout = statusLayout;
    this.title = title;
    this.tvBegin = tvBegin;
    this.tvOneTip = tvOneTip;
    this.tvPeopleSay = tvPeopleSay;
    this.tvRole = tvRole;
    this.tvSecondTip = tvSecondTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanNewComerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanNewComerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root's layout attributes resolve; attaching is then
    // done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plan_new_comer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanNewComerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the missing view's id
    // for the error message below.
    missingId: {
      id = R.id.img_cover;
      SimpleDraweeView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_people;
      ImageView imgPeople = rootView.findViewById(id);
      if (imgPeople == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_comma;
      ImageView ivComma = rootView.findViewById(id);
      if (ivComma == null) {
        break missingId;
      }

      // status_layout is also looked up by the book selection binding. Each bind searches only its
      // own rootView, so sharing the id name causes no clash.
      id = R.id.status_layout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      // findViewById casts to TitleBar on assignment, so a title view of another type throws
      // ClassCastException here rather than being reported as missing.
      id = R.id.title;
      TitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_begin;
      TextView tvBegin = rootView.findViewById(id);
      if (tvBegin == null) {
        break missingId;
      }

      id = R.id.tv_one_tip;
      AppCompatTextView tvOneTip = rootView.findViewById(id);
      if (tvOneTip == null) {
        break missingId;
      }

      id = R.id.tv_people_say;
      TextView tvPeopleSay = rootView.findViewById(id);
      if (tvPeopleSay == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_second_tip;
      TextView tvSecondTip = rootView.findViewById(id);
      if (tvSecondTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout,
      // even after all eleven lookups succeed.
      return new FragmentPlanNewComerBinding((ConstraintLayout) rootView, imgCover, imgPeople,
          ivBg, ivComma, statusLayout, title, tvBegin, tvOneTip, tvPeopleSay, tvRole, tvSecondTip);
    }
    // For example, if iv_comma is absent, the block stops after iv_bg, and getResourceName gives
    // iv_comma's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
