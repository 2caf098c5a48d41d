/*
 * Shows the word-practice mode choices as three tappable rows (standard with an English-reading
 * switch, medium, random) and reports the chosen SpeechDifficultySettings through the listener
 * inherited from ChoiceLayout. setSettings stores the items and the selected mode, then restyles
 * the rows and syncs the switch. Row taps arrive in onViewClicked and switch flips in the switch
 * listener; each reports an item, and a tap also calls setWordModeVisible and updateLevelStyle.
 * items, listener, selectedIndex and the selected and unselected colours and backgrounds are
 * shared state from ChoiceLayout.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.SpeechDifficultySettings;

import java.util.List;

/**
 * 课程学习管理的单词设置
 *
 */

public class SpeechWordSettingView extends ChoiceLayout {

    /**
     * These fields are filled in by ButterKnife.bind in initViews, so they are null until that
     * runs and every method that touches them must come after it.
     */
    @BindView(R.id.tv_word_standard)
    public TextView tvWordStandard;
    @BindView(R.id.tv_speech_follow_word)
    public TextView tvSpeechFollowWord;
    @BindView(R.id.word_view_1)
    public View wordView1;
    @BindView(R.id.tv_word_english)
    public TextView tvWordEnglish;
    @BindView(R.id.switch_word_english)
    public ShSwitchView switchWordEnglish;
    @BindView(R.id.word_standard_container)
    public LinearLayout wordStandardContainer;
    @BindView(R.id.tv_word_medium)
    public TextView tvWordMedium;
    @BindView(R.id.tv_word_medium_description)
    public TextView tvWordMediumDescription;
    @BindView(R.id.word_medium_container)
    public ConstraintLayout wordMediumContainer;
    @BindView(R.id.tv_word_random)
    public TextView tvWordRandom;
    @BindView(R.id.tv_word_random_description)
    public TextView tvWordRandomDescription;
    @BindView(R.id.word_random_container)
    public ConstraintLayout wordRandomContainer;
    @BindView(R.id.english_container)
    public ConstraintLayout englishContainer;

    public SpeechWordSettingView(Context context) {
        super(context);
    }

