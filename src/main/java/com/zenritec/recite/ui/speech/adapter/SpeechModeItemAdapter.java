/*
 * Shows speech modes in a RecyclerView, one row per mode, with the mode's name and difficulty
 * level name. Tapping the difficulty text opens an ExerciseType dialog for that mode. On confirm,
 * the row text is updated and the mode gets a new difficulty object built from the confirmed
 * values. modeType, set in the constructor, chooses the tracking event and is passed to the
 * dialog.
 */
package com.zenritec.recite.ui.speech.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.SpeechDifficultySettings;
import com.zenritec.recite.ui.speech.SpeechModeSettings;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.config2.ExerciseType;

import app.analytics.TrackingHelper;

public final class SpeechModeItemAdapter extends BGARecyclerViewAdapter<SpeechModeSettings> {

    /**
     * Value 1 sends the basic event and 0 sends the standard event. Any other value sends no
     * event.
     */
    public int modeType;

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    private void showDifficultyDialog(SpeechModeSettings mode, BGAViewHolderHelper helper, View v) {
        if (modeType == 1) {
            TrackingHelper.uploadEvent3("speak_basic_detail_degree_click");
        } else if (modeType == 0) {
            TrackingHelper.uploadEvent3("speak_standard_detail_degree_click");
        }
        ExerciseType mode1 = new ExerciseType();
        mode1.type = mode.getType();
        // The dialog gets the mode's own settings object. getDifficultySettings creates one at
        // level 0 if the mode has none.
        mode1.difficultySettings = mode.getDifficultySettings();
        // mContext must be an AppCompatActivity, or this cast throws.
        mode1.show(((AppCompatActivity) mContext).getSupportFragmentManager(), ExerciseType.TAG, modeType).setOnConfirmListener(it -> {
            applyDifficultyChange(helper, mode, it);
        });
    }

    public SpeechModeItemAdapter(RecyclerView recyclerView, int nMode) {
        super(recyclerView);
        modeType = nMode;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.list_item_speech_mode;
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, SpeechModeSettings mModel) {
        helper.getTextView(R.id.txt_mode_name).setText(mModel.getName());
        // Only registers the delete icon as a child click target; removing the row is left to that
        // listener.
        helper.setItemChildClickListener(R.id.icon_delete_mode);
        helper.getTextView(R.id.txt_mode_diff).setText(mModel.getDifficultySettings().getLevelName() + " >");
        helper.getTextView(R.id.txt_mode_diff).setOnClickListener(view -> {
            showDifficultyDialog(mModel, helper, view);
        });
    }

    private static void applyDifficultyChange(BGAViewHolderHelper helper, SpeechModeSettings mode, SpeechDifficultySettings it) {
        helper.getTextView(R.id.txt_mode_diff).setText(it.getLevelName() + " >");
        // Copies the confirmed fields into a new object instead of storing the dialog's instance,
        // so the mode and the dialog do not share one settings object.
        SpeechDifficultySettings ds = new SpeechDifficultySettings(it.getType(), it.getLevel(), it.getAdditional().isEnReadingOn, it.getAdditional().spaceNum);
        mode.setDifficultySettings(ds);
    }

}
