/*
 * Lets the user pick a daily word count on a wheel and shows the date by which the remaining words
 * would be learned, with a checkbox that leaves the life words out of the remaining total.
 * bindData builds the count options up to the first step that covers the remaining words, selects
 * the given count and computes the finish date. The wheel listener and the checkbox both feed the
 * shared count and filter flag into updateLearnDay, which recomputes learnDay and the date.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ReciteCountSelectLayout extends ConstraintLayout {

    /**
     * Steps of 5 up to 50, then of 10 up to 100; bindData offers a prefix of these.
     */
    public static final int[] COUNT_STEPS = {
            5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 60, 70, 80, 90, 100
    };

    @BindView(R.id.countWheel)
    public WheelView mCountWheel;

    @BindView(R.id.checkbox)
    public CheckBox mFilterCheck;

    @BindView(R.id.filterText)
    public TextView mFilterText;

    @BindView(R.id.dayText)
    public TextView mDayText;

    public Context context;
    public List<Integer> countOptionList = new ArrayList<>();
    public int leftWords;
    public int lifeWords;
    public int everydayCount;
    public int learnDay;
    /**
     * Starts true to match the checkbox state bindData forces.
     */
    public boolean filterEnabled = true;

    public ReciteCountSelectLayout(Context context) {
        this(context, null);
    }

    public ReciteCountSelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReciteCountSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @OnCheckedChanged(R.id.checkbox)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        filterEnabled = isChecked;
        updateLearnDay();
    }

    public void hideFilter() {
        mFilterCheck.setVisibility(GONE);
        mFilterText.setVisibility(GONE);
    }

    public final void init(Context context) {
        // The context is kept for the string lookup in bindData; the wheel can only be set up
        // after binding has filled mCountWheel.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_recite_count_select, this);
        ButterKnife.bind(this);
        initWheel();
    }


    public final void initWheel() {
        mCountWheel.setCyclic(false);
        mCountWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Keeps everydayCount in line with the wheel so the date follows every scroll.
                everydayCount = countOptionList.get(index);
                updateLearnDay();
            }
        });
    }

    /**
     * @param everydayCount 当前选中的单词数量
     * @param leftWords 剩余学习量
     * @param lifeWords 人生词汇数量
     */
    public void bindData(int everydayCount, int leftWords, int lifeWords) {
        this.leftWords = leftWords;
        this.lifeWords = lifeWords;

        // Adds steps in order and stops after the first one that reaches leftWords. Example:
        // leftWords 23 gives 5, 10, 15, 20, 25; 0 or less gives only 5; more than 100 gives all
        // fifteen. Entries are appended to whatever the list already holds.
        for (int i = 0; i < COUNT_STEPS.length; i++) {
            countOptionList.add(COUNT_STEPS[i]);
            if (leftWords - COUNT_STEPS[i] <= 0) {
                break;
            }
        }

        mCountWheel.setAdapter(new ArrayWheelAdapter<>(countOptionList, 4));
        // If everydayCount is not one of the added steps, the last added step is selected.
        int index = countOptionList.indexOf(everydayCount);
        if (index < 0) {
            index = countOptionList.size() - 1;
            everydayCount = countOptionList.get(index);
        }
        mCountWheel.setCurrentItem(index);
        this.everydayCount = everydayCount;
        // Runs with the current filterEnabled value, before the checkbox is forced on.
        updateLearnDay();
        // Checking the box fires onCheckedChanged only if it was unchecked; then filterEnabled
        // becomes true and the date is computed again.
        mFilterCheck.setChecked(true);
        mFilterText.setText(String.format(context.getResources().getString(R.string.filter_life_word_info), this.lifeWords));
    }

    public final void updateLearnDay() {
        // With the filter on, lifeWords is taken off leftWords. Example: leftWords 230, lifeWords
        // 30 and 20 a day give 200 / 20 = 10 days; with the filter off, 230 / 20 = 11.5 rounds up
        // to 12.
        int learnWords = filterEnabled? (this.leftWords - this.lifeWords): this.leftWords;
        learnDay = (int) Math.ceil(learnWords / ((double) everydayCount));
        // The date is the current time plus learnDay whole days.
        mDayText.setText(TimeUtils.formatChineseDate(learnDay * 86400000L + System.currentTimeMillis()));
    }

    public int getLearnDay() {
        return learnDay;
    }

    public int getSelectCount() {
        // Reads the wheel's current position rather than everydayCount.
        return countOptionList.get(mCountWheel.getCurrentItem());
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

}
