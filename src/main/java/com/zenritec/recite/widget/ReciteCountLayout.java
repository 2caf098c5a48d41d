/*
 * Shows two linked wheels, a daily word count and the number of days to finish, plus the expected
 * finish date for the chosen day count. setReciteCount may set the starting count first; setData
 * then takes the total word count, derives one day option per count option and puts both wheels on
 * the same index. The layout takes every touch itself and feeds each event to both wheels, so they
 * scroll together. A pick on the count wheel updates selectedCount, and a pick on the day wheel
 * updates selectedDay and redraws the finish date.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.ArrayList;

public class ReciteCountLayout extends FrameLayout {

    public static final int MAX_OPTIONS = 100;
    public static final int DEFAULT_STEP = 5;
    /**
     * Shared by all instances and filled once by the static block with 100 values, 5 up to 500;
     * computeDayOptions copies it so each instance works on its own list.
     */
    public static ArrayList<Integer> countOptions = new ArrayList<>(MAX_OPTIONS);
    // 5, 10, 15, ... : MAX_OPTIONS entries spaced by DEFAULT_STEP
    static {
        int temp = 0;
        int step = DEFAULT_STEP;
        // i only counts the entries while step holds the value, so the first entry is
        // DEFAULT_STEP, not 0.
        for (int i = temp; i < MAX_OPTIONS; i++, step += DEFAULT_STEP) {
            countOptions.add(step);
        }
    }

    @BindView(R.id.tv_filtered_master)
    public TextView mTvFilteredMaster;
    @BindView(R.id.num_text)
    public TextView mNumText;
    @BindView(R.id.day_text)
    public TextView mDayText;
    @BindView(R.id.count_wheel)
    public WheelView mCountWheel;
    @BindView(R.id.day_wheel)
    public WheelView mDayWheel;
    @BindView(R.id.tv_complete_day)
    public TextView mTvCompleteDay;
    @BindView(R.id.v_line)
    public View mVLine;
    public ArrayList<Integer> countOptionList = new ArrayList<>();
    public ArrayList<Integer> dayOptions = new ArrayList<>();
    public int wordCount; //计划学习的单词总数
    /**
     * Starts at 10, which is in countOptions; setData looks this value up by index, so it must
     * stay one of the count options (a multiple of 5 from 5 to 500).
     */
    public int selectedCount = 10;
    /**
     * Days to finish for the current pick; set by setData and the day wheel, and read by
     * updateCompleteDay.
     */
    public int selectedDay;
    public int pendingCount;

    public ReciteCountLayout(@NonNull Context context) {
        this(context, null);
    }

    public ReciteCountLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReciteCountLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Rebuilds both option lists so index i of dayOptions is the days needed at countOptionList[i]
     * words a day. Example: wordCount 123 at 10 a day gives ceil(12.3) = 13 days, and wordCount 0
     * gives 0 for every option.
     */
    public void computeDayOptions(){
        countOptionList.clear();
        for (Integer option : countOptions) {
            countOptionList.add(option);
        }
        dayOptions.clear();

        for (int i = 0, size = countOptionList.size(); i < size; i++) {
            // The float multiply keeps the division from truncating before ceil rounds up.
            int day = (int) Math.ceil(wordCount * 1f / countOptionList.get(i));
            dayOptions.add(day);
        }
    }

    public final void initView() {
        // The layout must be inflated into this view before binding, since the binding looks up
        // the child views by id.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_recite_count, this);
        ButterKnife.bind(this);

        mCountWheel.setCyclic(false);
        mCountWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // An index outside the list is ignored, e.g. a selection event before setData has
                // filled the options.
                if (index >= 0 && index < countOptionList.size()) {
                    selectedCount = countOptionList.get(index);
                }
            }
        });

        mDayWheel.setCyclic(false);
        mDayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (index >= 0 && index < dayOptions.size()) {
                    selectedDay = dayOptions.get(index);
                    updateCompleteDay();
                }
            }
        });

        // On a landscape tablet the divider gets 100dp margins on both sides; onTouchEvent leaves
        // the same 100dp edge strips to the default handling.
        if (ScreenUtil.isLandscapeTablet()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVLine.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils2.dp2pxWithContext(getContext(), 100.0F);
            layoutParams.rightMargin = ScreenUtils2.dp2pxWithContext(getContext(), 100.0F);
            mVLine.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds the text 预计 <date> 完成 with only the date green and bold; the spans cover startIndex
     * to the end at that moment and, being exclusive, don't grow over the suffix appended after.
     * The date is the anchor TimeUtils returns for now plus selectedDay - 1 days, so selectedDay 1
     * gives the anchor's own date and 13 gives twelve days later.
     */
    public void updateCompleteDay() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("预计 ");
        int startIndex = ssb.length();
        long businessDayAnchor = TimeUtils.getBusinessDayAnchorFourAm(TimeUtils.getNowMillis());
        ssb.append(TimeUtils.formatChineseDate(businessDayAnchor + (selectedDay - 1) * 86400000L));
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.app_color_green)),
                startIndex, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(" 完成");
        mTvCompleteDay.setText(ssb);
    }

    public int getReciteCount() {
        return selectedCount;
    }

    /**
     * Intercepting every event keeps children from getting touches directly; onTouchEvent forwards
     * them to the wheels instead.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Handles every event here and reports it consumed, so nothing is dispatched to children the
     * usual way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ScreenUtil.isLandscapeTablet()) {
            if (event.getX() < ScreenUtils2.dp2px(100.0F) || event.getX() > getMeasuredWidth() - ScreenUtils2.dp2px(100.0F)) {
                return super.onTouchEvent(event);
            }
        }
        // Stops the parent, such as a scrolling container, from taking over the gesture while the
        // wheels are dragged.
        getParent().requestDisallowInterceptTouchEvent(true);
        // A wheel without an adapter, before setData, gets no events; both wheels get the same
        // event, so they move together.
        if (mCountWheel.getAdapter() != null) {
            mCountWheel.onTouchEvent(event);
        }
        if (mDayWheel.getAdapter() != null) {
            mDayWheel.onTouchEvent(event);
        }
        return true;
    }

    public void setFilteredMasterCount(int filteredMasterCount) {
        mTvFilteredMaster.setVisibility(View.GONE);
    }

    /**
     * Requires selectedCount to be in countOptionList; otherwise indexOf returns -1 and
     * dayOptions.get throws. Example: wordCount 123 with the default count 10 selects index 1 on
     * both wheels and day 13.
     */
    public void setData(int wordCount) {
        this.wordCount = wordCount;
        computeDayOptions();
        selectedDay = dayOptions.get(countOptionList.indexOf(selectedCount));
        mCountWheel.setAdapter(new ArrayWheelAdapter<>(countOptionList, 4));
        mDayWheel.setAdapter(new ArrayWheelAdapter<>(dayOptions, 4));
        int index = countOptionList.indexOf(selectedCount);
        mCountWheel.setCurrentItem(index);
        // The day wheel takes the count wheel's index because the two lists are index-aligned.
        mDayWheel.setCurrentItem(index);
        updateCompleteDay();
    }

    /**
     * Only changes the count used by the next setData; 0 or less falls back to 10. The wheels are
     * not moved here.
     */
    public void setReciteCount(int reciteCount) {
        if (reciteCount > 0) {
            this.selectedCount = reciteCount;
        } else {
            selectedCount = 10;
        }
    }
}
