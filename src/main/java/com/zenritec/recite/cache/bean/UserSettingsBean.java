/*
 * Collects the user's learning, playback, reminder and article preferences from the UserSettings
 * and ReciteSettings singletons and the UserSettingsKt helpers into one Gson-mapped bean. The
 * outer constructor builds each nested bean: ReciteProblemType, AnnounceType, Word_Info,
 * RemindSetting and Difficulty. Each nested constructor reads its own settings, and the outer
 * constructor stores the result as JSON text through GsonUtils.toJsonSafe, so those String fields
 * hold nested JSON rather than objects. Most int switches use 1 for on and 2 for off, which leaves
 * 0 as an unset value. The dictation getters and setters on ReciteProblemType write their values
 * back to storage, so even reading them persists data.
 */
package com.zenritec.recite.cache.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.ui.dictation.dialog.DictationPlayDurationSetting;
import com.zenritec.recite.ui.dictation.dialog.DictationPlayTimesSetting;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.utils.GsonUtils;
import app.base2.BaseModel;
import app.json.IntegerTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import playdata.PlayDataSettings;

/**
 * 用户设置信息.
 */
@Keep
public class UserSettingsBean extends BaseModel {
    /**
     * Shared on/off encoding for enShow and cnMeaning; most other flags use the same 1 and 2 as
     * literals. Because 0 is neither value, the ReciteProblemType setters can treat 0 as unset and
     * swap in a default.
     */
    public static final int BOOL_FALSE = 2;
    public static final int BOOL_TRUE = 1;
    public static final String WORD = "word";
    /**
     * 英文释义
     */
    public static final String EN_EXPLAIN = "en_explain";
    /**
     * 英词语境例句
     */
    public static final String EN_DIC_EXAMPLE = "en_dic_example";
    /**
     * 英语短语例句
     */
    public static final String EN_SHORT_EXAMPLE = "en_short_example";
    /**
     * 英语真题例句
     */
    public static final String EN_REAL_EXAMPLE = "en_real_example";
    /**
     * 中文释义
     */
    public static final String CN_EXPLAIN = "cn_explain";
    /**
     * 中词语境例句
     */
    public static final String CN_DIC_EXAMPLE = "cn_dic_example";
    /**
     * 中文短语例句
     */
    public static final String CN_SHORT_EXAMPLE = "cn_short_example";
    /**
     * 中文真题例句
     */
    public static final String CN_REAL_EXAMPLE = "cn_real_example";
    /**
     * 拼写，听义拼写，听写的含义都是英文
     */
    public static final String WORD_SPELLING = "word_spelling";
    /**
     * 拼写，听义拼写，听写的含义都是英文
     */
    public static final String WORD_SPELLING_2 = "spell";
    /**
     * 题目类型设置
     */
    @SerializedName(alternate = {"recite_problem_type"}, value = "reciteProblemType")
    public String recite_problem_type;

    /**
     * 更多学习个数
     */
    @SerializedName(alternate = {"more_study_count"}, value = "moreStudyCount")
    @JsonAdapter(IntegerTypeAdapter.class)
    public int more_study_count;
    /**
     * 当次背诵最大学习量
     */
    @SerializedName(alternate = {"max_review_count"}, value = "maxReviewCount")
    @JsonAdapter(IntegerTypeAdapter.class)
    public int max_review_count;
    /**
     * 播报类型
     */
    @SerializedName(alternate = {"announce_type"}, value = "announceType")
    public String announce_type;
    /**
     * 单词音量
     */
    @SerializedName(alternate = {"announce_v"}, value = "announceV")
    @JsonAdapter(IntegerTypeAdapter.class)
    public int announce_v;
    /**
     * 例句音量
     */
    @SerializedName(alternate = {"listen_v"}, value = "listenV")
    @JsonAdapter(IntegerTypeAdapter.class)
    public int listen_v;
    /**
     * 单词信息
     */
    @SerializedName(alternate = {"word_info"}, value = "wordInfo")
    public String word_info;
    /**
     * 提醒类型/
     */
    @SerializedName(alternate = {"remind_type"}, value = "remindType")
    public String remind_type;
    /**
     * 知识库是否显示推荐 类型：int 1为开，2为关
     */
    public int recommendation;
    /**
     * 只复习当前学习计划的单词,开关
     * 1: open, 2 :close
     */
    @SerializedName(alternate = {"just_review_current_plan"},value = "justReviewCurrentPlan")
    @JsonAdapter(IntegerTypeAdapter.class)
    public int just_review_current_plan;
    /**
     * 关闭/保留英文呈现
     */
    @JsonAdapter(IntegerTypeAdapter.class)
    public int enShow;
    /**
     * 循环播放
     */
    @JsonAdapter(IntegerTypeAdapter.class)
    public int circlePlay;
    /**
     * 中文释义
     */
    @JsonAdapter(IntegerTypeAdapter.class)
    public int cnMeaning;

