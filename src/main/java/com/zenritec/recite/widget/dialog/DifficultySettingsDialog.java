/*
 * Abstract difficulty-picker dialog: subclasses fill the recycler and implement onConfirm, while
 * this class sets up a two-button footer. On confirm or cancel it first sends a tracking event,
 * then dismisses; confirm also calls onConfirm before dismissing. The event name depends on
 * exerciseType, difficulty and wordType as they stand at click time, so the setters only need to
 * run before the user taps a button.
 */
package com.zenritec.recite.widget.dialog;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.SpeechDifficultySettings;
import com.zenritec.recite.ui.speech.view.MaxHeightRecyclerView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import app.analytics.TrackingHelper;
import app.config2.ExerciseType;

/**
 * 难度选择弹窗
 */
public abstract class DifficultySettingsDialog extends BaseDialog  {
    /**
     * Assigned by DifficultySettingsDialog_ViewBinding when the layout is bound, so these views
     * are null before binding and after unbind.
     */
    @BindView(R.id.recycler)
    public MaxHeightRecyclerView recycler;
    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;
    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;
    @BindView(R.id.rootView)
    public DialogContainerView mRootView;
    public int exerciseType;
    /**
     * For word exercises only the values 1 and 0 produce an event; any other value sends no event
     * but still confirms or cancels.
     */
    public int difficulty;
    /**
     * For sentence exercises a wordType of 0 suppresses the event.
     */
    public int wordType;
    public DifficultySelectListener selectListener;

    /**
     * Callback that receives a SpeechDifficultySettings; it is stored through setSelectListener.
     */
    public interface DifficultySelectListener{
        void onSelect(SpeechDifficultySettings settings);
    }
    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_difficulty_settings;
    }

    @Override
    public void initView() {
        super.initView();
        // Type 2 is also what EducationDialog and EvaluateModeDialog pass before wiring both a
        // positive and a negative click.
        mDialogButton.setButtonType(2);
        // Order on confirm: log the event, run the subclass's onConfirm while the dialog is still
        // showing, then dismiss. For example, WORD with difficulty 1 logs the basic event, and
        // SENTENCE with wordType 0 logs nothing.
        mDialogButton.setPositiveClick(v -> {
            if (exerciseType==ExerciseType.WORD){
                if (difficulty==1){
                    TrackingHelper.uploadEvent3("speak_basic_detail_exercise_degree_window_confirm_click");
                }else if (difficulty==0){
                    TrackingHelper.uploadEvent3("speak_standard_detail_exercise_degree_window_confirm_click");
                }
            }else if (exerciseType==ExerciseType.SENTENCE && wordType!=0){
                TrackingHelper.uploadEvent3("speak_sentence_exercise_degree_window_confirm_click");
            }
            onConfirm();
            dismissSelf();
        });
        // Cancel picks its event name by the same rules as confirm, using the cancel names, and it
        // never calls onConfirm.
        mDialogButton.setNegativeClick(v -> {
            if (exerciseType==ExerciseType.WORD){
                if (difficulty==1){
                    TrackingHelper.uploadEvent3("speak_basic_detail_exercise_degree_window_cancle_click");
                }else if (difficulty==0){
                    TrackingHelper.uploadEvent3("speak_standard_detail_exercise_degree_window_cancle_click");
                }
            }else if (exerciseType==ExerciseType.SENTENCE && wordType!=0){
                TrackingHelper.uploadEvent3("speak_sentence_exercise_degree_window_cancle_click");
            }
            dismissSelf();
        });
    }

    /**
     * Runs on the positive click before dismissSelf, so subclasses can still read their views
     * here.
     */
    public abstract void onConfirm();

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setSelectListener(DifficultySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public void setWordType(int wordType) {
        this.wordType = wordType;
    }
}
