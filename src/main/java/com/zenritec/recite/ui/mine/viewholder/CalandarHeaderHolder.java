/*
 * Builds the month-calendar header of a learning page from an inflated layout. The constructor
 * inflates and binds the views, then wires a MonthAdapter into the RecyclerView, so the adapter
 * exists before any setData or selectDay call. Callers push a month through bindCalendar and
 * setData. They then reflect a chosen day with selectDay, updateStatusView and updateStudyCount,
 * or swap the status card for the future hint with showFutureHint. Arrow clicks and day taps are
 * not handled here: they are forwarded to listeners the caller sets, and a null listener makes
 * them no-ops.
 */
package com.zenritec.recite.ui.mine.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.adapter.MonthAdapter;
import com.zenritec.recite.utils.TimeUtils;

import app.learn.model.CalendarDay;
import app.learn.model.DayPlanStatus;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public final class CalandarHeaderHolder {
    @NonNull
    public final View rootView;
    @NonNull
    public final Context context;
    @BindView(R.id.txt_year)
    public TextView mTxtYear;
    @BindView(R.id.txt_month)
    public TextView mTxtMonth;
    @BindView(R.id.img_pre_month)
    public ImageView mPreMonth;
    @BindView(R.id.img_next_month)
    public ImageView mNextMonth;
    @BindView(R.id.txt_future_hint)
    public TextView mTxtFutureHint;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_learn_state)
    public View mLayoutStatusContainer;
    @NonNull
    @BindView(R.id.status_container)
    public RelativeLayout statusContainer;
    @BindView(R.id.learn_state_date)
    public TextView txtStatusDate;
    @BindView(R.id.learn_state_result)
    public TextView txtStatue;
    @BindView(R.id.learn_state_count)
    public TextView txtStateCount;
    @Nullable
    public Calendar calendar;
    public MonthAdapter monthAdapter;
    @Nullable
    public DayClickListener dayClickListener;
    @Nullable
    public View.OnClickListener nextMonthListener;
    @Nullable
    public View.OnClickListener preMonthListener;
    /**
     * The layout is inflated without a parent, so the root gets no layout params from a container
     * and the caller attaches rootView itself. Binding must come before initAdapter, because
     * initAdapter uses the bound mRecyclerView.
     */
    public CalandarHeaderHolder(@NonNull Context context) {
        this.context = context;
        Objects.requireNonNull(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_learn_calandar, null);
        ButterKnife.bind(this, rootView);
        initAdapter();
    }

    /**
     * Checks the position against the adapter's current size before getItem. A negative position,
     * or a tap delivered after the data shrank, is dropped instead of reaching the listener.
     */
    private void onItemClick(ViewGroup parent, View view, int position) {
        if (position >= 0 && position < monthAdapter.getItemCount() && dayClickListener != null) {
            CalendarDay calendarDay = monthAdapter.getItem(position);
            dayClickListener.onDayClick(view, calendarDay, position);
        }
    }

    /**
     * Creates a fresh adapter on each call, replacing any earlier one, and routes day taps through
     * onItemClick.
     */
    public final void initAdapter() {
        monthAdapter = new MonthAdapter(mRecyclerView, R.layout.list_item_date);
        monthAdapter.setOnRVItemClickListener(this::onItemClick);
        mRecyclerView.setAdapter(monthAdapter);
    }

    /**
     * A null calendar, or one before the epoch, leaves every view and the stored calendar
     * unchanged. The arrows use INVISIBLE rather than GONE, so the month text keeps its place when
     * one side has no data.
     */
    public void bindCalendar(Calendar calendar, boolean isHasPreData, boolean isHasNextData) {
        if (calendar == null || calendar.getTimeInMillis() < 0) {
            return;
        }
        this.calendar = calendar;
        mPreMonth.setVisibility(isHasPreData ? View.VISIBLE : View.INVISIBLE);
        mNextMonth.setVisibility(isHasNextData ? View.VISIBLE : View.INVISIBLE);
        // Calendar.MONTH is zero-based, so January reaches getChineseMonthName as 0.
        int month = this.calendar.get(Calendar.MONTH);
        int year = this.calendar.get(Calendar.YEAR);
        mTxtMonth.setText(TimeUtils.getChineseMonthName(month));
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // The year is shown only when it differs from the current year; a calendar in the current
        // year clears the year text instead.
        if (currentYear != year) {
            mTxtYear.setText(TimeUtils.toChineseYear(year));
        } else {
            mTxtYear.setText("");
        }
    }

    /**
     * Single selection over the adapter's list: every real day is unchecked, then the given day is
     * checked and the whole list is redrawn. The shared empty-day placeholder is compared by
     * identity and skipped, both as the argument and in the loop, so it is never checked or
     * unchecked. The given day is checked even if it is not in the current list.
     */
    public void selectDay(CalendarDay calendarDay) {
        if (calendarDay == null || calendarDay == CalendarDay.emptyDay()) {
            return;
        }
        List<CalendarDay> calendarDays = monthAdapter.getData();
        for (CalendarDay day : calendarDays) {
            if (day == CalendarDay.emptyDay()) {
                continue;
            }

            day.setChecked(false);
        }
        calendarDay.setChecked(true);
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * Mirror image of the first two lines of updateStatusView, which brings the status layout
     * back.
     */
    public void showFutureHint() {
        mTxtFutureHint.setVisibility(View.VISIBLE);
        mLayoutStatusContainer.setVisibility(View.GONE);
    }

    /**
     * Drives the count line under the status card. No status info, or status 1, hides it. Status 3
     * shows the finished string with the list size, and any other status the unfinished string. A
     * null list reports 0 unfinished; for example, status 2 with 12 words reports 12 unfinished.
     */
    public final void updateStudyCount(CalendarDay calendarDay, List learnedWordsByDay) {
        if (calendarDay == null) {
            return;
        }
        DayPlanStatus dayPlanStatusInfo = calendarDay.getPlanStatusInfo();
        if (dayPlanStatusInfo == null || dayPlanStatusInfo.status == 1) {
            txtStateCount.setVisibility(View.GONE);
            return;
        }

        if (learnedWordsByDay != null) {
            if (dayPlanStatusInfo != null && dayPlanStatusInfo.status == 3) {
                txtStateCount.setVisibility(View.VISIBLE);
                txtStateCount.setText(context.getString(R.string.daily_finished_word_count, learnedWordsByDay.size()));
            } else {
                txtStateCount.setVisibility(View.VISIBLE);
                txtStateCount.setText(context.getString(R.string.daily_unfinished_word_count, learnedWordsByDay.size()));
            }
        } else {
            txtStateCount.setVisibility(View.VISIBLE);
            txtStateCount.setText(context.getString(R.string.daily_unfinished_word_count, 0));

        }
    }

    /**
     * Shows the status layout in place of the future hint and fills it from the day's plan status.
     * Status 3 gets the finished text in green, 2 the unfinished text in grey, and anything else,
     * including no status info, the no-plan text in grey. A null day hides only the inner card.
     * The count line is hidden here, so updateStudyCount has to run after this call for the count
     * to appear.
     */
    public final void updateStatusView(CalendarDay calendarDay) {
        mLayoutStatusContainer.setVisibility(View.VISIBLE);
        mTxtFutureHint.setVisibility(View.GONE);
        if (calendarDay == null) {
            statusContainer.setVisibility(View.GONE);
            return;
        }
        txtStateCount.setVisibility(View.GONE);
        DayPlanStatus dayPlanStatusInfo = calendarDay.getPlanStatusInfo();
        if (dayPlanStatusInfo != null && dayPlanStatusInfo.status == 3) {
            statusContainer.setVisibility(View.VISIBLE);
            // The date text comes from the day's own calendar, formatted as month and day.
            String dateContent = TimeUtils.formatWithPatternSafe("MM月dd日", calendarDay.getCalendar().getTimeInMillis());
            txtStatue.setTextColor(ContextCompat.getColor(txtStatusDate.getContext(), R.color.color_37c980));
            txtStatusDate.setText(dateContent);
            txtStatue.setText("今日计划已完成");

            // Colors the hidden count line to match the status, so a later updateStudyCount shows
            // it in this color.
            txtStateCount.setTextColor(ContextCompat.getColor(txtStateCount.getContext(), R.color.color_37c980));
        } else if (dayPlanStatusInfo != null && dayPlanStatusInfo.status == 2) {
            statusContainer.setVisibility(View.VISIBLE);
            String dateContent = TimeUtils.formatWithPatternSafe("MM月dd日", calendarDay.getCalendar().getTimeInMillis());
            mLayoutStatusContainer.setBackgroundResource(R.drawable.bg_corner_10dp_solid_item);
            txtStatue.setTextColor(ContextCompat.getColor(txtStatusDate.getContext(), R.color.color_aaaeb9));
            txtStatusDate.setText(dateContent);
            txtStatue.setText("学习计划未完成");

            txtStateCount.setTextColor(ContextCompat.getColor(txtStateCount.getContext(), R.color.color_aaaeb9));
        } else {
            statusContainer.setVisibility(View.VISIBLE);
            String dateContent = TimeUtils.formatWithPatternSafe("MM月dd日", calendarDay.getCalendar().getTimeInMillis());
            mLayoutStatusContainer.setBackgroundResource(R.drawable.bg_corner_10dp_solid_item);
            txtStatue.setTextColor(ContextCompat.getColor(txtStatusDate.getContext(), R.color.color_aaaeb9));
            txtStatusDate.setText(dateContent);
            txtStatue.setText("没计划");
        }

    }

    /**
     * Reached through the binding's debounced listeners. It dispatches by view id to the matching
     * optional listener, and a null listener makes the click a no-op.
     */
    @OnClick({R.id.img_next_month, R.id.img_pre_month})
    public void onViewClick(@NonNull View view) {
        int vid = view.getId();
        if (vid == R.id.img_next_month) {
            if (nextMonthListener != null) {
                nextMonthListener.onClick(view);
            }
        } else if (vid == R.id.img_pre_month) {
            if (preMonthListener != null) {
                preMonthListener.onClick(view);
            }
        }
    }

    public View getRootView() {
        return rootView;
    }

    @NonNull
    public final View getStatusContainer() {
        return statusContainer;
    }

    public void setDayClickListener(@Nullable DayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }

    /**
     * Only replaces the adapter's data; the selection and the status views are left as they are.
     */
    public void setData(List<CalendarDay> calendarDetailList) {
        monthAdapter.setData(calendarDetailList);
    }

    public void setNextMonthListener(@Nullable View.OnClickListener nextMonthListener) {
        this.nextMonthListener = nextMonthListener;
    }

    public void setPreMonthListener(@Nullable View.OnClickListener preMonthListener) {
        this.preMonthListener = preMonthListener;
    }

    /**
     * position is the adapter index that passed the bounds check in onItemClick.
     */
    public interface DayClickListener {
        void onDayClick(View view, CalendarDay day, int position);
    }
}