    /**
     * 文章难度
     */
    public String difficulty;


    /**
     * Takes a snapshot of the stores at the moment of construction. Later changes to UserSettings
     * or ReciteSettings do not reach an existing bean, so a fresh instance is needed to pick them
     * up.
     */
    public UserSettingsBean() {
        // The nested bean is turned into a JSON string here, so Gson later writes this field as a
        // quoted string value. A reader must parse that string a second time to get a
        // ReciteProblemType back.
        recite_problem_type = GsonUtils.toJsonSafe(new ReciteProblemType());
        more_study_count = UserSettings.getInstance().getExtraLearningCount();
        max_review_count = UserSettings.getInstance().getReviewCountLimit();
        announce_type = GsonUtils.toJsonSafe(new AnnounceType());
        // announce_v and listen_v both take the same speed mode index.
        announce_v = UserSettings.getInstance().getSpeedModeIndex();
        listen_v = UserSettings.getInstance().getSpeedModeIndex();
        word_info = GsonUtils.toJsonSafe(new Word_Info());
        remind_type = GsonUtils.toJsonSafe(new Word_Info.RemindSetting());
        recommendation = UserSettings.getInstance().getRecommend();
        // Written as the literals 1 and 2, the same codes as BOOL_TRUE and BOOL_FALSE: 1 when
        // isReviewLearningOnly returns true.
        just_review_current_plan = ReciteSettings.getInstance().isReviewLearningOnly() ? 1 : 2;
        enShow = UserSettings.getInstance().isListenShowContent() ? BOOL_TRUE : BOOL_FALSE;
        // Copied as returned by getTtsPlayMode, with no mapping to the 1/2 codes its neighbours
        // use.
        circlePlay = UserSettings.getInstance().getTtsPlayMode();
        cnMeaning = UserSettings.getInstance().isReadShowCn()? BOOL_TRUE : BOOL_FALSE;
        // Difficulty is stored as JSON text in the same way as the other nested beans.
        difficulty = GsonUtils.toJsonSafe(new Difficulty());
    }


    /**
     * Lookup record for one play item. Lombok's all-args constructor takes type, enName and cnName
     * in their declared order. Word_Info.Type.convert copies type and cnName from the instance
     * UserSettingsManager finds by enName.
     */
    @Keep
    @AllArgsConstructor
    public static class PlaySettingsInfo {
        /**
         * 播放类型
         */
        public int type;

        /**
         * 对应英文的名字
         */
        public String enName;
        /**
         * 中文名称
         */
        public String cnName;
    }

    /**
     * Pairs an interval in seconds with its millisecond form and a list position.
     */
    @Keep
    public static class PlaySpeedInfo {
        /**
         * 间隔，单位秒
         */
        public float interval;

        /**
         * 单位毫秒
         */
        public long intervalSp;
        /**
         * 当前Position
         */
        public int position;

        /**
         * intervalSp is derived only here, so a later write to interval leaves it stale. The cast
         * truncates toward zero: 2.25 gives 2250 ms, and any interval under 0.001 s gives 0.
         */
        public PlaySpeedInfo(float interval, int position) {
            this.interval = interval;
            this.position = position;
            intervalSp = (long) (interval * 1000);
        }
    }

    /**
     * 播报类型bean
     */
    @Keep
    public static class AnnounceType {
        /**
         * 音色
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        public int tone_colour;
        /**
         * 性别
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        public int gender;

        /**
         * The two fields come from different stores: tone_colour from ReciteSettings and gender
         * from UserSettings.
         */
        public AnnounceType() {
            tone_colour = ReciteSettings.getInstance().getPhoneticType();
            gender = UserSettings.getInstance().getPhoneticSex();
        }

        @Override
        public String toString() {
            return "AnnounceType{" +
                    "tone_colour=" + tone_colour +
                    ", gender=" + gender +
                    '}';
        }
    }

