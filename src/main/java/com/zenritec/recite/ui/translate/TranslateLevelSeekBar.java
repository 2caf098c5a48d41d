/*
 * Wraps a RangeSeekBar and turns its two thumb positions into a contiguous range of levels, with a
 * clickable label placed at each step. The attribute constructors inflate the layout, build
 * levelEntries from the parallel title and value arrays, and install the bar's listeners.
 * Selection changes made by selectLevels, by dragging, or by tapping a label end in
 * updateLevelSelection, which converts leftValue and rightValue to step indices, refills
 * translateLevels and translateLevelsTitle, and recolors the labels. The getters return those
 * lists as last computed, so they stay null until updateLevelSelection has run once.
 */
package com.zenritec.recite.ui.translate;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.jaygoo.widget.RangeSeekBar;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import rangeseekbar.OnRangeSeekBarListener;
import com.jaygoo.widget.OnValuesChangeListener;

import com.torlalin.enviornment.utils.ScreenUtils2;

public class TranslateLevelSeekBar extends FrameLayout {

    /**
     * Display title for each step of the bar, left to right; a step's index here is its index in
     * levelEntries, levelValues, levelBackgrounds and levelColors.
     */
    public String[] levelTitles = new String[]{
            "无", "小学", "初中", "高中", "四级", "六级", "考研", "出国"
    };

    public String[] levelKeys = new String[]{
            "null", "high", "cet4", "cet6", "graduate_school_exam", "go_abroad"
    };

    /**
     * Level id for each step, read by index alongside levelTitles, so it needs at least as many
     * entries; step 0 carries -1 and step 3 carries 0.
     */
    public int[] levelValues = new int[]{
            -1, 5, 6, 0, 1, 2, 3, 4
    };

    /**
     * One Triple per step: first the level id, second the title, third the step index.
     */
    public List<Triple<Integer, String, Integer>> levelEntries;
    /**
     * 选中的等级
     */
    public List<Integer> translateLevels;
    /**
     * Titles of the selected steps, in the same left-to-right order as translateLevels.
     */
    public List<String> translateLevelsTitle;

    public List<TranslateLevelView> levelViews;
    /**
     * Index of the last step, 7 with eight titles; used as the divisor that turns progress into a
     * step index.
     */
    public int maxIndex;
    public RangeSeekBar rangeSeekBar;
    public FrameLayout stepLayout;


    public int defaultBackground = R.drawable.translate_level_text;
    /**
     * Highlight backgrounds by step index; a step outside the selected range uses
     * defaultBackground instead.
     */
    public int[] levelBackgrounds = new int[]{
            R.drawable.bg_translate_level_no,
            R.drawable.bg_translate_level_0,
            R.drawable.bg_translate_level_1,
            R.drawable.bg_translate_level_2,
            R.drawable.bg_translate_level_3,
            R.drawable.bg_translate_level_4,
            R.drawable.bg_translate_level_0,
            R.drawable.bg_translate_level_1,
    };


    public int defaultColor = Color.parseColor("#888998");

    public int[] levelColors = new int[]{
            Color.parseColor("#888998"),
            Color.parseColor("#FF10BFCF"),
            Color.parseColor("#FFAE58CE"),
            Color.parseColor("#FF10CF86"),
            Color.parseColor("#FF609EFC"),
            Color.parseColor("#FF8D7CFF"),
            Color.parseColor("#FFFF4646"),
            Color.parseColor("#FFFD9749"),
    };


    /**
     * Last thumb positions in progress units, stored by onRangeChanged and read by
     * updateLevelSelection and the label click handler.
     */
    public float rightValue;
    public float leftValue;

    /**
     * Set once labels are added, so a repeated step-drawn callback does not add a second row of
     * labels.
     */
    public boolean stepsDrawn = false;

    /**
     * Only the attribute constructors inflate the layout and build the levels; this one leaves
     * rangeSeekBar and levelEntries null.
     */
    public TranslateLevelSeekBar(@NonNull Context context) {
        super(context);
    }

