/*
 * Collects shared constants: key strings, integer codes for memory stages, answers, review and
 * recording sources, pronunciation and question modes, bit masks, time spans, and two holders of
 * belong-type codes with predicates that compare an int against them. Every static final primitive
 * or String here is a compile-time constant, so the compiler copies its value into each class that
 * reads it, and a changed value only reaches callers once they are recompiled. The few static
 * fields left non-final are process-wide mutable settings that any code may reassign. Nested
 * classes only group codes, and the predicates are plain equality tests that hold no state.
 */
package com.zenritec.recite.utils.constant;

import config.AppConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConfigConstants extends AppConfig {

    /**
     * Non-final and shared process-wide; as a static boolean it reads false until some code
     * assigns it.
     */
    public static boolean useNativeNetEnv;

    public static final String KEY_USE_NATIVE_NET_ENV = "use_native_net_env";

    // The debug screen's "answer mode: all correct" toggle; false until that screen flips it.
    public static boolean USE_NATIVE_FLAG;
    public static final String KEY_WORD = "word";
    public static final String KEY_WORD_LIST = "word_list";
    public static final String KEY_VIDEO_WORD = "video_word";
    public static final String KEY_WORD_BOOK = "word_book";
    public static final String KEY_WORD_BOOK_ANCHOR = "word_book_anchor";
    public static final String KEY_WORD_LEARN_LABEL = "word.learn.label";
    public static final String KEY_WORD_LEARN_STATUS = "word.learn.status";
    public static final String KEY_TIME = "time";
    public static final String KEY_DISPLAY_TYPE = "display_type";
    public static final String KEY_LAUNCH_FROM = "launch_from";
    public static final String KEY_WORD_RESOURCE_INFO = "word_resource_info";
    public static final String BASE_DATE = "2023-2-29";
    public static final int DEFAULT_WORD_COUNT = 800;

    /**
     * 24*60*60*1000 is evaluated in int arithmetic as 86,400,000, well under Integer.MAX_VALUE,
     * and then widened to long; because the field is long, a product such as DAY_MILLIS * 30 is
     * computed in long and does not wrap.
     */
    public static final long DAY_MILLIS = 24 * 60 * 60 * 1000;
    public static final long HOUR_MILLIS = 60 * 60 * 1000;
    /**
     * MINUTE_MILLIS is 60,000 and HOUR_MILLIS 3,600,000 milliseconds; the half-hour constant that
     * follows is in seconds (30*60 = 1800), so combining it with these needs a factor of 1000.
     */
    public static final long MINUTE_MILLIS = 60 * 1000;
    //默认30分钟
    public static final long HALF_HOUR_SECONDS = 30 * 60;

    //发音类型
    public static final int PHONETIC_US = 1;
    public static final int PHONETIC_UK = 2;

    public static final int PHONETIC_SEX_DEFAULT = 3;
    public static final int PHONETIC_SEX_MALE = 4;
    public static final int PHONETIC_SEX_FEMALE = 8;

    //单词记忆阶段
    public final static int STAGE_CONSOLIDATE = 1;
    public final static int STAGE_VAGUE = 2;
    public final static int STAGE_FORGET = 3;
    public final static int STAGE_MASTERED = 4;

    //复习的来源
    public static final int REVIEW_FROM_LEARN = 1;
    public static final int REVIEW_FROM_PICK = 2;
    public static final int REVIEW_FROM_EXAM = 3;
    public static final int REVIEW_FROM_OTHER = 4;
    /**
     * REVIEW_FROM_TOTAL equals REVIEW_FROM_OTHER (4), the highest source code; with codes starting
     * at 1 it also equals the number of sources, so an array indexed by code - 1 needs length 4.
     */
    public static final int REVIEW_FROM_TOTAL = 4;

    public static final int EXAM_TYPE_LISTEN = 1;
    public static final int EXAM_TYPE_MEANING = 2;


    //录音的来源
    public static final int RECORD_FROM_REVIEW = 1;
    public static final int RECORD_FROM_EXAM = 2;


    public static final int QUESTION_MODE_LEARN = 1;	// 学习
    public static final int QUESTION_MODE_REVIEW = 2;	// 复习

    /**
     * Non-final, as is MAX_BATCH_WORD_COUNT, so either can be reassigned at runtime and every
     * later reader sees the new value; they start at 300 and 20, while REQUEST_TIMEOUT, also 20,
     * is fixed.
     */
    public static long IDLE_TIMEOUT = 300;

    public static final int REQUEST_TIMEOUT = 20;
    public static int MAX_BATCH_WORD_COUNT = 20;

    public static final int ANSWER_RIGHT = 0;//正确
    public static final int ANSWER_WRONG = 1;//错误
    public static final int ANSWER_VAGUE = 2;//模糊
    public static final int ANSWER_UNFAMILIAR = 3;//不熟悉

    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    /**
     * 131072 is 0x20000, i.e. 1 << 17, the same value as Flag.BIT_17.
     */
    public static final int EXTRA_FLAG = 131072;
    public static final int FLAG_4 = 4;
    public static final int FLAG_2 = 2;
    public static final int FLAG_1 = 1;
    public static final int MAX_PROGRESS = 100;

    /**
     * SOURCE retention means javac discards uses of this annotation, so they can't be read by
     * reflection at runtime; it declares no elements, and QuestionMode, PhoneticType and
     * PhoneticSex below are built the same way.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GenderCode {
    }


    public static class Weight {
        public static final int NORMAL = 1;

        @Deprecated
        public static final int STATE_CHANGE = 2;

        public static final int DISTRACTOR = 5;
    }


    /**
     * Each BIT_n holds 1 << n (BIT_12 = 0x1000 = 4096), so values can be OR-ed into one int and
     * tested with &; the fields are not declared in bit order.
     */
    public static class Flag {
        public static final int NONE = 0;
        public static final int BIT_0 = 1;
        public static final int BIT_1 = 2;
        public static final int BIT_5 = 0x20;
        public static final int BIT_6 = 0x40;
        public static final int BIT_8 = 0x100;
        /**
         * 0x804 is 0x4 | 0x800, bit 2 plus BIT_11: masking with it gives nonzero when either bit
         * is set, while comparing the masked result to 0x804 requires both.
         */
        public static final int BITS_2_11 = 0x804;
        public static final int BIT_11 = 0x800;
        public static final int BIT_12 = 0x1000;
        public static final int BIT_13 = 0x2000;
        public static final int BIT_14 = 0x4000;
        public static final int BIT_15 = 0x8000;
        public static final int BIT_21 = 0x200000;
        public static final int BIT_16 = 0x10000;
        public static final int BIT_17 = 0x20000;
        public static final int BIT_22 = 0x400000;
        public static final int BIT_18 = 0x40000;
        @Deprecated
        public static final int BIT_19 = 0x80000;
        public static final int BIT_20 = 0x100000;
    }

    public static class ResourceType {
        public static final int FIRST = 0x5;
        public static final int SECOND = 0x6;
    }

    public static class SyncKey {

        public static final String PLAN_SYNC = "plan_sync";
        public static final String PLAN_SYNC_109 = "plan_sync_109";
        public static final String COLLECT_LIST_SYNC = "collect_list_sync";
        @Deprecated
        public static final String BOOK_DETAIL_SYNC = "book_detail_sync";
        public static final String BOOK_LIST_SYNC = "book_list_sync";
        public static final String CURRENT_PLAN_SYNC = "current_plan_sync";
        public static final String LOGIN_SYNCED = "login_synced";
    }

    /**
     * Holds two kinds of text: Chinese labels from ALL to UNLIMITED, which match only by exact
     * characters, and snake_case identifiers from REVIEW_SCOPE on.
     */
    public static class Scope {
        public static final String ALL = "全部";
        public static final String MARKED_FAMILIAR = "已标熟";
        public static final String MASTERED = "已掌握";
        public static final String REVIEWING = "复习中";
        public static final String NOT_LEARNED = "未学习";
        public static final String TODAY_NEW = "今日新学";
        public static final String TODAY_REVIEWED = "今日已复习";
        public static final String TODAY = "今天";
        public static final String WITHIN_WEEK = "一周内";
        public static final String WITHIN_MONTH = "一月内";
        public static final String UNLIMITED = "不限";
        public static final String REVIEW_SCOPE = "review_scope";
        public static final String LISTEN_RESOURCE_SCOPE = "listen_resource_scope";
        public static final String SPEECH_RESOURCE_SCOPE = "speech_resource_scope";

        @Deprecated
        public static final String GYM_RESOURCE_SCOPE = "gym_reource_scope";

        public static final String GYM_SCOPE_HISTORY = "key_gym_scope_history";

        public static final String LISTEN_RESOURCE_SCOPE_NEW = "listen_resource_scope_new";
    }

    public static class FamiliarLevel {
        public static final int NORMAL = 0x3c;

        public static final int FAMILIAR = 0x50;
    }

    public static class SwitchState {
        public static final int OFF = 0;
        public static final int ON = 1;
    }

    public static class Score {
        public static final int FULL = 100;
        public static final int MAX = 100;
        public static final int PASS = 60;
        public static final int MIN = 0;
    }

    public static class TimeRange {
        public static final int TODAY = 1;
        public static final int WITHIN_WEEK = 2;
        public static final int WITHIN_MONTH = 3;
        public static final int UNLIMITED = 4;
        public static final long INVALID_TIME = -1L;
    }

    public static final class SdkConfig {
        public static final String APP_ID = "YOUR_APP_ID";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface QuestionMode {
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneticType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneticSex {
    }

    /**
     * 单词的归属类型
     */
    public static class BelongType {
        public final static int PLAN = 0x01;
        public final static int EXTRA = 0x03;
        /**
         * None of the predicates below accepts 2, so each returns false for this code.
         */
        @Deprecated
        public final static int CROSS_DAY = 0x02;
        /**
         * Same value as PLAN, so isPlan(MODEL_PLAN) is true and the two names can't be told apart
         * at runtime.
         */
        public final static int MODEL_PLAN = 0x01;
        public final static int LIBRARY = 0x04;

        public static final int BASE_VALUE = 10000;

        public static boolean isPlan(int belongType) {
            return belongType == PLAN;
        }

        /**
         * True only for 1 and 4; for example EXTRA (3) gives false.
         */
        public static boolean isPlanOrLibrary(int belongType) {
            return (belongType == PLAN || belongType == LIBRARY);
        }

        public static boolean isExtra(int belongType) {
            return belongType == EXTRA;
        }

        public static boolean isLibraryModel(int modelType) {
            return (modelType == LIBRARY);
        }
    }

    /**
     * 计划的归属类型: 1 = 单词书, 3 = 收藏的单词列表, 4 = 模式四 (also a book plan)
     */
    public static class BelongTypes {
        /**
         * These codes equal BelongType's PLAN, EXTRA and LIBRARY numerically (1, 3, 4), so for any
         * int isSelfOrShared matches BelongType.isPlanOrLibrary and isBelongThree matches
         * BelongType.isExtra.
         */
        public final static int BOOK = 1;
        public final static int COLLECT = 3;
        public final static int MODEL_FOUR = 4;

        public static boolean isSelfOrShared(int belongType) {
            return belongType == BOOK || belongType == MODEL_FOUR;
        }

        public static boolean isBelongThree(int belongType) {
            return belongType == COLLECT;
        }

        public static boolean isModelFour(int belongType) {
            return belongType == MODEL_FOUR;
        }
    }

}