    /**
     * Playback list for one TTS mode. pattern selects which stored PlayDataSettings list is read,
     * and type holds that list as English name and seconds pairs.
     */
    @Keep
    public static class Word_Info {

        /**
         * 当前的模式
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        public int pattern;
        /**
         * Not null after the no-arg constructor, because initPlayDataSettings returns an empty
         * list when nothing is stored.
         */
        public List<Type> type;

        /**
         * Portable form of one PlayDataSettings entry: type holds the English name instead of the
         * numeric type, and interval is in seconds.
         */
        @Keep
        @AllArgsConstructor
        @NoArgsConstructor
        public static class Type {
            public String type;
            public float interval;

            /**
             * Reverses initPlayDataSettings. The English name is looked up to restore the numeric
             * type and the Chinese display name. When no match is found, type and name keep
             * whatever PlayDataSettings' constructor set, but the interval is still mapped through
             * findIntervalSp.
             */
            public PlayDataSettings convert() {
                PlayDataSettings playDataSettings = new PlayDataSettings();
                PlaySettingsInfo playSettingsInfo = UserSettingsManager.getInstance().findPlaySettingsByEnName(this.type);
                if (playSettingsInfo != null) {
                    playDataSettings.setType(playSettingsInfo.type);
                    playDataSettings.setName(playSettingsInfo.cnName);
                }
                playDataSettings.setInterval(UserSettingsManager.getInstance().findIntervalSp(interval));
                return playDataSettings;
            }

            @Override
            public String toString() {
                return "Type{" +
                        "type='" + type + '\'' +
                        ", interval=" + interval +
                        '}';
            }
        }

        /**
         * Reads the stored list for the current pattern, so pattern must be assigned before this
         * runs. Each entry's numeric type becomes its English name, or "" when the lookup gives
         * null or empty text. Its stored interval is mapped back to seconds, and the original
         * order is kept. A null or empty store yields an empty list.
         */
        private List<Type> initPlayDataSettings() {
            List<Type> playDataSettingsIntents = new ArrayList<>();
            List<PlayDataSettings> playDataSettings = PlayDataSettings.readPlayDataListBy(pattern);
            if (playDataSettings != null && !playDataSettings.isEmpty()) {
                for (PlayDataSettings playDataSettings1 : playDataSettings) {
                    Type type = new Type();
                    String enName = UserSettingsManager.getInstance().getEnNameByType(playDataSettings1.getType());
                    // The "" fallback keeps the field non-null in the JSON, but convert then finds
                    // no match for it.
                    type.type = TextUtils.isEmpty(enName) ? "" : enName;
                    type.interval = UserSettingsManager.getInstance().getIntervalByIntervalSp(playDataSettings1.getInterval());
                    playDataSettingsIntents.add(type);
                }
            }
            return playDataSettingsIntents;
        }

        /**
         * pattern is set first because initPlayDataSettings depends on it.
         */
        public Word_Info() {
            pattern = UserSettings.getInstance().getTtsInfoMode();
            type = initPlayDataSettings();
        }

        @Override
        public String toString() {
            return "Word_Info{" +
                    "pattern =" + pattern +
                    ", type =" + type +
                    '}';
        }


        /**
         * Reminder switch and time. Unlike the 1/2 flags, remind is 1 when reminders are enabled
         * and 0 when they are not. time is the stored string exactly as returned.
         */
        public static class RemindSetting implements Serializable {
            public int remind;
            public String time;

            public RemindSetting() {
                remind = !ReciteSettings.getInstance().isRemindEnabled() ? 0 : 1;
                time = ReciteSettings.getInstance().getRemindTimeSetting();
            }
        }
    }


    /**
     * Prints only the first seven fields; remind_type, recommendation, enShow, circlePlay,
     * cnMeaning and difficulty are left out.
     */
    @Override
    public String toString() {
        return "UserSettingsBean{" +
                "recite_problem_type=" + recite_problem_type +
                ", more_study_count=" + more_study_count +
                ", max_review_count=" + max_review_count +
                ", announce_type=" + announce_type +
                ", announce_v=" + announce_v +
                ", listen_v=" + listen_v +
                ", word_info=" + word_info +
                '}';
    }