    /**
     * Passes a zero default style, the same as the three-argument form with defStyleAttr 0.
     */
    public SpeechWordSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SpeechWordSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, which looks the ids up
     * among this view's children, and the switch listener can only be set once switchWordEnglish
     * is bound.
     */
    @Override
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_speech_word_setting, this);
        ButterKnife.bind(this);
        switchWordEnglish.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(View view, boolean on) {
                // 根据英文的展示方式来改变当前条目结果
                if (items != null && !items.isEmpty()) {
                    // 更新选项内容
                    items.get(0).getAdditional().isEnReadingOn = on;
                    if (listener != null) {
                        if (items != null && !items.isEmpty()) {
                            listener.onItemSelected(0, items.get(0));
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置英文朗读是否可见
     *
     * @param visible 是否可见
     */
    public final void setWordModeVisible(boolean visible) {
        // The divider and the English-reading row are shown or hidden together, so the switch is
        // visible only while the standard mode is chosen.
        wordView1.setVisibility(visible ? VISIBLE : GONE);
        englishContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置跟读设置的控件
     *
     * @param items                每个条目的内容
     * @param selectedItem_Word_En 当前选中的模式
     */
    public void setSettings(@Nullable List<SpeechDifficultySettings> items, int selectedItem_Word_En) {
        // Null or empty input returns early and keeps the earlier items, selection and styles.
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items = items;
        selectedIndex = selectedItem_Word_En;
        // 设置英文展示是否可见
        setWordModeVisible(selectedIndex == 0);

        for (int i = 0; i < items.size(); i++) {
            // 更新各模式的选中样式
            updateLevelStyle(selectedIndex);
            // 更新英文发音的开关
            if (items.get(i).getLevel() == 0) {
                // The switch takes its state from an entry whose level is 0; with several such
                // entries the last one wins, and with none the switch keeps its old state.
                switchWordEnglish.setOn(items.get(i).getAdditional().isEnReadingOn);
            }
        }
    }


    /**
     * Each case sets all three rows, one to the selected look and two to the unselected look, so
     * the highlight moves rather than adds, and the divider follows the standard row. level is a
     * style key: 0 standard, 1 medium, 3 random.
     */
    public final void updateLevelStyle(int level) {
        switch (level) {
            // 单词朗读
            case 0:
                wordStandardContainer.setBackgroundResource(selectedBackgroundRes);
                tvWordStandard.setTextColor(selectedTextColor);
                tvSpeechFollowWord.setTextColor(selectedTextColor);
                tvWordEnglish.setTextColor(selectedTextColor);
                wordView1.setBackgroundColor(selectedBackgroundColor);
                wordMediumContainer.setBackgroundResource(unselectedBackgroundRes);
                tvWordMedium.setTextColor(unselectedTextColor);
                tvWordMediumDescription.setTextColor(unselectedTextColor);
                wordRandomContainer.setBackgroundResource(unselectedBackgroundRes);
                tvWordRandom.setTextColor(unselectedTextColor);
                tvWordRandomDescription.setTextColor(unselectedTextColor);
                break;

            // 单词看读
            case 1:
                wordStandardContainer.setBackgroundResource(unselectedBackgroundRes);
                tvWordStandard.setTextColor(unselectedTextColor);
                tvSpeechFollowWord.setTextColor(unselectedTextColor);
                tvWordEnglish.setTextColor(unselectedTextColor);
                wordView1.setBackgroundColor(unselectedBackgroundColor);
                wordMediumContainer.setBackgroundResource(selectedBackgroundRes);
                tvWordMedium.setTextColor(selectedTextColor);
                tvWordMediumDescription.setTextColor(selectedTextColor);
                wordRandomContainer.setBackgroundResource(unselectedBackgroundRes);
                tvWordRandom.setTextColor(unselectedTextColor);
                tvWordRandomDescription.setTextColor(unselectedTextColor);
                break;

            // 随机乱序
            case 3:
                wordStandardContainer.setBackgroundResource(unselectedBackgroundRes);
                tvWordStandard.setTextColor(unselectedTextColor);
                tvSpeechFollowWord.setTextColor(unselectedTextColor);
                tvWordEnglish.setTextColor(unselectedTextColor);
                wordView1.setBackgroundColor(unselectedBackgroundColor);
                wordMediumContainer.setBackgroundResource(unselectedBackgroundRes);
                tvWordMedium.setTextColor(unselectedTextColor);
                tvWordMediumDescription.setTextColor(unselectedTextColor);
                wordRandomContainer.setBackgroundResource(selectedBackgroundRes);
                tvWordRandom.setTextColor(selectedTextColor);
                tvWordRandomDescription.setTextColor(selectedTextColor);
                break;
        }
    }

    /**
     * Each row reports its item by list position (standard 0, medium 1, random 2), passing 0 as
     * the position in each case. It then shows the English row only for standard and applies the
     * style key; the random row uses key 3 while its item sits at index 2.
     */
    @OnClick({R.id.word_standard_container, R.id.word_medium_container, R.id.word_random_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.word_standard_container:
                if (listener != null) {
                    if (items != null && !items.isEmpty()) {
                        listener.onItemSelected(0, items.get(0));
                    }
                }
                setWordModeVisible(true);
                updateLevelStyle(0);
                break;
            case R.id.word_medium_container:
                if (listener != null) {
                    if (items != null && !items.isEmpty()) {
                        listener.onItemSelected(0, items.get(1));
                    }
                }
                setWordModeVisible(false);
                updateLevelStyle(1);
                break;
            case R.id.word_random_container:
                if (listener != null) {
                    if (items != null && !items.isEmpty()) {
                        listener.onItemSelected(0, items.get(2));
                    }
                }
                setWordModeVisible(false);
                updateLevelStyle(3);
                break;
        }
    }

}
