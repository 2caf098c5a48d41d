/*
 * Shows the difficulty levels as a single-choice list in which only the selected row is styled as
 * active and shows the reading switch and the blank-count stepper. checkedStates maps each
 * position to its checked flag: setData rebuilds it all false, selectPosition rebuilds it with one
 * true entry and records selectedItem, and fillData reads it to choose between bindSelectedState
 * and bindDisabledState. Switch and stepper changes write directly into the row's model and redraw
 * the whole list. Tracking events are sent only when fromType is the sentence exercise.
 */
package com.zenritec.recite.ui.speech;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackingHelper;
import app.config2.ExerciseType;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.ShSwitchView;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import java.util.List;

/**
 * 句子难度设置，适配器
 */
public class SentenceDifSetAdapter extends BGARecyclerViewAdapter<SpeechDifficultySettings> {
    /**
     * Always 1, so the controls branch in bindSpaceControls always runs.
     */
    public final int viewMode = 1;

    /**
     * Stays null until selectPosition succeeds at least once.
     */
    public SpeechDifficultySettings selectedItem;
    public SparseBooleanArray checkedStates = new SparseBooleanArray();

    public int fromType;

    public SentenceDifSetAdapter(RecyclerView recyclerView,int fromType) {
        super(recyclerView, R.layout.item_adapter_sentence_dif_set);
        this.fromType = fromType;
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, final int position, final SpeechDifficultySettings model) {
        // Before setData has filled checkedStates, or with empty data, rows are left unbound.
        if (checkedStates == null || checkedStates.size() == 0) {
            return;
        }
        if (checkedStates.get(position)) {
            bindSelectedState(viewHolderHelper, model);
        } else {
            bindDisabledState(viewHolderHelper, model);
        }
        // The listener captures the position from this bind; selecting an already checked row does
        // nothing, and every other row must be redrawn because the old selection changes style
        // too.
        viewHolderHelper.getView(R.id.vg_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkedStates.get(position)) {
                    selectPosition(position);
                    notifyDataSetChanged();
                }
            }
        });

        TextView tv_level = viewHolderHelper.getView(R.id.tv_level);
        TextView tv_des = viewHolderHelper.getView(R.id.tv_des);

        tv_level.setText(SpeechDifficultySettings.getDifficultyName(model.getLevel()));
        tv_des.setText(SpeechDifficultySettings.getPracticeDescription(model.getLevel(),model.getType()));
    }

    public final void bindSpaceControls(BGAViewHolderHelper viewHolderHelper, final SpeechDifficultySettings model) {

        // Level drives which controls appear: 0 shows only the reading switch, 1 shows the switch
        // and the stepper, and 2, 3 or any other value hide both.
        final int level = model.getLevel();
        if (viewMode == 1) {
            View v_pronouce = viewHolderHelper.getView(R.id.v_pronouce);
            View v_space = viewHolderHelper.getView(R.id.v_space);
            ShSwitchView switcher = viewHolderHelper.getView(R.id.switcher);
            boolean isEnReadingOn = model.getAdditional().isEnReadingOn;
            if (isEnReadingOn) {
                switcher.setOn(true);
            } else {
                switcher.setOn(false);
            }
            switcher.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
                @Override
                public void onSwitchStateChange(View view, boolean isOn) {

                    if (fromType == ExerciseType.SENTENCE_EXERCISE){

                        if(model.getLevel()==0){
                            TrackingHelper.uploadEvent3("speak_sentence_exercise_degree_window_standard_voice_click");
                        }else if(model.getLevel()==1){
                            TrackingHelper.uploadEvent3("speak_sentence_exercise_degree_window_intermediate_voice_click");
                        }
                    }

                    // The switch state is stored on the model itself, so it survives rebinding and
                    // is read back through getAdditional.
                    if (isOn) {
                        model.getAdditional().isEnReadingOn = true;
                    } else {
                        model.getAdditional().isEnReadingOn = false;
                    }
                    notifyDataSetChanged();
                }
            });

            ImageView img_decrease = viewHolderHelper.getView(R.id.img_decrease);
            ImageView img_increase = viewHolderHelper.getView(R.id.img_increase);
            // These listeners are set before setClickable below because setting a click listener
            // makes a view clickable again; reversing the order would re-enable the decrease
            // button at the lower limit.
            img_decrease.setOnClickListener(v -> {
               decreaseSpaceNum(model,v);
            });
            img_increase.setOnClickListener(v -> {

                increaseSpaceNum(model,v);
            });
            TextView tv_space_num = viewHolderHelper.getView(R.id.tv_space_num);
            switch (level) {
                case 0: {
                    v_pronouce.setVisibility(View.VISIBLE);
                    v_space.setVisibility(View.GONE);
                }
                break;
                case 1: {
                    int spaceNum = model.getAdditional().spaceNum;
                    v_pronouce.setVisibility(View.VISIBLE);
                    v_space.setVisibility(View.VISIBLE);
                    // The clamp affects only what is shown: a stored spaceNum of 0 displays as 1
                    // and disables decrease, but the model keeps 0 until increase is pressed,
                    // which moves it to 1.
                    if (spaceNum <= 1) {
                        spaceNum = 1;
                        img_decrease.setClickable(false);
                        img_decrease.setImageResource(R.drawable.icon_space_decrease_disable);
                    } else {
                        img_decrease.setClickable(true);
                        img_decrease.setImageResource(R.drawable.icon_space_decrease);
                    }
                    tv_space_num.setText(spaceNum + "");
                }
                break;
                case 2:
                case 3:
                default:
                    v_pronouce.setVisibility(View.GONE);
                    v_space.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Lowers the model's blank count by one and redraws; the lower limit is enforced only by
     * bindSpaceControls making the button unclickable at 1 or below.
     */
    private void decreaseSpaceNum(SpeechDifficultySettings model,View v) {

        if (fromType == ExerciseType.SENTENCE_EXERCISE && model.getLevel()==1){
            TrackingHelper.uploadEvent3("speak_sentence_exercise_degree_window_vacant_click");
        }

        int spaceNum = model.getAdditional().spaceNum;
        spaceNum--;
        model.getAdditional().spaceNum = spaceNum;
        notifyDataSetChanged();

    }

    /**
     * Raises the model's blank count by one with no upper limit, then redraws so the number and
     * the decrease button state update.
     */
    private void increaseSpaceNum(SpeechDifficultySettings model,View v) {

        if (fromType == ExerciseType.SENTENCE_EXERCISE && model.getLevel()==1){
            TrackingHelper.uploadEvent3("speak_sentence_exercise_degree_window_vacant_click");
        }
        int spaceNum = model.getAdditional().spaceNum;
        spaceNum++;
        model.getAdditional().spaceNum = spaceNum;
        notifyDataSetChanged();
    }


    /**
     * Grey styling for unselected rows; both control groups are hidden so only the selected row
     * shows them.
     */
    public final void bindDisabledState(BGAViewHolderHelper viewHolderHelper, SpeechDifficultySettings model) {
        View vg_item = viewHolderHelper.getView(R.id.vg_item);
        TextView tv_level = viewHolderHelper.getView(R.id.tv_level);
        TextView tv_des = viewHolderHelper.getView(R.id.tv_des);

        View v_pronouce = viewHolderHelper.getView(R.id.v_pronouce);
        View v_space = viewHolderHelper.getView(R.id.v_space);

        vg_item.setBackground(ResourceUtils.getDrawable(R.drawable.shape_disable));
        tv_level.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        tv_des.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv2));

        v_pronouce.setVisibility(View.GONE);
        v_space.setVisibility(View.GONE);
    }


    /**
     * Active styling, then the level-specific controls are shown through bindSpaceControls.
     */
    public final void bindSelectedState(BGAViewHolderHelper viewHolderHelper, SpeechDifficultySettings model) {
        View vg_item = viewHolderHelper.getView(R.id.vg_item);
        TextView tv_level = viewHolderHelper.getView(R.id.tv_level);
        TextView tv_des = viewHolderHelper.getView(R.id.tv_des);

        vg_item.setBackground(ResourceUtils.getDrawable(R.drawable.bg_review_settings_button_select));
        tv_level.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
        tv_des.setTextColor(ResourceUtils.getColor(R.color.color_6060e8_alpha_80));

        bindSpaceControls(viewHolderHelper, model);
    }

    /**
     * Does nothing when the data is empty or the position is past the last checked entry;
     * otherwise exactly one position ends up true. It does not redraw, so callers must call
     * notifyDataSetChanged, as the row click does.
     */
    public void selectPosition(int position) {
        if (null == checkedStates) {
            return;
        }
        if (null == mData || 0 == mData.size()) {
            return;
        }
        if (position > checkedStates.size() - 1) {
            return;
        }
        checkedStates.clear();
        for (int i = 0; i < mData.size(); i++) {
            checkedStates.put(i, false);
        }
        checkedStates.put(position, true);
        selectedItem = mData.get(position);
        int level = selectedItem.getLevel();
        // Only levels 0 to 3 send an event, and only for the sentence exercise; other levels are
        // still selected.
        switch (level) {
            case 0:
                if(fromType == ExerciseType.SENTENCE_EXERCISE){
                    TrackingHelper.uploadEvent3("speak_sentence_exercise_degree_window_standard_click");
                }
                break;
            case 1:
                if(fromType == ExerciseType.SENTENCE_EXERCISE){
                TrackingHelper.uploadEvent3("speak_sentence_exercise_degree_window_intermediate_click");
                }
                break;
            case 2:
                if(fromType == ExerciseType.SENTENCE_EXERCISE){
                TrackingHelper.uploadEvent3("speak_sentence_exercise_degree_window_advanced_click");
                }
                break;
            case 3:
                if(fromType == ExerciseType.SENTENCE_EXERCISE){
                TrackingHelper.uploadEvent3("speak_sentence_exercise_degree_window_random_click");
                }
                break;
        }
    }


    @Override
    public void setData(List<SpeechDifficultySettings> data) {
        super.setData(data);
        // Any previous selection flags are dropped, so every row renders disabled until
        // selectPosition is called for the new data.
        checkedStates.clear();
        if (null != data && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                checkedStates.put(i, false);
            }
        }
    }

    public SpeechDifficultySettings getSelectedItem() {
        return selectedItem;
    }
}