    @Keep
    public static class ReciteProblemType {
        /**
         * 听写模式转换
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        @SerializedName("dictationMode")
        private int dictationMode;

        /**
         * 听写间隔转换
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        @SerializedName("dictationInterval")
        private int dictationInterval;

        /**
         * 听写次数设置
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        @SerializedName("dictationPlayTimes")
        private int dictationPlayTimes;

        /**
         * Copied as returned by getOpenLeftSwipe, without the 1/2 mapping.
         */
        @SerializedName("open_left_swipe")
        public int openLeftSwipe;
        /**
         * 单一模式：题目类型设置
         */
        @SerializedName("type")
        public Type singleMode;
        /**
         * 综合模式：题目类型设置
         */
        @SerializedName("all_ability_recite_problem_type")
        public TypeAll allMode;

        /**
         * 策略（规划 和 自主模式 use）
         */
        @SerializedName("exam_question_mode_type")
        public int questionStrategy;

        /**
         * 规划-自主模式-主动模式 use
         */
        @SerializedName("exam_question_type")
        public Type questionType;

        /**
         * 规划-策略（自主模式 use）
         */
        @SerializedName("review_exam_question_mode_type")
        public int reviewQuestionStrategy;

        /**
         * 规划-自主模式-被动模式 use
         */
        @SerializedName("review_exam_question_type")
        public ReviewType reviewQuestionType;

        /**
         * 题目类型结束
         */

        /**
         * 学习模式
         */
        @SerializedName("learn_word_method")
        public int learnMethod;
        /**
         * 复习模式
         */
        public int reviewMethod;

        /**
         * 视频开关
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        public int videoSwitch;
        /**
         * 错误选项与意思显示的开关
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        public int wrongOptionMeaningShow;

        /**
         * 双重亲切感按钮
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        public int doubleFamiliarBtnOn;

        /**
         *进阶题选项是否展示
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        public int optionsShow;

        /**
         * 助记文案
         */
        public List<Integer> mnemonicContent;

        /**
         * 助记文案：单词背记模块 list
         */
        public List<Integer> mnemonicContent_3_10_6;

        /**
         * 音效开关
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        public int soundSwitch;

        /**
         * 单词自动发音
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        public int wordAutoPronunciation;
        /**
         * 例句自动发音
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        public int sentenceAutoPronunciation;
        /**
         * 题干自动朗读
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        public int questionStem;

        /**
         * 单选题音频播放次数
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        public int questionAudioPlayTimes;

        /***
         * 仅教材释义可点开
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        @SerializedName("ShowHighlightParaphrase")
        private int textbookOnlyDefinitions;

        /***
         * 单词卡片掉落的时机
         */
        @JsonAdapter(IntegerTypeAdapter.class)
        @SerializedName("wordCardApperanceEffect")
        private int wordCardDropOn;

        /**
         * The last six private fields are assigned directly, not through their setters. A stored 0
         * therefore stays 0 in the field until a getter or setter replaces it and persists the
         * default.
         */
        public ReciteProblemType() {
            openLeftSwipe = UserSettings.getInstance().getOpenLeftSwipe();
            // The boolean argument chooses which stored strategy is read: true fills
            // reviewQuestionStrategy and false fills questionStrategy. The same true/false split
            // separates ReviewType from Type.
            reviewQuestionStrategy = UserSettings.getInstance().getQuestionStrategy(true);
            questionStrategy = UserSettings.getInstance().getQuestionStrategy(false);
            learnMethod = UserSettings.getInstance().getLearnMethod();
            reviewQuestionType = new ReviewType();
            // singleMode and questionType are two separate Type instances read from the same keys.
            // They start equal but can be changed independently.
            singleMode = new Type();
            allMode = new TypeAll();
            questionType = new Type();
            // Inverted order compared with the other flags: 2 when subjective learning is enabled,
            // 1 otherwise.
            reviewMethod = ReciteSettings.getInstance().isSubjectiveLearnEnabled() ? 2 : 1;
            // Copied as returned by getLearnMode, not mapped to 1/2.
            videoSwitch = ReciteSettings.getInstance().getLearnMode();
            wrongOptionMeaningShow = ReciteSettings.getInstance().isLearnMixCheckMode() ? 1 : 2;
            doubleFamiliarBtnOn = ReciteSettings.getInstance().isDoubleTopGuide() ? 1 : 2;
            optionsShow = ReciteSettings.getInstance().isThoughtCoverShown() ? 1 : 2;
            mnemonicContent = UserSettings.getInstance().getMnemonicIds();
            mnemonicContent_3_10_6 = UserSettingsKt.getNewSimpleCardTabList();
            soundSwitch = UserSettings.getInstance().isAutoReadMineOn()? 1 : 2;
            wordAutoPronunciation = UserSettings.getInstance().isCardWordVoice() ? 1 : 2;
            sentenceAutoPronunciation = UserSettings.getInstance().isCardSentenceVoice() ? 1 : 2;
            questionStem = UserSettingsKt.getSettingsQuestionTitleAutoRead() ? 1 : 2;
            questionAudioPlayTimes = UserSettingsKt.getAudioSettingPlay3() ? 1 : 2;
            // Taken as returned, so it may be 0 until getTextbookOnlyDefinitions replaces it.
            textbookOnlyDefinitions = UserSettingsKt.getTextbookOnlyDefinitions();
            wordCardDropOn = UserSettingsKt.getWordCardDropOn();
            // These three may be 0 here; their getters swap 0 for a default and persist it.
            dictationMode = UserSettings.getInstance().getDictationMode();
            dictationInterval = UserSettingsKt.getDictationPlaySettingInterval();
            dictationPlayTimes = UserSettingsKt.getDictationPlaySettingTimes();
        }

