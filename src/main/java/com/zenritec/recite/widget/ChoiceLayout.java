/*
 * Abstract base for a row of choices built from a list of SpeechDifficultySettings items. It keeps
 * the selected position, the text and background values for the selected and unselected states,
 * and an optional listener. Each constructor leads to initViews, which each subclass implements to
 * build its views.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.SpeechDifficultySettings;

import java.util.List;

public abstract class ChoiceLayout extends LinearLayout {

    /** 当前选中的位置 默认第二个 */
    public int selectedIndex = 1;

    /**
     * 选中颜色
     */
    public int selectedTextColor = getResources().getColor(R.color.color_7d62e3);
    /**
     * 未选中颜色
     */
    public int unselectedTextColor = getResources().getColor(R.color.color_888998);
    /**
     * 选中背景
     */
    public int selectedBackgroundRes = R.drawable.bg_corner_6dp_e2dafb;
    /**
     * 未选中背景
     */
    public int unselectedBackgroundRes = R.drawable.bg_corner_6dp_f2f4f7;

    /**
     * Colour form of the selected background, kept next to selectedBackgroundRes so a subclass can
     * use either a drawable or a plain colour.
     */
    public int selectedBackgroundColor = getResources().getColor(R.color.color_e2dafb);
    /**
     * 未选中背景
     */
    public int unselectedBackgroundColor = getResources().getColor(R.color.color_f2f4f7);

    /** 选项列表 */
    public List<SpeechDifficultySettings> items;

    /** 选择监听器 */
    public OnItemSelectListener listener;


    public ChoiceLayout(Context context) {
        this(context, null, 0);
    }

    public ChoiceLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors pass null attrs and a zero style to this one. Field initializers
     * of this class run after super() and before initViews, so the colours are already resolved
     * when initViews runs. Field initializers of a subclass have not run yet at that point.
     */
    public ChoiceLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * 初始化视图
     */
    public abstract void initViews();


    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 选择监听器接口
     */
    public interface OnItemSelectListener {
        /**
         * Receives the chosen position together with its item, so a listener need not look it up
         * in items.
         */
        void onItemSelected(int index, SpeechDifficultySettings item);
    }
}