    public TranslateLevelSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslateLevelSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view; initLevels runs before bindViews so levelEntries
        // and maxIndex are ready for the listeners it installs.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_range_seek_bar, this, true);
        initLevels();
        bindViews(view);
    }

    public final void initLevels() {
        if (levelEntries == null) {
            levelEntries = new ArrayList<>();
        } else {
            levelEntries.clear();
        }
        for (int i = 0; i < levelTitles.length; i++) {
            Triple<Integer, String, Integer> cResultTuple = new Triple<>(levelValues[i], levelTitles[i], i);
            levelEntries.add(cResultTuple);
        }
        maxIndex = levelEntries.size() - 1;
    }

    /**
     * 根据传递的key显示选择
     */
    public void selectLevels(List<Integer> levelKeys) {
        // If no key matches an entry, left and right stay at 0 and maxIndex, so the whole bar is
        // selected.
        int left = 0;
        int right = maxIndex;
        boolean inited = false;
        // Widens the range to cover every matched step: keys 0 and 2 match steps 3 and 5, giving
        // left 3 and right 5.
        for (int index : levelKeys) {
            for (Triple<Integer, String, Integer> cResultTuple : levelEntries) {
                if (index == cResultTuple.getFirst()) {
                    if (!inited) {
                        inited = true;
                        left = cResultTuple.getThird();
                        right = left;
                    } else {
                        if (cResultTuple.getThird() < left) {
                            left = cResultTuple.getThird();
                        }
                        if (cResultTuple.getThird() > right) {
                            right = cResultTuple.getThird();
                        }
                    }
                    // Stops at the first entry with this id, so a repeated key only revisits a
                    // step already counted.
                    break;
                }
            }

        }
        // Progress per step, truncated to an int: with a max progress of 100 and maxIndex 7 it is
        // 14, so steps 3 and 5 become progress 42 and 70.
        int itemValue = (int) (rangeSeekBar.getMaxProgress() / maxIndex);

        rangeSeekBar.setProgress(left * itemValue, right * itemValue);

        // Refreshes from leftValue and rightValue, which only onRangeChanged updates.
        updateLevelSelection();
    }

    public final void bindViews(View view) {
        rangeSeekBar = view.findViewById(R.id.range_seek_bar);
        stepLayout = view.findViewById(R.id.fl_step_layout);

        rangeSeekBar.setOnDrawStepFinishListener(new OnValuesChangeListener() {
            @Override
            public void onValuesChange(float[] stepsX) {
                if (stepsDrawn) {
                    return;
                }
                if (levelViews == null) {
                    levelViews = new ArrayList<>();
                } else {
                    levelViews.clear();
                }
                for (int i = 0; i < stepsX.length; i++) {
                    // The flag is set inside the loop, so an empty stepsX leaves it false and a
                    // later callback can still build the labels.
                    stepsDrawn = true;
                    LogUtil.debug("stepX = " + stepsX[i]);
                    TranslateLevelView levelView = new TranslateLevelView(getContext());
                    // Step i takes entry i, so the bar must not report more steps than there are
                    // entries.
                    levelView.setLevelId(levelEntries.get(i).getFirst());
                    levelView.setLevelText(levelEntries.get(i).getSecond());
                    levelView.setLevelStep(i);
                    levelView.setOnLevelTextClickListener(new TranslateLevelView.OnLevelTextClickListener() {
                        @Override
                        public void onLevelTextClick(int levelId, int step) {
                            // Float progress of the clicked step: with a max of 100 and seven
                            // gaps, step 2 gives about 28.57.
                            float itemValue = rangeSeekBar.getMaxProgress() / (levelEntries.size() - 1) * step;
                            // A label click acts only while both thumbs sit at zero; it then
                            // selects every step from the first through the clicked one, and is
                            // ignored otherwise.
                            if (rightValue == leftValue && leftValue == 0) {
                                leftValue = 0;
                                rightValue = itemValue;
                                rangeSeekBar.setProgress(leftValue, rightValue);
                                updateLevelSelection();
                            }
                        }
                    });
                    // Centers the 34 dp wide label on the step's x position, then shifts it 1 dp
                    // further left.
                    levelView.setX(stepsX[i] - ScreenUtils2.dp2px(34.0F) / 2 - ScreenUtils2.dp2px(1.0F));
                    LogUtil.debug("stepsX = " + (stepsX[i] - ScreenUtils2.dp2px(34.0F) / 2));
                    stepLayout.addView(levelView);
                    levelViews.add(levelView);
                    updateLevelSelection();
                }

            }
        });
        // Starts with both thumbs at zero, which selects only the first step.
        rightValue = 0;
        leftValue = 0;
        rangeSeekBar.setProgress(leftValue, rightValue);

        rangeSeekBar.setOnRangeChangedListener(new OnRangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                TranslateLevelSeekBar.this.leftValue = leftValue;
                TranslateLevelSeekBar.this.rightValue = rightValue;
                // Programmatic changes only store the values, so code that sets progress must
                // refresh the selection itself, as selectLevels does.
                if (isFromUser) {
                    updateLevelSelection();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                updateLevelSelection();
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * 刷新选择结果
     */
    public final void updateLevelSelection() {
        if (translateLevels == null) {
            translateLevels = new ArrayList<>();
        } else {
            translateLevels.clear();
        }

        if (translateLevelsTitle == null) {
            translateLevelsTitle = new ArrayList<>();
        } else {
            translateLevelsTitle.clear();
        }


        // Each value is truncated down to a step: with itemValue 14, left 42 and right 70 give
        // steps 3 to 5 inclusive.
        int itemValue = (int) (rangeSeekBar.getMaxProgress() / maxIndex);
        int leftIndex = (int) (leftValue / itemValue);
        int rightIndex = (int) (rightValue / itemValue);
        for (int i = leftIndex; i <= rightIndex; i++) {
            translateLevels.add(levelEntries.get(i).getFirst());
            translateLevelsTitle.add(levelEntries.get(i).getSecond());
        }

        // 刷新颜色
        if (levelViews != null) {
            // Steps inside the range get their own background and color; all others get the
            // default pair.
            for (int i = 0; i < levelViews.size(); i++) {
                if (i >= leftIndex && i <= rightIndex) {
                    levelViews.get(i).setLevelTextColor(levelBackgrounds[i], levelColors[i]);
                } else {
                    levelViews.get(i).setLevelTextColor(defaultBackground, defaultColor);
                }
            }
        }
    }


    public List<Integer> getTranslateLevels() {
        return translateLevels;
    }

    public List<String> getTranslateLevelsTitle() {
        return translateLevelsTitle;
    }


    /**
     * 用于数据上报
     */
    public List<String> getTranslateLevelsReportValue() {
        // Returns a new list each call, so callers can change it without touching
        // translateLevelsTitle.
        List<String> result = new ArrayList<>();
        for (String level : translateLevelsTitle) {
            result.add(level);
        }

        return result;
    }
}
