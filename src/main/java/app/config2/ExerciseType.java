package app.config2;

import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.ui.speech.SpeechDifficultySettings;
import com.zenritec.recite.widget.dialog.DifficultySettingsDialog;
import com.zenritec.recite.widget.dialog.SentenceDifSetDialog;
import com.zenritec.recite.widget.dialog.WordDifSetDialog;

/**
 * Exercise kinds of the speech practice (word or sentence) and the difficulty picker for one mode:
 * type 0 (word) opens the word picker, any other type the sentence picker.
 * GUESS: the constant values are not given by any file (WORD/SPEECH_EXERCISE 0, SENTENCE/SENTENCE_EXERCISE 1).
 */
public class ExerciseType {
    public static final int WORD = 0;
    public static final int SENTENCE = 1;
    public static final int SPEECH_EXERCISE = WORD;
    public static final int SENTENCE_EXERCISE = SENTENCE;
    public static final String TAG = "ExerciseType";

    public interface OnConfirmListener {
        void onConfirm(SpeechDifficultySettings settings);
    }

    public int type;
    public SpeechDifficultySettings difficultySettings;
    public DifficultySettingsDialog dialog;

    /**
     * modeType is the speech mode (1 basic, 0 standard), the dialog's difficulty for its tracking.
     */
    public ExerciseType show(FragmentManager fragmentManager, String tag, int modeType) {
        if (type == 0) {
            WordDifSetDialog wordDialog = WordDifSetDialog.newInstance(difficultySettings);
            wordDialog.defaultSettings = difficultySettings;
            wordDialog.setExerciseType(SPEECH_EXERCISE);
            dialog = wordDialog;
        } else {
            SentenceDifSetDialog sentenceDialog = SentenceDifSetDialog.newInstance(difficultySettings, type);
            sentenceDialog.defaultSettings = difficultySettings;
            sentenceDialog.type = type;
            sentenceDialog.setExerciseType(SENTENCE_EXERCISE);
            dialog = sentenceDialog;
        }
        dialog.setDifficulty(modeType);
        dialog.show(fragmentManager, tag);
        return this;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        dialog.setSelectListener(listener::onConfirm);
    }
}
