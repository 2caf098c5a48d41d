/*
 * Groups the integer constants used by the speech settings screens, with each set tied to an
 * IntDef annotation that is checked only at compile time. Two static helpers sit alongside them.
 * getModeDescription turns a question type and a difficulty into a short label, and isWordMode
 * decides whether a type counts as word practice.
 */
package com.zenritec.recite.ui.speech;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class SpeechSettings {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            MODE_TYPE.TYPE_STANDARD,
            MODE_TYPE.TYPE_BASIC,
    })
    public @interface MODE_TYPE {
        int TYPE_STANDARD = 0;
        int TYPE_BASIC = 1;

        // Left out of the IntDef list, so lint does not accept it where a MODE_TYPE value is
        // required.
        @Deprecated
        int TYPE_ADVANCED = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            MODE_QUESTION_TYPE.TYPE_WORD,
            MODE_QUESTION_TYPE.TYPE_REAL_EXAMPLE,
            MODE_QUESTION_TYPE.TYPE_EXAMPLE,
            MODE_QUESTION_TYPE.TYPE_SHORT_EXAMPLE
    })
    public @interface MODE_QUESTION_TYPE {
        int TYPE_WORD = 0; // 单词模式
        int TYPE_REAL_EXAMPLE = 1; // 真例模式
        int TYPE_EXAMPLE = 2; // 例句
        int TYPE_SHORT_EXAMPLE = 3; // 短句模式
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            MODE_INFO_DIFFICULTY.DIFFICULTY_STANDARD,
            MODE_INFO_DIFFICULTY.DIFFICULTYREAL_MEDIUM,
            MODE_INFO_DIFFICULTY.DIFFICULTY_HIGH,
            MODE_INFO_DIFFICULTY.DIFFICULTY_RANDOM
    })
    public @interface MODE_INFO_DIFFICULTY {
        int DIFFICULTY_STANDARD = 0; // 标准难度
        int DIFFICULTYREAL_MEDIUM = 1; // 中级难度
        int DIFFICULTY_HIGH = 2; // 高级难度
        int DIFFICULTY_RANDOM = 3; // 随机难度
    }

    public static String getModeDescription(int type, int difficulty) {
        String desc;
        // Only TYPE_WORD gets the word label. The three sentence types and any unknown value share
        // the default branch, where difficulty 1 gives the fill-in label and every other
        // difficulty gives the sentence label.
        switch (type) {
            case SpeechSettings.MODE_QUESTION_TYPE.TYPE_WORD:
                desc = "单词练习";
                break;
            case SpeechSettings.MODE_QUESTION_TYPE.TYPE_REAL_EXAMPLE:
            case SpeechSettings.MODE_QUESTION_TYPE.TYPE_EXAMPLE:
            case SpeechSettings.MODE_QUESTION_TYPE.TYPE_SHORT_EXAMPLE:
            default:
                if (difficulty == SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTYREAL_MEDIUM) {
                    desc = "填空并读出句子";
                } else if (difficulty == SpeechSettings.MODE_INFO_DIFFICULTY.DIFFICULTY_HIGH) {
                    desc = "句子练习";
                } else {
                    desc = "句子练习";
                }
                break;
        }
        return desc;
    }

    /**
     * 是单词模式
     */
    public static boolean isWordMode(int type) {
        // Compares with 0, a value that MODE_TYPE.TYPE_STANDARD and MODE_QUESTION_TYPE.TYPE_WORD
        // share, so passing either constant yields true.
        return MODE_TYPE.TYPE_STANDARD == type;
    }
}