        /**
         * Reading has a side effect: the current value passes through the setter, which turns 0
         * into the three-second default and writes the result to storage. For example, if the
         * stored interval was 0 when the bean was built, this returns SECOND_3's milliseconds, and
         * the store holds that value afterwards.
         */
        public int getDictationInterval() {
            setDictationInterval(this.dictationInterval);
            return dictationInterval;
        }

        /**
         * Same write-back pattern: 0 becomes 5, and UserSettings' dictation mode is rewritten on
         * every call, even when the value is unchanged.
         */
        public int getDictationMode() {
            setDictationMode(this.dictationMode);
            return dictationMode;
        }

        /**
         * Same write-back pattern: 0 becomes DictationPlayTimesSetting.THIRD's count, and the
         * value is saved on every call.
         */
        public int getDictationPlayTimes() {
            setDictationPlayTimes(this.dictationPlayTimes);
            return dictationPlayTimes;
        }

        /**
         * Only 0 triggers a write; it is replaced by 1 and saved. Any other value, including a
         * negative one, is returned without touching storage, unlike the dictation getters, which
         * write on every call.
         */
        public int getTextbookOnlyDefinitions() {
            if (textbookOnlyDefinitions == 0) {
                UserSettingsKt.setTextbookOnlyDefinitions(1);
                setTextbookOnlyDefinitions(1);
            }
            return textbookOnlyDefinitions;
        }

        /**
         * Persists the final field value, so a caller passing 0 saves SECOND_3's milliseconds
         * rather than 0.
         */
        public void setDictationInterval(int dictationInterval) {
            if (dictationInterval == 0) {
                this.dictationInterval = DictationPlayDurationSetting.SECOND_3.getMills();
            } else {
                this.dictationInterval = dictationInterval;
            }
            UserSettingsKt.setDictationPlaySettingInterval(this.dictationInterval);
        }

        /**
         * 0 becomes 5; any nonzero input is kept exactly as given and saved to UserSettings.
         */
        public void setDictationMode(int dictationMode) {
            if (dictationMode == 0) {
                this.dictationMode = 5;
            } else {
                this.dictationMode = dictationMode;
            }
            UserSettings.getInstance().setDictationMode(this.dictationMode);
        }

        /**
         * 0 becomes THIRD's play count; any other value is kept and saved through UserSettingsKt.
         */
        public void setDictationPlayTimes(int dictationPlayTimes) {
            if (dictationPlayTimes == 0) {
                this.dictationPlayTimes = DictationPlayTimesSetting.THIRD.getTimes();
            } else {
                this.dictationPlayTimes = dictationPlayTimes;
            }
            UserSettingsKt.setDictationPlaySettingTimes(this.dictationPlayTimes);
        }

        /**
         * Same rule as the dictation setters: 0 maps to 1, every other value is stored as given,
         * and the final field value is persisted.
         */
        public void setTextbookOnlyDefinitions(int textbookOnlyDefinitions) {
            if (textbookOnlyDefinitions == 0) {
                this.textbookOnlyDefinitions = 1;
            } else {
                this.textbookOnlyDefinitions = textbookOnlyDefinitions;
            }
            UserSettingsKt.setTextbookOnlyDefinitions(this.textbookOnlyDefinitions);
        }

