/*
 * Presents four sentence difficulty choices as tappable rows, highlights the selected one and
 * reports choices to the inherited listener. bindSettings stores the settings list and the
 * selected level, and sets the switches and the space count from that list. Before it runs, taps
 * only recolor the rows and toggles report nothing, because each path checks the inherited items
 * list before it touches a setting. A tap on a row goes through onViewClicked to setSentenceLevel,
 * which records selectedIndex, passes sentenceId and the matching setting to the listener, and
 * recolors the rows. The English switches and the space buttons change fields of the setting
 * objects in place and then report them.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
 * Its child views come from ButterKnife.bind in initViews, so every view field below is null until
 * that has run.
 */
public class SpeechSentenceSettingView extends ChoiceLayout {

    /**
     * Each view field is filled from the inflated layout by the binding class and set back to null
     * by its unbind.
     */
    @BindView(R.id.tv_sentence_standard)
    public TextView tvSentenceStandard;
    @BindView(R.id.tv_sentence_standard_description)
    public TextView tvSentenceStandardDescription;
    @BindView(R.id.sentence_standard_container)
    public LinearLayout sentenceStandContainer;
    @BindView(R.id.tv_sentence_medium)
    public TextView tvSentenceMedium;
    @BindView(R.id.tv_sentence_medium_description)
    public TextView tvSentenceMediumDescription;
    /**
     * This divider, like sentenceView2, is shown only while the medium level's extra rows are
     * visible, and updateLevelColors colors it.
     */
    @BindView(R.id.sentence_view1)
    public View sentenceView1;
    @BindView(R.id.tv_sentence_medium_english)
    public TextView tvSentenceMediumEnglish;
    @BindView(R.id.switch_sentence_medium_english)
    public ShSwitchView switchSentenceMediumEnglish;
    @BindView(R.id.sentence_view2)
    public View sentenceView2;
    @BindView(R.id.tv_sentence_medium_space)
    public TextView tvSentenceMediumSpace;
    @BindView(R.id.img_sentence_increase)
    public ImageView imgSentenceIncrease;
    /**
     * Shows the medium level's space count as passed through updateSpaceNum.
     */
    @BindView(R.id.tv_sentence_medium_space_num)
    public TextView tvSentenceMediumSpaceNum;
    @BindView(R.id.img_sentence_decrease)
    public ImageView imgSentenceDecrease;
    @BindView(R.id.sentence_medium_container)
    public LinearLayout sentenceMediumContainer;
    @BindView(R.id.tv_sentence_high)
    public TextView tvSentenceHigh;
    @BindView(R.id.tv_sentence_high_description)
    public TextView tvSentenceHighDescription;
    @BindView(R.id.sentence_high_container)
    public ConstraintLayout sentenceHighContainer;
    @BindView(R.id.tv_sentence_random)
    public TextView tvSentenceRandom;
    @BindView(R.id.tv_sentence_random_description)
    public TextView tvSentenceRandomDescription;
    @BindView(R.id.en_sentence_random_container)
    public ConstraintLayout enSentenceRandomContainer;
    @BindView(R.id.medium_english_container)
    public ConstraintLayout mediumEnglishContainer;
    @BindView(R.id.space_container)
    public ConstraintLayout spaceContainer;
    @BindView(R.id.sentence_standard_view_1)
    public View sentenceStandardView1;
    @BindView(R.id.switch_sentence_standard_english)
    public ShSwitchView switchSentenceStandardEnglish;
    @BindView(R.id.standard_english_container)
    public ConstraintLayout standardEnglishContainer;

    public SpeechSentenceSettingView(Context context) {
        super(context);
    }


