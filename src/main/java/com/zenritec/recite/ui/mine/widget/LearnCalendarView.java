/*
 * A month calendar widget. The constructor reads two styled attributes, inflates and binds its
 * layout, then initView sets up a seven-column grid adapter showing today's month. The arrows and
 * the today button move currentCalendar by whole months while monthOffset counts the distance from
 * today. Each move is reported to the change listener with a source derived from that offset. The
 * caller supplies day data through setDayInfos or setDayInfosAnimated, which rebuild the row
 * spacing, link neighbouring days and hand the list to the adapter. With shareMode 1, a dated
 * title replaces the operating controls and rows get no extra spacing.
 */
package com.zenritec.recite.ui.mine.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.adapter.LearnCalendarAdapter;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.indexbar.GridDividerItemDecoration;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.learn.model.LearnDay;

import app.analytics.TrackingHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import throttle.ClickThrottle;

public class LearnCalendarView extends FrameLayout {
    /**
     * 和today相比偏移的月数
     */
    public int monthOffset;

    @BindView(R.id.iv_pre_month)
    public ImageView mPreMonthIv;
    @BindView(R.id.tv_year)
    public TextView mYearTv;
    @BindView(R.id.tv_month)
    public TextView mMonthTv;
    @BindView(R.id.tv_today)
    public TextView mTodayTv;
    @BindView(R.id.tv_day)
    public TextView mDayTv;
    @BindView(R.id.iv_next_month)
    public ImageView mNextMonthIv;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_share_title)
    public TextView tv_share_title;
    @BindView(R.id.operate_container)
    public View operate_container;
    public LearnCalendarAdapter adapter;
    /**
     * todayCalendar and currentCalendar start as the same instance. Month steps replace
     * currentCalendar with a shifted copy, so todayCalendar itself is never moved.
     */
    public Calendar currentCalendar;
    public Calendar todayCalendar;
    public List<LearnDay> dayInfoList;
    public OnCalendarChangeListener calendarChangeListener;
    public OnCalendarItemClickListener calendarItemClickListener;
    /**
     * Set from the styled attributes in the constructor; 1 selects share mode.
     */
    public int shareMode;
    /**
     * Handed to the adapter through setDateTextSize.
     */
    public float innerPadding;
    /**
     * Held so the previous decoration can be removed before a new one is added.
     */
    public GridDividerItemDecoration dividerDecoration;

    public boolean recheckin = false;

    /**
     * Source of a calendar change reported to {@link OnCalendarChangeListener}.
     */
    public @interface CalendarChangeSource {
        /**
         * onViewClick reports 1 for a negative monthOffset, 3 for a positive one, and 2 when back
         * at offset 0.
         */
        int SOURCE_NONE = 1;
        int SOURCE_TODAY = 2;
        int SOURCE_OFFSET_MONTH = 3;
    }

    public LearnCalendarView(@NonNull Context context) {
        this(context, null);
    }

    public LearnCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read by index into the LearnCalendarView styleable: index 1 as shareMode and
     * index 0 as innerPadding, both defaulting to 0. The array is recycled in finally even if
     * reading throws. The layout is inflated straight into this FrameLayout, and binding must
     * precede initView, which uses the bound views.
     */
    public LearnCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LearnCalendarView);
        try {
            shareMode = ta.getInt(1, 0);
            innerPadding = ta.getDimension(0, 0);
        } finally {
            ta.recycle();
        }
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_learn_calandar2, this, true));
        initView();

    }

    /**
     * true gives the today button its icon and makes it clickable, which the arrows use after
     * leaving today's month. false removes its background and disables clicks. The day text is
     * hidden in both cases.
     */
    private void setTodayText(boolean isToday) {

        if (isToday) {
            mTodayTv.setText("");
            mTodayTv.setBackgroundResource(R.drawable.learn_today_icon);
            mTodayTv.setClickable(true);
            mDayTv.setVisibility(View.INVISIBLE);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TimeUtils.getBusinessDayAnchorMillis(todayCalendar.getTimeInMillis()));
            mTodayTv.setBackground(null);
            mTodayTv.setClickable(false);
            mDayTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * MONTH is zero-based and indexes englishMonthNames directly, so the array needs twelve
     * entries starting at January; a March calendar reads index 2.
     */
    private void setYearAndMonthText(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        mYearTv.setText(String.valueOf(year));
        String monthText = TimeUtils.englishMonthNames[month];
        mMonthTv.setText(monthText);
    }

    /**
     * In share mode the title shows the month name, a period, the day of month, a comma and the
     * year, all taken from the business-day anchor of todayCalendar. Toggling operate_container
     * here also changes computeDividerSpacing, which counts that bar's height only while it is
     * visible.
     */
    public final void updateShareTitle() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.getBusinessDayAnchorMillis(todayCalendar.getTimeInMillis()));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        if (shareMode == 1) {
            tv_share_title.setVisibility(View.VISIBLE);
            tv_share_title.setText(TimeUtils.englishMonthNames[month] + ". " + calendar.get(Calendar.DATE)
                    + "," + year);
            operate_container.setVisibility(View.GONE);
        } else {
            tv_share_title.setVisibility(View.GONE);
            operate_container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Spreads the spare height of the calendar evenly between rows. The height is the layout
     * height, or the dimension resource when the params give a non-positive value such as
     * MATCH_PARENT or WRAP_CONTENT. From it are subtracted both vertical paddings, the operate
     * bar, the weekday header (text size times 1.4 plus 15dp) and 10dp at the bottom.
     */
    public final int computeDividerSpacing(int totalCount) {
        int calendarHeight = getLayoutParams().height;
        if (calendarHeight <= 0) {
            calendarHeight = getResources().getDimensionPixelSize(R.dimen.learn_calendar_view_height);
        }

        int paddingVertical = getResources().getDimensionPixelSize(R.dimen.learn_calendar_inner_padding_vertical);
        int operateHeight = operate_container.getVisibility() == View.VISIBLE ? operate_container.getMeasuredHeight() : 0;
        // A visible bar not yet measured would count as 0, so it is measured now against the view
        // width, or 0 before layout.
        if (operateHeight == 0 && operate_container.getVisibility() == View.VISIBLE) {
            int w = getWidth() > 0 ? getWidth() : 0;
            operate_container.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            operateHeight = operate_container.getMeasuredHeight();
        }

        int topSpace = (int) (getResources().getDimension(R.dimen.learn_calendar_weekday_text_size) * 1.4f);
        int topPadding = ScreenUtils2.dp2px(15f);
        int bottomPadding = ScreenUtils2.dp2px(10f);

        int availableHeight = calendarHeight
                - paddingVertical * 2
                - operateHeight
                - (topPadding + topSpace)
                - bottomPadding;

        // Ceiling division into weeks of seven: 30 items give 36 / 7 = 5 rows, 35 give 5, and 36
        // give 6.
        int rows = (totalCount + 6) / 7;
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.learn_calendar_item_height);
        int remaining = availableHeight - rows * itemHeight;

        // One row has no gap, and a grid that already overflows gets no spacing. For example, 5
        // rows of 80px in 500px available leave 100px, so each of the 4 gaps gets 25px.
        if (rows <= 1 || remaining <= 0) {
            return 0;
        }

        return remaining / (rows - 1);
    }

    /**
     * Share mode gets no spacing, and portrait tablets get the computed spacing. Otherwise a fixed
     * value depends on the item count: up to 28 gives (int)(46/1.5) = 30, up to 35 gives
     * (int)(23/2) = 11, and more gives 0.
     */
    public final int getDividerSpacing(int totalCount) {
        int monthAdapterSize = totalCount;
        int dividerSpacing = 0;
        if (shareMode == 1) {
            return dividerSpacing;
        }
        if (ScreenUtil.isPortraitTablet()) {
            return computeDividerSpacing(monthAdapterSize);
        }
        if (monthAdapterSize <= 28) {
            dividerSpacing = (int) (46f / 1.5f);
        } else if (monthAdapterSize <= 35) {
            dividerSpacing = (int) (23f / 2f);
        }

        return dividerSpacing;
    }

    public final void initView() {
        initCalendars();

        adapter = new LearnCalendarAdapter(shareMode);
        // a week a row (the layout names no layout manager: without one the grid lays out no day)
        mRecyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getContext(), 7));
        mRecyclerView.setAdapter(adapter);
        // Taps within the shared throttle interval are ignored before the day reaches the item
        // listener.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                if (calendarItemClickListener != null) {
                    calendarItemClickListener.onItemClick(LearnCalendarView.this.adapter.getItem(position));
                }
            }
        });
        adapter.setDateTextSize(innerPadding);
        // The adapter and the header both start on today's month.
        adapter.setCalendar(todayCalendar);

        setTodayText(false);
        setYearAndMonthText(todayCalendar);

        updateShareTitle();

        TrackingHelper.uploadEvent3("calendar_show");
    }

    /**
     * Both fields point to one Calendar at the time from TimeUtils. getCurrentCalendar and
     * getTodayCalendar call this lazily when their field is null.
     */
    public final void initCalendars() {
        long now = TimeUtils.getNowMillis();
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTimeInMillis(now);
        todayCalendar = todayCal;
        currentCalendar = todayCal;
    }

    @OnClick({R.id.iv_pre_month, R.id.iv_next_month, R.id.tv_today})
    public void onViewClick(View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        switch (view.getId()) {
            case R.id.iv_pre_month:
                monthOffset--;
                previousMonth();

                setTodayText(true);

                param.put("position", "last");
                TrackingHelper.uploadEventWithParams("calendar_click", param);
                break;
            case R.id.iv_next_month:
                monthOffset++;
                nextMonth();

                setTodayText(true);

                param.put("position", "next");
                TrackingHelper.uploadEventWithParams("calendar_click", param);
                break;
            case R.id.tv_today:
                monthOffset = 0;
                getTodayMonth();
                ToastHelper.showSafely("已定位到今天");
                break;
        }
        // Every branch below overwrites -1.
        @CalendarChangeSource int source = -1;
        if (monthOffset < 0) {
            source = CalendarChangeSource.SOURCE_NONE;
        } else if (monthOffset > 0) {
            source = CalendarChangeSource.SOURCE_OFFSET_MONTH;
        } else {
            setTodayText(false);
            source = CalendarChangeSource.SOURCE_TODAY;

        }
        setYearAndMonthText(currentCalendar);
        if (calendarChangeListener != null) {
            calendarChangeListener.onCalendarChange(source, currentCalendar);
        }
    }

    /**
     * Works on a copy, so a Calendar shared with todayCalendar is not shifted. Calendar.add rolls
     * the year when needed and clamps the day to the target month's length.
     */
    public final void nextMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentCalendar.getTimeInMillis());
        calendar.add(Calendar.MONTH, 1);
        currentCalendar = calendar;
    }

    public final void previousMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentCalendar.getTimeInMillis());
        calendar.add(Calendar.MONTH, -1);
        currentCalendar = calendar;
    }

    /**
     * Calendar of the currently shown month.
     */
    public Calendar getCurrentCalendar() {
        if (currentCalendar == null) {
            initCalendars();
        }
        return currentCalendar;
    }

    public Calendar getTodayCalendar() {
        if (todayCalendar == null) {
            initCalendars();
        }
        return todayCalendar;
    }

    /**
     * Acts only when currentCalendar is on a different day than today and monthOffset is non-zero.
     * It then resets like the today button, without the toast, and reports SOURCE_TODAY.
     */
    public void backToToday() {
        if (!TimeUtils.isSameDay(currentCalendar.getTimeInMillis(), todayCalendar.getTimeInMillis())) {
            if (monthOffset != 0) {
                monthOffset = 0;
                getTodayMonth();
                setTodayText(false);
                if (calendarChangeListener != null) {
                    calendarChangeListener.onCalendarChange(CalendarChangeSource.SOURCE_TODAY,
                            currentCalendar);
                }
            }
        }
    }

    public void hideMonthArrows() {
        mPreMonthIv.setVisibility(GONE);
        mNextMonthIv.setVisibility(GONE);
    }

    public void showMonthArrows() {
        mPreMonthIv.setVisibility(VISIBLE);
        mNextMonthIv.setVisibility(VISIBLE);
    }

    /**
     * Shares the todayCalendar instance; later month steps copy it before changing it.
     */
    private void getTodayMonth() {
        currentCalendar = todayCalendar;
    }

    public void setOnCalendarChangeListener(OnCalendarChangeListener listener) {
        calendarChangeListener = listener;
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener listener) {
        calendarItemClickListener = listener;
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as setDayInfosAnimated with no animator listener.
     */
    public void setDayInfos(List<LearnDay> dayInfoList, boolean useAnimation) {
        setDayInfosAnimated(dayInfoList, useAnimation, null);
    }

    /**
     * dayInfoList must not be null, since its size is read. The adapter gets animation mode 1 when
     * useAnimation is true, else 0. The old spacing decoration is removed first, otherwise each
     * call would stack another one and add its spacing again. The days are linked before the list
     * reaches the adapter.
     */
    public void setDayInfosAnimated(List<LearnDay> dayInfoList, boolean useAnimation,
                                    Animator.AnimatorListener listener) {
        this.dayInfoList = dayInfoList;
        adapter.setAttendAnimation(useAnimation ? 1 : 0, listener);
        if (dividerDecoration != null) {
            mRecyclerView.removeItemDecoration(dividerDecoration);
        }
        int dividerSpacing = getDividerSpacing(dayInfoList.size());
        dividerDecoration = new GridDividerItemDecoration(-ScreenUtils2.dp2px(1f), dividerSpacing,
                Color.parseColor("#00000000"));
        mRecyclerView.addItemDecoration(dividerDecoration);
        linkDayNeighbors(dayInfoList);
        adapter.setList(dayInfoList);
    }

    /**
     * Links each day to the ones before and after it in list order. The first day gets no preview
     * and the last no next, and any links those two already had are left as they were.
     */
    public final void linkDayNeighbors(List<LearnDay> dayInfoList) {
        for (int i = 0; i < dayInfoList.size(); i++) {
            LearnDay dayInfo = dayInfoList.get(i);
            LearnDay preview = i - 1 >= 0 ? dayInfoList.get(i - 1) : null;
            if (preview != null) {
                dayInfo.setPreview(preview);
            }
            LearnDay next = i < dayInfoList.size() - 1 ? dayInfoList.get(i + 1) : null;
            if (next != null) {
                dayInfo.setNext(next);
            }
        }
    }

    /**
     * Also forwarded to the adapter, which exists once the constructor has run.
     */
    public void setRecheckin(boolean recheckin) {
        this.recheckin = recheckin;
        if (adapter != null) {
            adapter.setRecheck(recheckin);
        }
    }

    public interface OnCalendarChangeListener {
        void onCalendarChange(@CalendarChangeSource int source, Calendar calendar);
    }

    public interface OnCalendarItemClickListener {

        void onItemClick(LearnDay dayInfo);
    }

    /**
     * Requires dayInfoList from an earlier setDayInfos call. Switches the adapter to animation
     * mode 2, marks only the first day whose state is 2 with attend status 2, then redraws every
     * item.
     */
    public void setShowAttendLottie(Animator.AnimatorListener listener) {
        adapter.setAttendAnimation(2,
                listener);
        for (LearnDay dayInfo : dayInfoList) {
            if (dayInfo.getDayState() == 2) {
                dayInfo.setAttendStatus(2);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
