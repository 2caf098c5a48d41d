/*
 * Shows a list of SpeechDifficultySettings as selectable cards, with at most one selected at a
 * time. An English-reading switch appears only on a selected standard-level card. setData resets
 * the per-position flags to all false; selectPosition marks one position, remembers its model and
 * sends a tracking event; fillData styles each row from those flags. Tapping an unselected card
 * calls selectPosition and rebinds the whole list. The switch writes straight into the model's
 * AdditionalSettings, so the change is visible through getSelectedModel without a separate save.
 */
package com.zenritec.recite.ui.speech;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config2.ExerciseType;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.ShSwitchView;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import java.util.List;

import app.analytics.TrackingHelper;

public class WordDifSetAdapter extends BGARecyclerViewAdapter<SpeechDifficultySettings> {

    /**
     * Holds one flag per data position and is rebuilt by setData and selectPosition; true marks
     * the single selected row.
     */
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * Compared with ExerciseType.SPEECH_EXERCISE to decide whether selections are tracked.
     */
    public int fromType;

    public WordDifSetAdapter(RecyclerView recyclerView, int fromType) {
        super(recyclerView, R.layout.item_adapter_word_dif_set);
        this.fromType = fromType;
    }

    /**
     * Null until selectPosition succeeds. It holds the same object as the list entry, so edits
     * through it change the list item.
     */
    public SpeechDifficultySettings selectedModel;

    public SpeechDifficultySettings getSelectedModel() {
        return selectedModel;
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, final int position, final SpeechDifficultySettings model) {
        if (selectedPositions == null) {
            return;
        }
        // While there are no flags, rows are left unstyled and without listeners. This happens
        // before setData is called, or after it received an empty or null list.
        if (selectedPositions.size() == 0) {
            return;
        }

        if (selectedPositions.get(position)) {
            setSelectedStyle(helper, model);
        } else {
            setUnselectedStyle(helper, model);
        }

        helper.getView(R.id.vg_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card that is already selected does nothing. Otherwise every row is
                // rebound so the old selection loses its highlight.
                if (!selectedPositions.get(position)) {
                    selectPosition(position);
                    notifyDataSetChanged();
                }
            }
        });

        ShSwitchView switchEn = helper.getView(R.id.switch_en);
        switchEn.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(View view, boolean isOn) {
                // Edits the model itself, so the choice survives rebinding and is read back by
                // updateEnSwitch.
                model.getAdditional().isEnReadingOn = isOn;
            }
        });

        TextView tvlLevel = helper.getView(R.id.tv_level);
        TextView tvDes = helper.getView(R.id.tv_des);
        tvlLevel.setText(SpeechDifficultySettings.getDifficultyName(model.getLevel()));
        tvDes.setText(SpeechDifficultySettings.getPracticeDescription(model.getLevel(), model.getType()));
    }

    public final void updateEnSwitch(BGAViewHolderHelper helper, SpeechDifficultySettings mode, boolean isItemSelected) {
        RelativeLayout rlEn = helper.getView(R.id.rl_en);
        ShSwitchView switchEn = helper.getView(R.id.switch_en);
        if (isItemSelected) {
            // Only the standard level shows the switch, and its state is loaded from the model
            // each time the row is bound.
            if (mode.getLevel() == SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_STANDARD) {
                switchEn.setOn(mode.getAdditional().isEnReadingOn);
                rlEn.setVisibility(View.VISIBLE);
            } else {
                rlEn.setVisibility(View.GONE);
            }
        } else {
            rlEn.setVisibility(View.GONE);

        }

    }


    public final void setUnselectedStyle(BGAViewHolderHelper helper, SpeechDifficultySettings mode) {
        View vg = helper.getView(R.id.vg_item);
        TextView tvLevel = helper.getView(R.id.tv_level);
        TextView tvDes = helper.getView(R.id.tv_des);
        vg.setBackground(ResourceUtils.getDrawable(R.drawable.shape_disable));
        tvLevel.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        tvDes.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        updateEnSwitch(helper, mode, false);
    }

    public final void setSelectedStyle(BGAViewHolderHelper helper, SpeechDifficultySettings mode) {
        View vg = helper.getView(R.id.vg_item);
        TextView tvLevel = helper.getView(R.id.tv_level);
        TextView tvDes = helper.getView(R.id.tv_des);
        vg.setBackground(ResourceUtils.getDrawable(R.drawable.bg_review_settings_button_select));
        tvLevel.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
        tvDes.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
        updateEnSwitch(helper, mode, true);
    }

    @Override
    public void setData(List<SpeechDifficultySettings> data) {
        super.setData(data);
        // Flags are rebuilt for the new data, so any earlier selection is dropped, while
        // selectedModel still points to the old object.
        selectedPositions.clear();
        if (data != null) {
            if (data.size() > 0) {
                for (int index = 0; index < data.size(); index++) {
                    selectedPositions.put(index, false);
                }
            }
        }
    }

    public void selectPosition(int position) {
        if (selectedPositions == null) {
            return;
        }
        if (mData == null) {
            return;
        }

        if (mData.size() == 0) {
            return;
        }

        // Positions beyond the number of flags are ignored.
        if (position > selectedPositions.size() - 1) {
            return;
        }

        // All flags are reset before the chosen one is set true, which keeps at most one row
        // selected. For three items and position 2 the flags become false, false, true.
        selectedPositions.clear();
        for (int index = 0; index < mData.size(); index++) {
            selectedPositions.put(index, false);
        }
        selectedPositions.put(position, true);
        selectedModel = mData.get(position);
        int level = selectedModel.getLevel();
        // Only levels 0, 1 and 3 send an event. Level 2 or any other level is still selected but
        // not tracked.
        switch (level){
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_STANDARD:
                if(fromType == ExerciseType.SPEECH_EXERCISE){
                    TrackingHelper.uploadEvent3("speak_word_exercise_degree_window_standard_click");
                }
                break;
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTYREAL_MEDIUM:
                if(fromType == ExerciseType.SPEECH_EXERCISE){
                    TrackingHelper.uploadEvent3("speak_word_exercise_degree_window_intermediate_click");
                }
                break;
            case SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_RANDOM:
                if(fromType == ExerciseType.SPEECH_EXERCISE){
                    TrackingHelper.uploadEvent3("speak_word_exercise_degree_window_random_click");
                }
                break;
        }
    }

}
