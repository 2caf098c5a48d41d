/*
 * Binds LearnCalendarActivity's calendar, counters, price views and buttons to the activity's
 * fields, and routes clicks on the attend button and the pay text to its onViewClick. The
 * constructor resolves every view by id under one root and casts the typed fields. It keeps the
 * two clickable views in fields of their own so unbind can detach their listeners. After that,
 * unbind nulls everything, and a second unbind throws.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.widget.LearnCalendarView;
import com.zenritec.recite.ui.tabmain.view.CornerGradientImageView;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class LearnCalendarActivity_ViewBinding implements Unbinder {
  public LearnCalendarActivity target;

  /**
   * Only these two views get listeners; every other view bound below is a plain field.
   */
  public View attendBtnView;

  public View payView;

  @UiThread
  public LearnCalendarActivity_ViewBinding(LearnCalendarActivity target) {
    // Searches from the decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnCalendarActivity_ViewBinding(final LearnCalendarActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mLearnCalendarView = Utils.findRequiredViewAsType(source, R.id.learn_calendar_view, "field 'mLearnCalendarView'", LearnCalendarView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mAttendCountTv = Utils.findRequiredViewAsType(source, R.id.tv_attendance_count, "field 'mAttendCountTv'", TextView.class);
    // The attend button is looked up once, cast, stored for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_attend, "field 'mAttendBtn' and method 'onViewClick'");
    target.mAttendBtn = Utils.castView(view, R.id.btn_attend, "field 'mAttendBtn'", BtnTextView.class);
    attendBtnView = view;
    // Further clicks are ignored until the main thread re-enables debouncing listeners, so a
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCalendarBg = Utils.findRequiredViewAsType(source, R.id.iv_calendar_bg, "field 'mCalendarBg'", CornerGradientImageView.class);
    target.mContinuousCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mContinuousCount'", TextView.class);
    target.mDaysCount = Utils.findRequiredViewAsType(source, R.id.text_days, "field 'mDaysCount'", TextView.class);
    target.mWordCount = Utils.findRequiredViewAsType(source, R.id.text_word_count, "field 'mWordCount'", TextView.class);
    target.tvRevheck = Utils.findRequiredViewAsType(source, R.id.tv_recheck, "field 'tvRevheck'", TextView.class);
    // These are assigned without a cast, so the fields accept whatever view class the layout uses
    // for those ids.
    target.layoutLeanState = Utils.findRequiredView(source, R.id.layout_learn_state, "field 'layoutLeanState'");
    target.layoutBtn = Utils.findRequiredView(source, R.id.layout_btn, "field 'layoutBtn'");
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'payLayout'", ConstraintLayout.class);
    target.recheckInfoText = Utils.findRequiredViewAsType(source, R.id.recheck_Textview, "field 'recheckInfoText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'tvUnit'", TextView.class);
    target.textWordCountIndex = Utils.findRequiredViewAsType(source, R.id.text_word_count_index, "field 'textWordCountIndex'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.guideView = Utils.findRequiredView(source, R.id.v_guide_line, "field 'guideView'");
    target.llToPaintingDetail = Utils.findRequiredView(source, R.id.ll_to_painting_detail, "field 'llToPaintingDetail'");
    target.tvRemainedSupplement = Utils.findRequiredViewAsType(source, R.id.tv_supplement_remained, "field 'tvRemainedSupplement'", TextView.class);
    target.tv_di_kou = Utils.findRequiredViewAsType(source, R.id.dikou_xingzuan, "field 'tv_di_kou'", TextView.class);
    target.orinalPrice = Utils.findRequiredViewAsType(source, R.id.orinal_price, "field 'orinalPrice'", TextView.class);
    // The pay text is the second click target and is wired the same way as the attend button.
    view = Utils.findRequiredView(source, R.id.text_pay, "field 'tvPay' and method 'onViewClick'");
    target.tvPay = Utils.castView(view, R.id.text_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, so the activity has to tell the attend button and
        // the pay text apart by p0.
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnCalendarActivity target = this.target;
    // The check runs before target is nulled, so only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four activity fields are nulled, so the activity no longer holds the view tree
    // through them.
    target.mTitleBar = null;
    target.mLearnCalendarView = null;
    target.mStatusLayout = null;
    target.mAttendCountTv = null;
    target.mAttendBtn = null;
    target.mCalendarBg = null;
    target.mContinuousCount = null;
    target.mDaysCount = null;
    target.mWordCount = null;
    target.tvRevheck = null;
    target.layoutLeanState = null;
    target.layoutBtn = null;
    target.payLayout = null;
    target.recheckInfoText = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.textWordCountIndex = null;
    target.scrollView = null;
    target.guideView = null;
    target.llToPaintingDetail = null;
    target.tvRemainedSupplement = null;
    target.tv_di_kou = null;
    target.orinalPrice = null;
    target.tvPay = null;

    // Removing the listeners ends their references to target before the stored views are dropped.
    attendBtnView.setOnClickListener(null);
    attendBtnView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
