/*
 * Wraps one PlanWord as a quiz item with its own type, wrong count, exercise type and display
 * flags. Each constructor rejects a null word. The resource getters and setters forward to that
 * word, so questions built on the same PlanWord share one set of resources. getQuestionType either
 * returns the stored type or, for review subjective questions, derives one from the word's spiral
 * review state. isAutoPlayable and hasWordText depend on that type and on the exercise type set
 * through setGymExerciseType.
 */
package app.question;

import android.text.TextUtils;

import com.zenritec.recite.R;
import com.zenritec.recite.net.bean.primary.WordInfo;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.WordUtils;

import app.recite.model.WordTagItem;
import app.recite.model.ExampleSentence;
import app.recite.model.WordResource;

import java.io.Serializable;
import java.util.Objects;

/**
 * 题目
 */
public class Question implements Serializable {

    /**
     * Public and never null after construction, since each constructor passes it through
     * requireNonNull.
     */
    public PlanWord mBaseWord;
    private int wrongCount;
    private int questionType;
    private boolean isReviewSubjectiveQuestion;
    private boolean thoughtCoverShowing = true; // 默认盖住
    private int gymExerciseType;
    private int lastWrongBased;

    private int subjectiveWrongCountBased;

    public int getSubjectiveWrongCountBased() {
        return subjectiveWrongCountBased;
    }

    public void setSubjectiveWrongCountBased(int subjectiveWrongCountBased) {
        this.subjectiveWrongCountBased = subjectiveWrongCountBased;
    }

    public void setLastWrongBased(int lastWrongBased) {
        this.lastWrongBased = lastWrongBased;
    }

    public int getLastWrongBased() {
        return lastWrongBased;
    }

    public int getGymExerciseType() {
        return gymExerciseType;
    }

    public void setGymExerciseType(int gymExerciseType) {
        this.gymExerciseType = gymExerciseType;
    }

    public Question(PlanWord baseWord, int questionType) {
        mBaseWord = Objects.requireNonNull(baseWord);
        this.questionType = questionType;
    }


    /**
     * Leaves questionType at 0. With the flag true, the type therefore comes from the spiral
     * mapping in getQuestionType; with the flag false, it stays 0.
     */
    public Question(PlanWord baseWord, boolean isReviewSubjectiveQuestion) {
        mBaseWord = Objects.requireNonNull(baseWord);
        this.isReviewSubjectiveQuestion = isReviewSubjectiveQuestion;
    }

    public Question(PlanWord baseWord) {
        mBaseWord = Objects.requireNonNull(baseWord);
    }

    public boolean isReviewSubjective() {
        return isReviewSubjectiveQuestion;
    }

    public boolean isThoughtCoverShowing() {
        return thoughtCoverShowing;
    }

    public void setThoughtCoverShowing(boolean thoughtCoverShowing) {
        this.thoughtCoverShowing = thoughtCoverShowing;
    }

    public void setWordInfo(WordInfo wordResourceInfo) {
        mBaseWord.setWordInfoResource(wordResourceInfo);
    }

    public void setWordOldExamPhrase(WordTagItem wordResourceInfo) {
        mBaseWord.setWordOldExamPhraseResource(wordResourceInfo);
    }

    public void setWordOldExam(ExampleSentence wordResourceInfo) {
        mBaseWord.setWordOldExamResource(wordResourceInfo);
    }

    public void setWordExampleVideo(WordResource wordResourceInfo) {
        mBaseWord.setWordExampleVideoResource(wordResourceInfo);
    }

    public WordResource getWordExampleVideo() {
        return mBaseWord.getWordExampleVideoResource();
    }

    public WordInfo getWordInfo() {
        return mBaseWord.getWordInfoResource();
    }

    public WordTagItem getWordOldExamPhrase() {
        return mBaseWord.getWordOldExamPhraseResource();
    }

    public ExampleSentence getWordOldExam() {
        return mBaseWord.getWordOldExamResource();
    }

    /**
     * 获取问题类型，复习主观题时按螺旋复习状态决定
     */
    public int getQuestionType() {
        // While this flag is set, the stored questionType is ignored, so setQuestionType has no
        // effect on the result.
        if (isReviewSubjectiveQuestion) {
            // For example, spiralReviewState 100 gives 262144 and 150 gives 1. State 200 gives 2
            // when the word has no English example and 262144 when it has one. Any other value,
            // including the default 0, gives 8192.
            switch (mBaseWord.getSpiralReviewState()) {
                case 100:
                    return 262144;
                case 150:
                    return 1;
                case 200:
                    return TextUtils.isEmpty(WordUtils.getQuestionExampleEn(this)) ? 2 :
                        262144;
                default:
                    return 8192;
            }
        }
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    /**
     * 判断单词是否有内容(其余类型默认有内容即true)
     */
    public boolean hasWordText() {
        // Checks exercise types 64, 512 and 256 in that order, each against its own resource, and
        // any other type returns true. The lazy getters mean a missing resource is read as a new
        // empty object, not null.
        if (isGymType64()) {
            return !TextUtils.isEmpty(getWordOldExam().getWord());
        } else if (isGymType512()) {
            return !TextUtils.isEmpty(getWordInfo().getWord());
        } else if (isGymType256()) {
            return !TextUtils.isEmpty(getWordOldExamPhrase().getWord());
        }
        return true;
    }

    /**
     * Only ever increments, since there is no setter or reset, so the count lasts as long as this
     * Question.
     */
    public void incrementWrongCount() {
        wrongCount++;
    }

    /**
     * 仅在学习模式为 1 时，按题目类型和例句内容判断
     */
    public boolean isAutoPlayable() {
        // Any other learn mode returns false without reading the question type.
        if (ReciteSettings.getInstance().getLearnMode() == 1) {
            int type = getQuestionType();
            // With type 128, an empty English meaning label returns true. A non-empty label falls
            // through to the list below, which lacks 128, so the method returns false.
            if (type == 128) {
                if (TextUtils.isEmpty(WordUtils.getMeaningEnLabel(mBaseWord))) {
                    return true;
                }
            } else if (isGymType64()) {
                if (TextUtils.isEmpty(getWordOldExam().getExampleEnLabel())) {
                    return true;
                }
            }
            return type == 1
                || type == 4096
                || type == 4
                || type == 512
                || type == 1024
                || type == 8192
                || type == 131072;
        } else {
            return false;
        }
    }

    public boolean isGymType512() {
        return gymExerciseType == 512;
    }

    public boolean isGymType256() {
        return gymExerciseType == 256;
    }


    public boolean isGymType64() {
        return gymExerciseType == 64;
    }

    /*
     * 场景默认背景图
     */
    public static int[] sceneBackgrounds = {
        R.drawable.scene_default_bg_1, R.drawable.scene_default_bg_2,
        R.drawable.scene_default_bg_3, R.drawable.scene_default_bg_4,
        R.drawable.scene_default_bg_5, R.drawable.scene_default_bg_6
    };

    /**
     * 选项卡片
     */
    public static int[] optionCards = {
        R.drawable.option_card_1, R.drawable.option_card_2,
        R.drawable.option_card_3, R.drawable.option_card_4, R.drawable.option_card_5,
        R.drawable.option_card_6
    };
}