        /**
         * No default is substituted: 0 is stored and persisted as 0, unlike the other setters
         * here.
         */
        public void setWordCardDropOn(int wordCardDropOn) {
            this.wordCardDropOn = wordCardDropOn;
            UserSettingsKt.setWordCardDropOn(this.wordCardDropOn);
        }

        /**
         * Lists only the question-type, strategy and learn-method fields; the switches and
         * dictation values are left out.
         */
        @Override
        public String toString() {
            return "ReciteProblemType{" +
                    ", singleMode=" + singleMode +
                    ", allMode=" + allMode +
                    ", questionStrategy=" + questionStrategy +
                    ", questionType=" + questionType +
                    ", learnMethod=" + learnMethod +
                    '}';
        }

        /**
         * Plain read with no write-back, unlike the dictation getters.
         */
        public int getWordCardDropOn() {
            return wordCardDropOn;
        }


        /**
         * 被动模式
         */
        @Keep
        public static class ReviewType {
            public int en_to_cn;
            public int cn_to_en;
            /**
             * @deprecated 看图选义已废弃
             */
            @Deprecated
            public int image_to_word;
            /**
             * Like every flag here, 1 means the question switch is open and 2 means it is closed.
             */
            public int voice_to_word;
            public int enmeaning_to_word;
            /**
             * @deprecated 看词选图已废弃
             */
            @Deprecated
            public int word_to_image;
            public int cn_speak_to_en;
            public int spell;
            public int speak_sentence;

            /**
             * Reads the same keys as Type, but passes true as the second argument of
             * isQuestionOpen where Type passes false. The deprecated image fields are still read,
             * so the JSON keeps all nine keys.
             */
            public ReviewType() {
                en_to_cn = UserSettings.getInstance().isQuestionOpen("english_into_chinese", true) ? 1 : 2;
                cn_to_en = UserSettings.getInstance().isQuestionOpen("chinese_into_english", true) ? 1 : 2;
                image_to_word = UserSettings.getInstance().isQuestionOpen("picture_choose_words", true) ? 1 : 2;
                voice_to_word = UserSettings.getInstance().isQuestionOpen("listen_choose_words", true) ? 1 : 2;
                enmeaning_to_word = UserSettings.getInstance().isQuestionOpen("en_meaning_select_words", true) ? 1 : 2;
                word_to_image = UserSettings.getInstance().isQuestionOpen("words_choose_picture", true) ? 1 : 2;
                cn_speak_to_en = UserSettings.getInstance().isQuestionOpen("chn_speak_word", true) ? 1 : 2;
                spell = UserSettings.getInstance().isQuestionOpen("word_spell", true) ? 1 : 2;
                speak_sentence = UserSettings.getInstance().isQuestionOpen("chn_speak_sentence", true) ? 1 : 2;
            }

            @Override
            public String toString() {
                return "Type{" +
                        "en_to_cn=" + en_to_cn +
                        ", cn_to_en=" + cn_to_en +
                        ", image_to_word=" + image_to_word +
                        ", voice_to_word=" + voice_to_word +
                        ", enmeaning_to_word=" + enmeaning_to_word +
                        ", word_to_image=" + word_to_image +
                        ", cn_speak_to_en=" + cn_speak_to_en +
                        ", spell=" + spell +
                        ", speak_sentence=" + speak_sentence +
                        '}';
            }
        }

        /**
         * Same nine flags and keys as ReviewType, read with false as the second argument of
         * isQuestionOpen.
         */
        @Keep
        public static class Type {
            public int en_to_cn;
            public int cn_to_en;
            public int image_to_word;
            public int voice_to_word;
            public int enmeaning_to_word;
            public int word_to_image;
            public int cn_speak_to_en;
            public int spell;
            public int speak_sentence;


            public Type() {
                en_to_cn = UserSettings.getInstance().isQuestionOpen("english_into_chinese", false) ? 1 : 2;
                cn_to_en = UserSettings.getInstance().isQuestionOpen("chinese_into_english", false) ? 1 : 2;
                image_to_word = UserSettings.getInstance().isQuestionOpen("picture_choose_words", false) ? 1 : 2;
                voice_to_word = UserSettings.getInstance().isQuestionOpen("listen_choose_words", false) ? 1 : 2;
                enmeaning_to_word = UserSettings.getInstance().isQuestionOpen("en_meaning_select_words", false) ? 1 : 2;
                word_to_image = UserSettings.getInstance().isQuestionOpen("words_choose_picture", false) ? 1 : 2;
                cn_speak_to_en = UserSettings.getInstance().isQuestionOpen("chn_speak_word", false) ? 1 : 2;
                spell = UserSettings.getInstance().isQuestionOpen("word_spell", false) ? 1 : 2;
                speak_sentence = UserSettings.getInstance().isQuestionOpen("chn_speak_sentence", false) ? 1 : 2;
            }

