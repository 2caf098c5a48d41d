/*
 * An abstract contract for a player that receives its listening settings from the screens: speed
 * rate, which word content is read, position in milliseconds, repeat mode, phonetic type and the
 * playlist of PlayDataSettings. The nested annotations are source-only markers that limit int and
 * float arguments to the constants they list. IntDef lets Android lint flag stray int values, and
 * RATE lists its floats with FloatDef. At runtime implementations receive plain ints and floats.
 */
package com.zenritec.recite.ui.listen.player;

import androidx.annotation.IntDef;

import com.zenritec.recite.ui.listen.bean.FloatDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import playdata.PlayDataSettings;

public abstract class PlayerSettings {

    /**
     * Conversion factors for the millisecond values of getPosition and setPosition; e.g. 2 minutes
     * 30 seconds is 2 * 60000 + 30 * 1000 = 150000 ms.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60000;

    /**
     * Takes one of the RATE constants: 0.8, 1.0 or 1.2.
     */
    public abstract void setRate(@RATE float rate);

    /**
     * Takes a WORD_TYPE constant that picks which content of each entry is played, as the
     * WORD_TYPE descriptions list.
     */
    public abstract void setWordType(@WORD_TYPE int wordType);

    public abstract long getPosition();

    /**
     * Offset in milliseconds, the same unit getPosition returns.
     */
    public abstract void setPosition(long millis);

    /**
     * Takes TYPE_REPEAT_ALL or TYPE_REPEAT_NONE.
     */
    public abstract void setRepeatMode(@REPEAT_MODE int mode);

    /**
     * Phonetic type the screens push with the other settings (ReciteSettings.getPhoneticType).
     */
    public abstract void setPhoneticType(int phoneticType);

    /**
     * Hands the player its list of PlayDataSettings entries.
     */
    public abstract void setPlaylist(List<PlayDataSettings> list);

    @IntDef(value = {
            WORD_TYPE.TYPE_CN_EXPLAIN, WORD_TYPE.TYPE_EN_EXPLAIN, WORD_TYPE.TYPE_WORD, WORD_TYPE.TYPE_CN_EXAMPLE, WORD_TYPE.TYPE_EN_EXAMPLE,
            WORD_TYPE.TYPE_SHORT_EN_EXAMPLE, WORD_TYPE.TYPE_SHORT_CN_EXAMPLE, WORD_TYPE.TYPE_REAL_EN_EXAMPLE, WORD_TYPE.TYPE_REAL_CN_EXAMPLE,
            WORD_TYPE.TYPE_CN_EXPLAIN_CHARACTER, WORD_TYPE.TYPE_DIC_CN_EXAMPLE, WORD_TYPE.TYPE_DIC_EN_EXAMPLE, WORD_TYPE.TYPE_WORD_SPELLING,
            WORD_TYPE.TYPE_VIDEO_DUB,WORD_TYPE.TYPE_VIDEO_WORD,WORD_TYPE.TYPE_VIDEO_SENTENCE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WORD_TYPE {
        /**
         * 只有中文释义(中文播单时)
         */
        public static final int TYPE_CN_EXPLAIN = 1;
        /**
         * 只有英文释义(英文播单时)
         */
        public static final int TYPE_EN_EXPLAIN = 2;
        /**
         * 单词英文
         */
        public static final int TYPE_WORD = 0;
        /**
         * 单词英文和所有中文
         */
        public static final int TYPE_CN_EXAMPLE = 3;
        /**
         * 单词英文和所有英文例句
         */
        public static final int TYPE_EN_EXAMPLE = 4;
        /**
         * 单词英文和短句英文例句
         */
        public static final int TYPE_SHORT_EN_EXAMPLE = 5;
        /**
         * 单词英文和短句中文例句
         */
        public static final int TYPE_SHORT_CN_EXAMPLE = 6;
        /**
         * 单词英文和四级、六级、四六级例句
         */
        public static final int TYPE_REAL_EN_EXAMPLE = 7;
        /**
         * 单词中文和四级、六级、四六级例句
         */
        public static final int TYPE_REAL_CN_EXAMPLE = 8;
        /**
         * 只有汉字和释义(生僻字)
         */
        public static final int TYPE_CN_EXPLAIN_CHARACTER = 9;
        /**
         * 词典的中文例句
         */
        public static final int TYPE_DIC_CN_EXAMPLE = 10;
        /**
         * 词典的英文例句
         */
        public static final int TYPE_DIC_EN_EXAMPLE = 11;
        /**
         * 词典的单词拼写
         */
        public static final int TYPE_WORD_SPELLING = 12;

        /**
         * 视频配音
         */
        public static final int TYPE_VIDEO_DUB = -1;
        /**
         * 视频跟读-单词跟读
         */
        public static final int TYPE_VIDEO_WORD = -2;
        /**
         * 视频跟读-句子跟读
         */
        public static final int TYPE_VIDEO_SENTENCE = -3;
    }

    /**
     * Only values 1 and 2 are allowed, with no zero, so an int field left at its default of 0 is
     * outside the allowed set.
     */
    @IntDef(value = {
            REPEAT_MODE.TYPE_REPEAT_ALL,
            REPEAT_MODE.TYPE_REPEAT_NONE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface REPEAT_MODE {
        int TYPE_REPEAT_ALL = 1;
        int TYPE_REPEAT_NONE = 2;
    }

    /**
     * Limits RATE arguments to the listed floats. 0.8f and 1.2f are inexact binary fractions, so a
     * rate produced by arithmetic may not equal these constants exactly.
     */
    @FloatDef(value = {
            RATE.RATE_0_8,
            RATE.RATE_1_0,
            RATE.RATE_1_2,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RATE {
        float RATE_0_8 = 0.8f;
        float RATE_1_0 = 1.0f;
        float RATE_1_2 = 1.2f;
    }

}