    public SpeechSentenceSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }


    /**
     * Writes the switch state into the first entry of the items list, chosen by position rather
     * than by level. It then reports that entry to the listener whatever level is selected.
     * Nothing happens until bindSettings has supplied a non-empty list.
     */
    private void onStandardEnglishToggled(View switchView, boolean isEnReadingOn) {
        if (items != null && !items.isEmpty()) {
            items.get(0).getAdditional().isEnReadingOn = isEnReadingOn;
            if (listener != null) {
                if (items != null && !items.isEmpty()) {
                    listener.onItemSelected(sentenceId,items.get(0));
                }
            }
        }
    }

    /**
     * Works like the standard handler but on position 1, so the list needs at least two entries
     * with the medium setting second. It stays attached only until bindSettings replaces the
     * medium switch listener.
     */
    private void onMediumEnglishToggled(View switchView, boolean isEnReadingOn) {
        if (items != null && !items.isEmpty()) {
            items.get(1).getAdditional().isEnReadingOn = isEnReadingOn;
            if (listener != null) {
                if (items != null && !items.isEmpty()) {
                    listener.onItemSelected(sentenceId,items.get(1));
                }
            }
        }
    }

    /**
     * bindSettings installs this on the medium switch. It writes into the list given at binding
     * time, which is the same list stored as items, so findSettingByLevel sees the change too. The
     * stored value changes even when no report is made.
     */
    private void onSettingsEnglishToggled(List<SpeechDifficultySettings> settings, View switchView, boolean isEn) {
        if (settings != null && !settings.isEmpty()) {
            settings.get(1).getAdditional().isEnReadingOn = isEn;
        }
        // Only report the change while the medium level is selected
        if (selectedIndex == 1) {
            if (listener != null) {
                if (settings != null && !settings.isEmpty()) {
                    listener.onItemSelected(sentenceId,settings.get(1));
                }
            }
        }
    }


    public SpeechSentenceSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initViews() {
        // Inflates the layout with this view as its parent, then binds. The switch listeners can
        // only be set after bind, because the switch fields are null before it. bindSettings later
        // replaces the medium listener set here.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_speech_sentence_setting, this);
        ButterKnife.bind(this);
        switchSentenceStandardEnglish.setOnSwitchStateChangeListener((switchView, isOn) -> {
            onStandardEnglishToggled(switchView, isOn);
        });
        switchSentenceMediumEnglish.setOnSwitchStateChangeListener((switchView, isOn) -> {
            onMediumEnglishToggled(switchView, isOn);
        });
    }

    @OnClick({R.id.sentence_standard_container, R.id.sentence_medium_container, R.id.sentence_high_container, R.id.img_sentence_decrease, R.id.img_sentence_increase, R.id.en_sentence_random_container})
    public void onViewClicked(View view) {
        // A row tap shows the extra rows that belong to that level, hides the others, then selects
        // the level. For example, a tap on the high row hides both English rows and calls
        // setSentenceLevel(2).
        switch (view.getId()) {
            case R.id.sentence_standard_container:
                setMediumEnglishVisible(false);
                setStandardEnglishVisible(true);
                setSentenceLevel(0);
                break;
            case R.id.sentence_medium_container:
                setMediumEnglishVisible(true);
                setStandardEnglishVisible(false);
                setSentenceLevel(1);
                break;
            case R.id.sentence_high_container:
                setMediumEnglishVisible(false);
                setStandardEnglishVisible(false);
                setSentenceLevel(2);
                break;
            case R.id.img_sentence_decrease:
                // Changes the space count of the level 1 setting, refreshes its display, then
                // sends the current selection again so the listener hears of the change even when
                // another level is selected. With a count of 2, one tap stores 1, shows 1 and
                // makes this button non-clickable.
                if (items != null && !items.isEmpty()) {
                    SpeechDifficultySettings settings = findSettingByLevel(1);
                    settings.getAdditional().spaceNum--;
                    updateSpaceNum(settings.getAdditional().spaceNum);
                    setSentenceLevel(selectedIndex);
                }
                break;
            case R.id.img_sentence_increase:
                // Follows the same path upward. Going from 1 to 2 makes the decrease button
                // clickable again through updateSpaceNum.
                if (items != null && !items.isEmpty()) {
                    SpeechDifficultySettings settings = findSettingByLevel(1);
                    settings.getAdditional().spaceNum++;
                    updateSpaceNum(settings.getAdditional().spaceNum);
                    setSentenceLevel(selectedIndex);
                }
                break;
            case R.id.en_sentence_random_container:
                setMediumEnglishVisible(false);
                setStandardEnglishVisible(false);
                setSentenceLevel(3);
                break;
        }
    }

    public final void setSentenceLevel(int level) {
        // The level serves both as selectedIndex and as the level that findSettingByLevel looks
        // up. The report therefore carries the setting whose getLevel matches, which is null when
        // the list has none. The rows are recolored even when there are no items or no listener.
        selectedIndex = level;
        if (listener != null) {
            if(items != null && !items.isEmpty()) {
                listener.onItemSelected(sentenceId, findSettingByLevel(selectedIndex));
            }
        }
        updateLevelColors(level);
    }

    public final SpeechDifficultySettings findSettingByLevel(int level) {
        // Searches the items list from the front and returns the first setting with the given
        // level, or null when none matches. The list must already be set, because it is iterated
        // without a null check.
        for (SpeechDifficultySettings setting : items) {
            if (setting.getLevel() == level) {
                return setting;
            }
        }
        return null;
    }

    public final void setMediumEnglishVisible(boolean visible) {
        // GONE is used so the medium-only rows and their dividers take no space while hidden.
        sentenceView1.setVisibility(visible ? View.VISIBLE : View.GONE);
        sentenceView2.setVisibility(visible ? View.VISIBLE : View.GONE);
        mediumEnglishContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        spaceContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Levels: 0 standard, 1 medium, 2 high, 3 random
    public final void updateLevelColors(int level) {
        // Records the level here as well. A level outside 0 to 3 matches no case and leaves every
        // row's colors as they were.
        selectedIndex = level;
        switch (level) {
            case 0:
                sentenceStandContainer.setBackgroundResource(selectedBackgroundRes);
                tvSentenceStandard.setTextColor(selectedTextColor);
                tvSentenceStandardDescription.setTextColor(selectedTextColor);

                sentenceMediumContainer.setBackgroundResource(unselectedBackgroundRes);
                tvSentenceMedium.setTextColor(unselectedTextColor);
                tvSentenceMediumDescription.setTextColor(unselectedTextColor);
                tvSentenceMediumEnglish.setTextColor(unselectedTextColor);
                tvSentenceMediumSpace.setTextColor(unselectedTextColor);
                sentenceView1.setBackgroundColor(unselectedBackgroundColor);
                sentenceView2.setBackgroundColor(unselectedBackgroundColor);

                sentenceHighContainer.setBackgroundResource(unselectedBackgroundRes);
                tvSentenceHigh.setTextColor(unselectedTextColor);
                tvSentenceHighDescription.setTextColor(unselectedTextColor);

                enSentenceRandomContainer.setBackgroundResource(unselectedBackgroundRes);
                tvSentenceRandom.setTextColor(unselectedTextColor);
                tvSentenceRandomDescription.setTextColor(unselectedTextColor);
                break;
            // The medium group also repaints its English and space labels and both dividers, so
            // those extra rows follow the selection.
            case 1:
                sentenceStandContainer.setBackgroundResource(unselectedBackgroundRes);
                tvSentenceStandard.setTextColor(unselectedTextColor);
                tvSentenceStandardDescription.setTextColor(unselectedTextColor);

                sentenceMediumContainer.setBackgroundResource(selectedBackgroundRes);
                tvSentenceMedium.setTextColor(selectedTextColor);
                tvSentenceMediumDescription.setTextColor(selectedTextColor);
                tvSentenceMediumEnglish.setTextColor(selectedTextColor);
                tvSentenceMediumSpace.setTextColor(selectedTextColor);
                sentenceView1.setBackgroundColor(selectedBackgroundColor);
                sentenceView2.setBackgroundColor(selectedBackgroundColor);

                sentenceHighContainer.setBackgroundResource(unselectedBackgroundRes);
                tvSentenceHigh.setTextColor(unselectedTextColor);
                tvSentenceHighDescription.setTextColor(unselectedTextColor);

                enSentenceRandomContainer.setBackgroundResource(unselectedBackgroundRes);
                tvSentenceRandom.setTextColor(unselectedTextColor);
                tvSentenceRandomDescription.setTextColor(unselectedTextColor);
                break;
            case 2:
                sentenceStandContainer.setBackgroundResource(unselectedBackgroundRes);
                tvSentenceStandard.setTextColor(unselectedTextColor);
                tvSentenceStandardDescription.setTextColor(unselectedTextColor);

                sentenceMediumContainer.setBackgroundResource(unselectedBackgroundRes);
                tvSentenceMedium.setTextColor(unselectedTextColor);
                tvSentenceMediumDescription.setTextColor(unselectedTextColor);
                tvSentenceMediumEnglish.setTextColor(unselectedTextColor);
                tvSentenceMediumSpace.setTextColor(unselectedTextColor);
                sentenceView1.setBackgroundColor(unselectedBackgroundColor);
                sentenceView2.setBackgroundColor(unselectedBackgroundColor);

                sentenceHighContainer.setBackgroundResource(selectedBackgroundRes);
                tvSentenceHigh.setTextColor(selectedTextColor);
                tvSentenceHighDescription.setTextColor(selectedTextColor);

                enSentenceRandomContainer.setBackgroundResource(unselectedBackgroundRes);
                tvSentenceRandom.setTextColor(unselectedTextColor);
                tvSentenceRandomDescription.setTextColor(unselectedTextColor);
                break;
            case 3:
                sentenceStandContainer.setBackgroundResource(unselectedBackgroundRes);
                tvSentenceStandard.setTextColor(unselectedTextColor);
                tvSentenceStandardDescription.setTextColor(unselectedTextColor);

                sentenceMediumContainer.setBackgroundResource(unselectedBackgroundRes);
                tvSentenceMedium.setTextColor(unselectedTextColor);
                tvSentenceMediumDescription.setTextColor(unselectedTextColor);
                tvSentenceMediumEnglish.setTextColor(unselectedTextColor);
                tvSentenceMediumSpace.setTextColor(unselectedTextColor);
                sentenceView1.setBackgroundColor(unselectedBackgroundColor);
                sentenceView2.setBackgroundColor(unselectedBackgroundColor);

                sentenceHighContainer.setBackgroundResource(unselectedBackgroundRes);
                tvSentenceHigh.setTextColor(unselectedTextColor);
                tvSentenceHighDescription.setTextColor(unselectedTextColor);

                enSentenceRandomContainer.setBackgroundResource(selectedBackgroundRes);
                tvSentenceRandom.setTextColor(selectedTextColor);
                tvSentenceRandomDescription.setTextColor(selectedTextColor);
                break;
        }
    }

    // Shows the space count, never below 1, and disables decreasing at the minimum
    public final void updateSpaceNum(int spaceNum) {
        // For example, 0 is shown as 1 with the disabled icon and the button made non-clickable. A
        // count of 3 is shown as 3 with the normal icon and the button clickable.
        if (spaceNum <= 1) {
            spaceNum = 1;
            imgSentenceDecrease.setClickable(false);
            imgSentenceDecrease.setImageResource(R.drawable.icon_space_decrease_disable);
        }else{
            imgSentenceDecrease.setImageResource(R.drawable.icon_space_decrease);
            imgSentenceDecrease.setClickable(true);
        }
        tvSentenceMediumSpaceNum.setText(String.valueOf(spaceNum));
    }

    public final void setStandardEnglishVisible(boolean visible) {
        // Shows or hides the standard level's English row and its divider together, again using
        // GONE.
        sentenceStandardView1.setVisibility(visible ? View.VISIBLE : View.GONE);
        standardEnglishContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * bindSettings takes this from the type of the first setting, and it is passed as the first
     * argument of every listener report.
     */
    public int sentenceId;

    /**
     * A null or empty list is ignored and the previous state kept. The list is stored by
     * reference, so later edits to spaceNum and isEnReadingOn land in the caller's objects. The
     * switches and the space count are read from the entries whose level is 0 or 1, whereas the
     * toggle handlers go by position.
     */
    public void bindSettings(List<SpeechDifficultySettings> settings, int level) {
        if (settings == null || settings.isEmpty()) {
            return;
        }
        items = settings;
        selectedIndex = level;
        sentenceId = settings.get(0).getType();
        setMediumEnglishVisible(selectedIndex == 1);
        setStandardEnglishVisible(selectedIndex == 0);
        for (int i = 0; i < settings.size(); i++) {
            // This call repeats on every pass with the same level, so the final colors are those
            // for level.
            updateLevelColors(level);
            if (settings.get(i).getLevel() == 0) {
                switchSentenceStandardEnglish.setOn(settings.get(i).getAdditional().isEnReadingOn);
            }
            if (settings.get(i).getLevel() == 1) {
                switchSentenceMediumEnglish.setOn(settings.get(i).getAdditional().isEnReadingOn);
                updateSpaceNum(settings.get(i).getAdditional().spaceNum);
            }
        }
        // Replaces the medium switch listener from initViews, so later toggles go through
        // onSettingsEnglishToggled with this list.
        switchSentenceMediumEnglish.setOnSwitchStateChangeListener((switchView, isOn) -> {
            onSettingsEnglishToggled(settings,switchView,isOn);
        });
    }
}
