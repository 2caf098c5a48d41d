/*
 * Gives typed access to the nineteen child views of layout_learn_calandar, which is rooted in a
 * RelativeLayout. The children are year and month texts, imgPreMonth and imgNextMonth, seven
 * weekday labels, a RecyclerView and txtFutureHint. They also include calendarDetail, and
 * layoutLearnState together with its date, count and result texts and a statusContainer
 * RelativeLayout. Instances come only from bind, called directly or through either inflate
 * overload. Every reference is resolved once there and then held in a final field for the life of
 * the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutLearnCalandarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout calendarDetail;

  @NonNull
  public final TextView friday;

  @NonNull
  public final ImageView imgNextMonth;

  @NonNull
  public final ImageView imgPreMonth;

  @NonNull
  public final ConstraintLayout layoutLearnState;

  /**
   * 统计数
   */
  @NonNull
  public final TextView learnStateCount;

  @NonNull
  public final TextView learnStateDate;

  @NonNull
  public final TextView learnStateResult;

  @NonNull
  public final TextView monday;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView txtFutureHint;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final TextView wednesday;

  /**
   * Only stores references; finding and null-checking the views happens in bind, its sole caller.
   */
  private LayoutLearnCalandarBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout calendarDetail, @NonNull TextView friday,
      @NonNull ImageView imgNextMonth, @NonNull ImageView imgPreMonth,
      @NonNull ConstraintLayout layoutLearnState, @NonNull TextView learnStateCount,
      @NonNull TextView learnStateDate, @NonNull TextView learnStateResult,
      @NonNull TextView monday, @NonNull RecyclerView recyclerView, @NonNull TextView saturday,
      @NonNull RelativeLayout statusContainer, @NonNull TextView sunday,
      @NonNull TextView thursday, @NonNull TextView tuesday, @NonNull TextView txtFutureHint,
      @NonNull TextView txtMonth, @NonNull TextView txtYear, @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.calendarDetail = calendarDetail;
    this.friday = friday;
    this.imgNextMonth = imgNextMonth;
    this.imgPreMonth = imgPreMonth;
    this.layoutLearnState = layoutLearnState;
    this.learnStateCount = learnStateCount;
    this.learnStateDate = learnStateDate;
    this.learnStateResult = learnStateResult;
    this.monday = monday;
    this.recyclerView = recyclerView;
    this.saturday = saturday;
    this.statusContainer = statusContainer;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.txtFutureHint = txtFutureHint;
    this.txtMonth = txtMonth;
    this.txtYear = txtYear;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves nineteen ids in the order written, and the first id not found ends the search. For
   * example, with learn_state_count absent, calendar_detail through layout_learn_state succeed and
   * the sixth lookup fails. The message then names learn_state_count, and the remaining thirteen
   * ids are never looked up.
   */
  @NonNull
  public static LayoutLearnCalandarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break from this block bypasses the constructor call and lands on the error path, where id
    // still holds the lookup that failed.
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

      id = R.id.img_next_month;
      ImageView imgNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgNextMonth == null) {
        break missingId;
      }

      id = R.id.img_pre_month;
      ImageView imgPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgPreMonth == null) {
        break missingId;
      }

      id = R.id.layout_learn_state;
      ConstraintLayout layoutLearnState = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearnState == null) {
        break missingId;
      }

      id = R.id.learn_state_count;
      TextView learnStateCount = ViewBindings.findChildViewById(rootView, id);
      if (learnStateCount == null) {
        break missingId;
      }

      id = R.id.learn_state_date;
      TextView learnStateDate = ViewBindings.findChildViewById(rootView, id);
      if (learnStateDate == null) {
        break missingId;
      }

      id = R.id.learn_state_result;
      TextView learnStateResult = ViewBindings.findChildViewById(rootView, id);
      if (learnStateResult == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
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

      id = R.id.status_container;
      // findChildViewById is generic, so the declared type is checked only by the cast at this
      // assignment. A view of another class under status_container throws ClassCastException
      // instead of being reported as missing.
      RelativeLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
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

      id = R.id.txt_future_hint;
      TextView txtFutureHint = ViewBindings.findChildViewById(rootView, id);
      if (txtFutureHint == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means bind only works on a view of that class. Any
      // other root fails here, after all lookups have succeeded.
      return new LayoutLearnCalandarBinding((RelativeLayout) rootView, calendarDetail, friday,
          imgNextMonth, imgPreMonth, layoutLearnState, learnStateCount, learnStateDate,
          learnStateResult, monday, recyclerView, saturday, statusContainer, sunday, thursday,
          tuesday, txtFutureHint, txtMonth, txtYear, wednesday);
    }
    // Builds the message from the resource name of whichever id failed. For example, it ends in
    // :id/txt_year when that lookup was the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent is given, so no layout params come from a parent and the view is left unattached.
   */
  @NonNull
  public static LayoutLearnCalandarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnCalandarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflater returns the layout's root, the view bind
    // expects. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_learn_calandar, parent, false);
    // Requires a non-null parent when attachToParent is true; addView would otherwise throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
