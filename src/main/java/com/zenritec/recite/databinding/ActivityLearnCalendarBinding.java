/*
 * Wraps the activity_learn_calendar layout, giving typed final references to its required child
 * views under a ConstraintLayout root. inflate builds the hierarchy from
 * R.layout.activity_learn_calendar and passes it to bind. bind can also be called on a view
 * inflated elsewhere. bind walks the ids in a fixed order that matches the field order, and the
 * first id not found aborts the whole binding with a NullPointerException naming that id, so no
 * partly filled instance is ever returned. Two fields, line and vGuideLine, are typed only as View
 * and expose only the base View API.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.widget.LearnCalendarView;
import com.zenritec.recite.ui.tabmain.view.CornerGradientImageView;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityLearnCalendarBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. Unlike the other fields it is not looked up by
   * id; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BtnTextView btnAttend;

  @NonNull
  public final TextView dikouXingzuan;

  @NonNull
  public final CornerGradientImageView ivCalendarBg;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutLearnState;

  @NonNull
  public final ConstraintLayout layoutPay;

  @NonNull
  public final LearnCalendarView learnCalendarView;

  /**
   * Typed as plain View, so bind only requires that some view with the line id exists, whatever
   * its class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llToPaintingDetail;

  @NonNull
  public final TextView orinalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView recheckTextview;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textCountIndex;

  @NonNull
  public final TextView textDays;

  @NonNull
  public final TextView textDaysIndex;

  @NonNull
  public final TextView textPay;

  @NonNull
  public final TextView textWordCount;

  @NonNull
  public final TextView textWordCountIndex;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAttendanceCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRecheck;

  @NonNull
  public final TextView tvSupplementRemained;

  /**
   * Plain View like line: any view class carrying the v_guide_line id satisfies bind.
   */
  @NonNull
  public final View vGuideLine;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes the root and each
   * looked-up view in field order after confirming none is null.
   */
  private ActivityLearnCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BtnTextView btnAttend, @NonNull TextView dikouXingzuan,
      @NonNull CornerGradientImageView ivCalendarBg, @NonNull LinearLayout layoutBtn,
      @NonNull LinearLayout layoutCalendar, @NonNull LinearLayout layoutLearnState,
      @NonNull ConstraintLayout layoutPay, @NonNull LearnCalendarView learnCalendarView,
      @NonNull View line, @NonNull ConstraintLayout llToPaintingDetail,
      @NonNull TextView orinalPrice, @NonNull TextView price, @NonNull TextView priceUnit,
      @NonNull TextView recheckTextview, @NonNull ScrollView scrollView,
      @NonNull StatusLayout statusLayout, @NonNull TextView textCount,
      @NonNull TextView textCountIndex, @NonNull TextView textDays, @NonNull TextView textDaysIndex,
      @NonNull TextView textPay, @NonNull TextView textWordCount,
      @NonNull TextView textWordCountIndex, @NonNull TitleBar titleBar,
      @NonNull TextView tvAttendanceCount, @NonNull TextView tvHint, @NonNull TextView tvRecheck,
      @NonNull TextView tvSupplementRemained, @NonNull View vGuideLine) {
    this.rootView = rootView;
    this.btnAttend = btnAttend;
    this.dikouXingzuan = dikouXingzuan;
    this.ivCalendarBg = ivCalendarBg;
    this.layoutBtn = layoutBtn;
    this.layoutCalendar = layoutCalendar;
    this.layoutLearnState = layoutLearnState;
    this.layoutPay = layoutPay;
    this.learnCalendarView = learnCalendarView;
    this.line = line;
    this.llToPaintingDetail = llToPaintingDetail;
    this.orinalPrice = orinalPrice;
    this.price = price;
    this.priceUnit = priceUnit;
    this.recheckTextview = recheckTextview;
    this.scrollView = scrollView;
    this.statusLayout = statusLayout;
    this.textCount = textCount;
    this.textCountIndex = textCountIndex;
    this.textDays = textDays;
    this.textDaysIndex = textDaysIndex;
    this.textPay = textPay;
    this.textWordCount = textWordCount;
    this.textWordCountIndex = textWordCountIndex;
    this.titleBar = titleBar;
    this.tvAttendanceCount = tvAttendanceCount;
    this.tvHint = tvHint;
    this.tvRecheck = tvRecheck;
    this.tvSupplementRemained = tvSupplementRemained;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityLearnCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps a single path into
    // bind. If attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_learn_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLearnCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw at the end. Since id is set before
    // every lookup, it still holds the id that was not found when the break happens.
    missingId: {
      id = R.id.btn_attend;
      // findChildViewById returns a generic type. A view whose class does not match the declared
      // variable type therefore fails with ClassCastException at the assignment instead of being
      // reported as missing.
      BtnTextView btnAttend = ViewBindings.findChildViewById(rootView, id);
      if (btnAttend == null) {
        break missingId;
      }

      id = R.id.dikou_xingzuan;
      TextView dikouXingzuan = ViewBindings.findChildViewById(rootView, id);
      if (dikouXingzuan == null) {
        break missingId;
      }

      id = R.id.iv_calendar_bg;
      CornerGradientImageView ivCalendarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarBg == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_learn_state;
      LinearLayout layoutLearnState = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearnState == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      ConstraintLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.learn_calendar_view;
      LearnCalendarView learnCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (learnCalendarView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_to_painting_detail;
      ConstraintLayout llToPaintingDetail = ViewBindings.findChildViewById(rootView, id);
      if (llToPaintingDetail == null) {
        break missingId;
      }

      id = R.id.orinal_price;
      TextView orinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (orinalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_unit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      // The id entry keeps its mixed case, recheck_Textview. Renaming it in the layout means
      // changing this reference too, and the field name recheckTextview follows from it.
      id = R.id.recheck_Textview;
      TextView recheckTextview = ViewBindings.findChildViewById(rootView, id);
      if (recheckTextview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_count_index;
      TextView textCountIndex = ViewBindings.findChildViewById(rootView, id);
      if (textCountIndex == null) {
        break missingId;
      }

      id = R.id.text_days;
      TextView textDays = ViewBindings.findChildViewById(rootView, id);
      if (textDays == null) {
        break missingId;
      }

      id = R.id.text_days_index;
      TextView textDaysIndex = ViewBindings.findChildViewById(rootView, id);
      if (textDaysIndex == null) {
        break missingId;
      }

      id = R.id.text_pay;
      TextView textPay = ViewBindings.findChildViewById(rootView, id);
      if (textPay == null) {
        break missingId;
      }

      id = R.id.text_word_count;
      TextView textWordCount = ViewBindings.findChildViewById(rootView, id);
      if (textWordCount == null) {
        break missingId;
      }

      id = R.id.text_word_count_index;
      TextView textWordCountIndex = ViewBindings.findChildViewById(rootView, id);
      if (textWordCountIndex == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_attendance_count;
      TextView tvAttendanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceCount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_recheck;
      TextView tvRecheck = ViewBindings.findChildViewById(rootView, id);
      if (tvRecheck == null) {
        break missingId;
      }

      id = R.id.tv_supplement_remained;
      TextView tvSupplementRemained = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementRemained == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast to ConstraintLayout
      // comes after all child lookups, so a root of another type throws ClassCastException only
      // once every id has been found.
      return new ActivityLearnCalendarBinding((ConstraintLayout) rootView, btnAttend, dikouXingzuan,
          ivCalendarBg, layoutBtn, layoutCalendar, layoutLearnState, layoutPay, learnCalendarView,
          line, llToPaintingDetail, orinalPrice, price, priceUnit, recheckTextview, scrollView,
          statusLayout, textCount, textCountIndex, textDays, textDaysIndex, textPay, textWordCount,
          textWordCountIndex, titleBar, tvAttendanceCount, tvHint, tvRecheck, tvSupplementRemained,
          vGuideLine);
    }
    // Worked case: if both tv_hint and tv_recheck are missing, tv_hint is checked first, so id
    // still holds R.id.tv_hint and the message names that entry alone. Once tv_hint is present
    // again, the next bind reports tv_recheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
