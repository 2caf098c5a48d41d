/*
 * Binds the layout_share_calandar layout: a ConstraintLayout root containing a calendar_detail
 * ConstraintLayout, a RecyclerView, a today-date TextView and seven weekday TextViews. inflate
 * produces the view and passes it to bind, which resolves all ten children by id and returns them
 * as final fields, or throws NullPointerException for the first one missing. The lookup order is
 * alphabetical by id name, not the order of the week, and that order decides which id an error
 * reports.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutShareCalandarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calendarDetail;

  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView monday;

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
  public final TextView todayDate;

  @NonNull
  public final TextView wednesday;

  /**
   * Parameters arrive in the lookup order used by bind; this private constructor is called only
   * from there, so every field is non-null once built.
   */
  private LayoutShareCalandarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarDetail, @NonNull TextView friday, @NonNull TextView monday,
      @NonNull RecyclerView recyclerView, @NonNull TextView saturday, @NonNull TextView sunday,
      @NonNull TextView thursday, @NonNull TextView tuesday, @NonNull TextView todayDate,
      @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.calendarDetail = calendarDetail;
    this.friday = friday;
    this.monday = monday;
    this.recyclerView = recyclerView;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.todayDate = todayDate;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareCalandarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root keeps no container-derived layout params and
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareCalandarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the ConstraintLayout root for bind; a true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_calandar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareCalandarBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Ten lookups run in sequence; if, say, monday and wednesday are both absent, the break
    // happens at monday and wednesday is never searched.
    missingId: {
      id = R.id.calendar_detail;
      ConstraintLayout calendarDetail = (ConstraintLayout) rootView.findViewById(id);
      if (calendarDetail == null) {
        break missingId;
      }

      id = R.id.friday;
      TextView friday = (TextView) rootView.findViewById(id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = (TextView) rootView.findViewById(id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = (TextView) rootView.findViewById(id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = (TextView) rootView.findViewById(id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = (TextView) rootView.findViewById(id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = (TextView) rootView.findViewById(id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.tv_today_date;
      TextView todayDate = (TextView) rootView.findViewById(id);
      if (todayDate == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = (TextView) rootView.findViewById(id);
      if (wednesday == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout, otherwise it throws
      // ClassCastException.
      return new LayoutShareCalandarBinding((ConstraintLayout) rootView, calendarDetail, friday,
          monday, recyclerView, saturday, sunday, thursday, tuesday, todayDate, wednesday);
    }
    // getResourceName gives the package:type/name form of the failing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