            @Override
            public String toString() {
                return "Type{" +
                        "en_to_cn=" + en_to_cn +
                        ", cn_to_en=" + cn_to_en +
                        ", image_to_word=" + image_to_word +
                        ", voice_to_word=" + voice_to_word +
                        ", enmeaning_to_word=" + enmeaning_to_word +
                        ", word_to_image=" + word_to_image +
                        ", cn_speak_to_en=" + cn_speak_to_en +
                        ", spell=" + spell +
                        ", speak_sentence=" + speak_sentence +
                        '}';
            }
        }

        /**
         * Same nine flags as Type, read from keys ending in "_all" with false as the second
         * argument.
         */
        @Deprecated
        @Keep
        public static class TypeAll {
            public int en_to_cn;
            public int cn_to_en;
            public int image_to_word;
            public int voice_to_word;
            public int enmeaning_to_word;
            public int word_to_image;
            public int cn_speak_to_en;
            public int spell;
            public int speak_sentence;

            public TypeAll() {
                en_to_cn = UserSettings.getInstance().isQuestionOpen("english_into_chinese_all", false) ? 1 : 2;
                cn_to_en = UserSettings.getInstance().isQuestionOpen("chinese_into_english_all", false) ? 1 : 2;
                image_to_word = UserSettings.getInstance().isQuestionOpen("picture_choose_words_all", false) ? 1 : 2;
                voice_to_word = UserSettings.getInstance().isQuestionOpen("listen_choose_words_all", false) ? 1 : 2;
                enmeaning_to_word = UserSettings.getInstance().isQuestionOpen("en_meaning_select_words_all", false) ? 1 : 2;
                word_to_image = UserSettings.getInstance().isQuestionOpen("words_choose_picture_all", false) ? 1 : 2;
                cn_speak_to_en = UserSettings.getInstance().isQuestionOpen("chn_speak_word_all", false) ? 1 : 2;
                // The one exception to the "_all" suffix: this key ends in "_all_mode". Any code
                // that builds these keys by pattern must keep this case.
                spell = UserSettings.getInstance().isQuestionOpen("word_spell_all_mode", false) ? 1 : 2;
                speak_sentence = UserSettings.getInstance().isQuestionOpen("chn_speak_sentence_all", false) ? 1 : 2;
            }

            @Override
            public String toString() {
                return "TypeAll{" +
                        "en_to_cn=" + en_to_cn +
                        ", cn_to_en=" + cn_to_en +
                        ", image_to_word=" + image_to_word +
                        ", voice_to_word=" + voice_to_word +
                        ", enmeaning_to_word=" + enmeaning_to_word +
                        ", word_to_image=" + word_to_image +
                        ", cn_speak_to_en=" + cn_speak_to_en +
                        ", spell=" + spell +
                        ", speak_sentence=" + speak_sentence +
                        '}';
            }
        }
    }

    /**
     * Article level preference, also serialized as JSON text into the outer bean.
     */
    @Keep
    public static class Difficulty {
        //英文：0 不分类，1分类
        @JsonAdapter(IntegerTypeAdapter.class)
        public int articleType;
        //文章难度
        @JsonAdapter(IntegerTypeAdapter.class)
        public int difficulty;

        /**
         * A default level of -1 is the only value that gives articleType 0, and in that case
         * difficulty is fixed at 5. Any other level gives articleType 1 and copies the level
         * itself, so level 3 yields articleType 1 and difficulty 3. getDefaultArticleLevel is
         * called up to three times, so both fields rely on it returning the same value each time.
         */
        public Difficulty(){
            articleType = UserSettings.getInstance().getDefaultArticleLevel() == -1 ? 0 : 1;
            difficulty = UserSettings.getInstance().getDefaultArticleLevel() == -1 ? 5 : UserSettings.getInstance().getDefaultArticleLevel();
        }
    }
}
