/*
 * Gives typed access to the seventeen child views of layout_learn_calandar2, whose root is a
 * ConstraintLayout. The children are seven weekday TextViews, TextViews for year, month, day,
 * today and a share title, the ImageViews ivPreMonth and ivNextMonth, a RecyclerView, and the two
 * ConstraintLayouts calendarDetail and operateContainer. Both inflate overloads funnel into bind,
 * which is the only caller of the private constructor, so no field is null once an instance
 * exists.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutLearnCalandar2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calendarDetail;

  @NonNull
  public final TextView friday;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreMonth;

  @NonNull
  public final TextView monday;

  @NonNull
  public final ConstraintLayout operateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView wednesday;

  /**
   * Only stores references and does no lookup or checking of its own; it relies on bind for both.
   */
  private LayoutLearnCalandar2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarDetail, @NonNull TextView friday,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreMonth, @NonNull TextView monday,
      @NonNull ConstraintLayout operateContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView saturday, @NonNull TextView sunday, @NonNull TextView thursday,
      @NonNull TextView tuesday, @NonNull TextView tvDay, @NonNull TextView tvMonth,
      @NonNull TextView tvShareTitle, @NonNull TextView tvToday, @NonNull TextView tvYear,
      @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.calendarDetail = calendarDetail;
    this.friday = friday;
    this.ivNextMonth = ivNextMonth;
    this.ivPreMonth = ivPreMonth;
    this.monday = monday;
    this.operateContainer = operateContainer;
    this.recyclerView = recyclerView;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvShareTitle = tvShareTitle;
    this.tvToday = tvToday;
    this.tvYear = tvYear;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up all seventeen ids in a fixed order and gives up at the first that is absent. For
   * example, if both tv_day and tv_year are missing, tv_day is checked first, so the exception
   * names only tv_day and the later ids are never looked up.
   */
  @NonNull
  public static LayoutLearnCalandar2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Leaving this labelled block by break skips the return. Control then falls to the error path
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.calendar_detail;
      ConstraintLayout calendarDetail = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetail == null) {
        break missingId;
      }

      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_pre_month;
      ImageView ivPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreMonth == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.operate_container;
      ConstraintLayout operateContainer = ViewBindings.findChildViewById(rootView, id);
      if (operateContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a View of any other type passed to bind fails
      // here with ClassCastException, even when every child was found.
      return new LayoutLearnCalandar2Binding((ConstraintLayout) rootView, calendarDetail, friday,
          ivNextMonth, ivPreMonth, monday, operateContainer, recyclerView, saturday, sunday,
          thursday, tuesday, tvDay, tvMonth, tvShareTitle, tvToday, tvYear, wednesday);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes no parent, so the returned root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutLearnCalandar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnCalandar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the layout's own root rather than parent.
    // A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_learn_calandar2, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
