/*
 * Keeps one user's app preferences in two PreferenceHelper stores named after the user's uuid: a
 * common store for most settings, and a review store that the question-strategy and question-type
 * methods choose through their review flag. On construction the shared instance builds both stores
 * for the current session uuid. It then watches the login result on the main thread and rebuilds
 * the stores for the new uuid after a success or a change, so getters called after a login read
 * the new user's values. Each getter passes its own default for an absent key, and some keys are
 * written by more than one method.
 */
package com.zenritec.recite.utils;

import android.text.TextUtils;

import com.zenritec.recite.cache.bean.UserSettingsBean;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import abtest.AbTestManager;
import app.config.env.EnvironmentManager;
import app.mnemonic.MnemonicHelper;
import answer.QuestionStrategy;
import app.recite.model.DataChangeResult;
import app.wordbook.WordBookOverview;

// 用户个性化设置
public final class UserSettings {

    /**
     * Used as the default for "tts.PLAY_MODE".
     */
    public static final int MODE_DEFAULT = 1;

    /**
     * The common store is named with this prefix plus the uuid; the review store adds
     * "_for_review_only" to that name.
     */
    public static final String USER_SETTINGS_PREFIX = "user_settings_";
    /**
     * initStores replaces this field and reviewSettings on every login result. A reference taken
     * earlier from getCommonStore or getStore keeps pointing at the previous user's store.
     */
    public PreferenceHelper commonSettings;
    public PreferenceHelper reviewSettings;

    /**
     * INSTANCE is created when this nested class is first initialized, which happens on the first
     * getInstance call. The JVM runs class initialization once, so every getInstance call returns
     * the same object.
     */
    public static class UserSettingsHolder {
        public static final UserSettings INSTANCE = new UserSettings();

        public static UserSettings getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Each call to this public constructor runs init, which reads the session uuid and schedules a
     * login observer for this instance.
     */
    public UserSettings() {
        init();
    }

    public String getDiagnosisTraceId() {
        return commonSettings.getString("key_diagnosis_trace_id", "");
    }

    public void setDiagnosisTraceId(String traceId) {
        commonSettings.putString("key_diagnosis_trace_id", traceId);
    }

    /**
     * Success takes its uuid from getData() and Change from getNewData(). A null result, or any
     * other result type, leaves the current stores in place.
     */
    private void onLoginResult(DataChangeResult result) {
        LogUtil.debug("init: loginresult: " + result);
        if (result != null) {
            if (result instanceof DataChangeResult.Success) {
                initStores(((DataChangeResult.Success) result).getData().uuid);
            } else if (result instanceof DataChangeResult.Change) {
                initStores(((DataChangeResult.Change) result).getNewData().uuid);
            }
        }
    }

    private void observeLoginResult() {
        // observeForever has no lifecycle owner, so this observer stays registered for the life of
        // the instance; init posts this call to the main thread.
        UserSession.getInstance().getLoginResult().observeForever(
                this::onLoginResult
        );
    }

    public static UserSettings getInstance() {
        return UserSettingsHolder.getInstance();
    }

    public String getMainHeadPoint() {
        return commonSettings.getString("key_main_head_point", "");
    }

    public void setMainHeadPoint(String designBy) {
        commonSettings.putString("key_main_head_point", designBy);
    }

    public int getDiagnosisIncreaseId() {
        return commonSettings.getInt("key_diagnosis_increase_id", 0);
    }

    public void setDiagnosisIncreaseId(int increaseId) {
        commonSettings.putInt("key_diagnosis_increase_id", increaseId);
    }

    /**
     * Defaults to 1 when no value has been stored.
     */
    public int getRecommend() {
        return commonSettings.getInt("key_recommend", 1);
    }

    public void setRecommend(int recommend) {
        commonSettings.putInt("key_recommend", recommend);
    }

    /**
     * A counter that starts at 0. "check_wordbook_tips_count2" below is a separate key with its
     * own value.
     */
    public int getWordbookTipsCount() {
        return commonSettings.getInt("check_wordbook_tips_count", 0);
    }

    public void setWordbookTipsCount(int checkLocalWordbookTipsCountKey) {
        commonSettings.putInt("check_wordbook_tips_count", checkLocalWordbookTipsCountKey);
    }

    public int getWordbookTipsCount2() {
        return commonSettings.getInt("check_wordbook_tips_count2", 0);
    }

    public void setWordbookTipsCount2(int checkLocalWordbookTipsCountKey) {
        commonSettings.putInt("check_wordbook_tips_count2", checkLocalWordbookTipsCountKey);
    }

    public int getMnemonicCount() {
        return commonSettings.getInt("key_mnemonic_count", 0);
    }

    public void setMnemonicCount(int mnemonicCount) {
        commonSettings.putInt("key_mnemonic_count", mnemonicCount);
    }

    public int getDubCount() {
        return commonSettings.getInt("key_dub_count", 0);
    }

    public void setDubCount(int dubCount) {
        commonSettings.putInt("key_dub_count", dubCount);
    }

    public int getJigsawFinishCount() {
        return commonSettings.getInt("key_jigsaw_finish_count", 0);
    }

    public void setJigsawFinishCount(int jigsawFinishCount) {
        commonSettings.putInt("key_jigsaw_finish_count", jigsawFinishCount);
    }

    public int getNoteCount() {
        return commonSettings.getInt("key_note_count", 0);
    }

    public void setNoteCount(int noteCount) {
        commonSettings.putInt("key_note_count", noteCount);
    }

    /**
     * Shares "key_learn_word_method" with getLearnMethod, getLearnWordMethodSaved and both setters, so all five read and
     * write one value.
     */
    public int getLearnWordMethod() {
        return commonSettings.getInt("key_learn_word_method", 0);
    }

    public int getLearnMethod() {
        return commonSettings.getInt("key_learn_word_method", 0);
    }

    public int getLearnWordMethodSaved() {
        return commonSettings.getInt("key_learn_word_method", 0);
    }

    public void setLearnWordMethod(int mnemonicLearn) {
        commonSettings.putInt("key_learn_word_method", mnemonicLearn);
    }

    public void setLearnMethod(int mnemonicLearn) {
        commonSettings.putInt("key_learn_word_method", mnemonicLearn);
    }

    /**
     * The store is chosen by the review flag. This key is separate from "question_strategy", so
     * writing a temporary strategy leaves the saved one unchanged.
     */
    public void setTempQuestionStrategy(int questionStrategy, boolean review) {
        getStore(review).putInt("temp_question_strategy", questionStrategy);
    }

    public int getTempQuestionStrategy(boolean review) {
        return getStore(review).getInt("temp_question_strategy",0);
    }


    public void setTempQuestionTypes(int questionType, boolean review) {
        getStore(review).putInt("temp_question_types", questionType);
    }

    public int getTempQuestionTypes(boolean review) {
        return getStore(review).getInt("temp_question_types",0);
    }


    /**
     * The common store and the review store each keep their own value, and each defaults to 1.
     */
    @QuestionStrategy
    public int getQuestionStrategy(boolean review) {
        return getStore(review).getInt(
                "question_strategy",
                1
        );
    }

    public void setQuestionStrategy(@QuestionStrategy int strategy, boolean review) {
        getStore(review).putInt("question_strategy", strategy);
    }

    /**
     * The question name itself is the preference key. A null or empty name is ignored, because
     * TextUtils.isEmpty is true for both.
     */
    public void setQuestionOpenState(String questionState, boolean state, boolean review) {
        if (!TextUtils.isEmpty(questionState)) {
            getStore(review).putBoolean(questionState, state);
        }

    }

    /**
     * Only the four names listed default to open. Any other name defaults to closed until
     * setQuestionOpenState writes it; for example, "spell_word" reads false on a fresh store. A
     * null or empty name returns false without reading the store.
     */
    public boolean isQuestionOpen(String question, boolean review) {
        if (!TextUtils.isEmpty(question)) {
            if (question.equals("english_into_chinese") ||
                    question.equals("english_into_chinese_all") ||
                    question.equals("listen_choose_words_all") ||
                    question.equals("chn_speak_word_all")
            ) {
                return getStore(review).getBoolean(question, true);
            } else {
                return getStore(review).getBoolean(question, false);
            }
        } else {
            return false;
        }

    }

    @Deprecated
    public int getQuestionMode(boolean review) {
        return getStore(review).getInt("question_mode", 1);
    }

    @Deprecated
    public void setQuestionMode(int mode, boolean review) {
        getStore(review).putInt("question_mode", mode);
    }

    /**
     * A true flag selects the review store; a false flag selects the common store.
     */
    public PreferenceHelper getStore(boolean review) {
        return review ? reviewSettings : commonSettings;
    }

    public PreferenceHelper getCommonStore() {
        return this.commonSettings;
    }

    /**
     * Defaults to 10.
     */
    public int getExtraLearningCount(){
        return commonSettings.getInt("extra_learning_count", 10);
    }

    public void setExtraLearningCount(int count){
        commonSettings.putInt("extra_learning_count", count);
    }

    public boolean isKnowShowUndo() {
        return commonSettings.getBoolean("know_show_undo", false);
    }

    public void setKnowShowUndo(boolean show) {
        commonSettings.putBoolean("know_show_undo", show);
    }

    public boolean isNetDiagnosisOpen() {
        return commonSettings.getBoolean("key_open_net_diagnosis", false);
    }

    public void setNetDiagnosisOpen(boolean open) {
        commonSettings.putBoolean("key_open_net_diagnosis", open);
    }

    /**
     * Each resource source type has its own key; for example, type 2 reads "speech.INFO_DETAIL_2".
     * The default is an empty string.
     */
    public String getSpeechInfoDetail(int resourceSourceType) {
        String key = "speech.INFO_DETAIL_" + resourceSourceType;
        return commonSettings.getString(key,"");
    }

    public void setSpeechInfoDetail(int resourceSourceType, String infoDetail) {
        String key = "speech.INFO_DETAIL_" + resourceSourceType;
        commonSettings.putString(key, infoDetail);
    }


    public void setDictationMode(int mode) {
        commonSettings.putInt("dictation.MODE", mode);
    }

    public int getDictationMode() {
        // Defaults to 5 when no mode has been stored.
        return commonSettings.getInt("dictation.MODE", 5);
    }

    public void setDictationShowContent(boolean showContent) {
        commonSettings.putBoolean("dictation.SHOW_CONTENT", showContent);
    }

    public boolean isDictationShowContent() {
        //听写模式下的设置显示选项
        return commonSettings.getBoolean("dictation.SHOW_CONTENT", true);
    }

    public void setReadShowCn(boolean readShowCn) {
        commonSettings.putBoolean("key_read_show_cn", readShowCn);
    }

    public boolean isReadShowCn() {
        return commonSettings.getBoolean("key_read_show_cn", false);
    }

    public boolean isJigsawFirstShow() {
        return commonSettings.getBoolean("key_jigsaw_first_show", false);
    }

    public void setJigsawFirstShow() {
        commonSettings.putBoolean("key_jigsaw_first_show", true);
    }

    // The spelling question's tip guide has been seen (it shows until then).
    public boolean isSpellGuideShown() {
        return commonSettings.getBoolean("key_spell_guide_shown", false);
    }

    public void setSpellGuideShown() {
        commonSettings.putBoolean("key_spell_guide_shown", true);
    }

    public void setListenShowContent(boolean showContent) {
        commonSettings.putBoolean("tts.listen.SHOW_CONTENT", showContent);
    }

    public boolean isListenShowContent() {
        //听力模式下的设置显示选项
        return commonSettings.getBoolean("tts.listen.SHOW_CONTENT", true);
    }

    public int getTtsPlayMode() {
        // Defaults to MODE_DEFAULT, which is 1.
        return commonSettings.getInt("tts.PLAY_MODE", MODE_DEFAULT);
    }

    public void setTtsPlayMode(int mode) {
        commonSettings.putInt("tts.PLAY_MODE", mode);
    }

    public float getSpeedMode() {
        return commonSettings.getFloat("tts.SPEED_MODE", 1f);
    }

    public void setSpeedModeValue(float speedMode) {
        commonSettings.putFloat("tts.SPEED_MODE", speedMode);
    }

    /**
     * Maps the stored speed to an index: 0.8 gives 1, 1.0 gives 2, and 1.2 gives 3. Exact float
     * equality matches because setSpeedMode writes these same float literals. Any other value,
     * such as 1.5 written through setSpeedModeValue, falls back to index 2.
     */
    public int getSpeedModeIndex() {
        float speedMode = commonSettings.getFloat("tts.SPEED_MODE", 1f);
        int speedModeIndex = 2;
        if (speedMode == 0.8f) {
            speedModeIndex = 1;
        } else if (speedMode == 1.0f) {
            speedModeIndex = 2;
        } else if (speedMode == 1.2f) {
            speedModeIndex = 3;
        }
        return speedModeIndex;
    }

    /**
     * This is the inverse of getSpeedModeIndex. Any index outside 1 to 3 stores the normal speed
     * of 1.0.
     */
    public void setSpeedMode(int speedMode) {
        if (speedMode == 1) {
            commonSettings.putFloat("tts.SPEED_MODE", 0.8f);
        } else if (speedMode == 2) {
            commonSettings.putFloat("tts.SPEED_MODE", 1.0f);
        } else if (speedMode == 3) {
            commonSettings.putFloat("tts.SPEED_MODE", 1.2f);
        } else {
            commonSettings.putFloat("tts.SPEED_MODE", 1.0f);
        }
    }

    public int getTtsInfoMode() {
        return commonSettings.getInt("tts.INFO_MODE", 1);
    }

    /**
     * A stored mode of 0 is reported as type 1. Every other mode, 4 included, is returned
     * unchanged; the default mode is 1.
     */
    public int getTtsInfoType() {
        int ttsInfoMode = getTtsInfoMode();
        if (ttsInfoMode == 0) {
            return 1;
        } else if (ttsInfoMode == 4) {
            return 4;
        }
        return ttsInfoMode;
    }

    public void setTtsInfoMode(int mode) {
        commonSettings.putInt("tts.INFO_MODE", mode);
    }

    public String getTtsInfoDetail(int resourceSourceType) {
        String key = "tts.INFO_DETAIL_" + resourceSourceType;
        return commonSettings.getString(key,"");
    }

    public void setTtsInfoDetail(int resourceSourceType, String infoDetail) {
        String key = "tts.INFO_DETAIL_" + resourceSourceType;
        commonSettings.putString(key, infoDetail);
    }

    /**
     * Deleting the key makes getSpeechInfoDetail return its empty default again for that type.
     */
    public void removeSpeechInfoDetail(int resourceSourceType) {
        String key = "speech.INFO_DETAIL_" + resourceSourceType;
        commonSettings.remove(key);
    }

    public void removeTtsInfoDetail(int resourceSourceType) {
        String key = "tts.INFO_DETAIL_" + resourceSourceType;
        commonSettings.remove(key);
    }

    @Deprecated
    public boolean isRemindOn() {
        return commonSettings.getBoolean("recite.remind", true);
    }

    /**
     * This pair and isAutoReadMine/setAutoReadMine below read and write the same "auto_read_mine"
     * key, which defaults to true.
     */
    public boolean isAutoReadMineOn() {
        return commonSettings.getBoolean("auto_read_mine", true);
    }

    public void setAutoReadMineFlag(boolean auto) {
        commonSettings.putBoolean("auto_read_mine", auto);
    }


    public boolean isAutoReadMine() {
        return commonSettings.getBoolean("auto_read_mine", true);
    }

    public void setAutoReadMine(boolean auto) {
        commonSettings.putBoolean("auto_read_mine", auto);
    }


    public boolean isCardWordVoice() {
        return commonSettings.getBoolean("card_word_voice", true);
    }

    public void setCardWordVoice(boolean open) {
        commonSettings.putBoolean("card_word_voice", open);
    }

    public boolean isCardSentenceVoice() {
        return commonSettings.getBoolean("card_sentence_voice", true);
    }

    public void setCardSentenceVoice(boolean open) {
        commonSettings.putBoolean("card_sentence_voice", open);
    }


    public boolean isFirstEnterAddResource() {
        return commonSettings.getBoolean("first_enter_add_resource", true);
    }

    public void setFirstEnterAddResource(boolean first) {
        commonSettings.putBoolean("first_enter_add_resource", first);
    }

    public boolean isGymOldExam() {
        return commonSettings.getBoolean("gym_old_exam", true);
    }

    public void setGymOldExam(boolean open) {
        commonSettings.putBoolean("gym_old_exam", open);
    }

    public boolean isTaskFirst() {
        return commonSettings.getBoolean("is_task_first", false);
    }

    public void setTaskFirst(boolean open) {
        commonSettings.putBoolean("is_task_first", open);
    }

    // The "new" marker of the context-sentence exercise (cleared when the exercise is opened).
    public void setContextSentenceNew(boolean isNew) {
        commonSettings.putBoolean("context_sentence_new", isNew);
    }

    public String getMainTestModel() {
        return commonSettings.getString("main_test_model", "");
    }

    public void setMainTestModel(String model) {
        commonSettings.putString("main_test_model", model);
    }

    public String getMeaningCardMenuOrder() {
        return commonSettings.getString("meaning_card_menu_tab_order", "");
    }

    public void setMeaningCardMenuOrder(String mcModel) {
        commonSettings.putString("meaning_card_menu_tab_order", mcModel);
    }

    public int getPhoneticSex() {
        return commonSettings.getInt("phonetic_sex", 1);
    }

    public void setPhoneticSex(int sex) {
        commonSettings.putInt("phonetic_sex", sex);
    }

    /**
     * When nothing is stored, this returns "value_learning_set_default_familiar".
     */
    public String getLearningSetDefault() {
        return commonSettings.getString("KEY_LEARNING_SET_DEFAULT", "value_learning_set_default_familiar");
    }

    public void setLearningSetDefault(String value) {
        commonSettings.putString("KEY_LEARNING_SET_DEFAULT", value);
    }

    public int getOpenLeftSwipe() {
        return commonSettings.getInt("OPEN_LEFT_SWIPE", 0);
    }

    public void setOpenLeftSwipe(int openLeftSwipe) {
        commonSettings.putInt("OPEN_LEFT_SWIPE", openLeftSwipe);
    }

    /**
     * The key ends with the current VIP end time, so each new end time starts with the flag unset.
     * A flag set for one membership period does not carry over to a renewed one.
     */
    public void setVipExpired() {
        commonSettings.putBoolean("key_vip_expired" + UserRightProvider.getInstance().getVipEndTime(), true);
    }


    public boolean isVipExpired() {
        return commonSettings.getBoolean("key_vip_expired" + UserRightProvider.getInstance().getVipEndTime(), false);
    }

    /**
     * 获取默认文章难度，-1 表示关闭
     */
    public int getDefaultArticleLevel() {
        return commonSettings.getInt("key_default_article_level", -1);
    }

    public void setDefaultArticleLevel(int level) {
        commonSettings.putInt("key_default_article_level", level);
    }

    /**
     * A level of -1 becomes articleType 0 with difficulty 0. Any other level becomes articleType 1
     * with that level; for example, a stored 3 gives (1, 3).
     */
    public UserSettingsBean.Difficulty getDifficulty() {
        UserSettingsBean.Difficulty difficulty = new UserSettingsBean.Difficulty();
        if (getDefaultArticleLevel() == -1) {
            difficulty.articleType = 0;
            difficulty.difficulty = 0;
        } else {
            difficulty.articleType = 1;
            difficulty.difficulty = getDefaultArticleLevel();
        }
        return difficulty;
    }

    /**
     * This is the inverse of getDifficulty. A null argument is ignored, and any articleType other
     * than 0 stores the difficulty as the level.
     */
    public void setDifficulty(UserSettingsBean.Difficulty difficulty) {
        if (difficulty == null) return;
        if (difficulty.articleType == 0) {
            setDefaultArticleLevel(-1);
        } else {
            setDefaultArticleLevel(difficulty.difficulty);
        }
    }

    /**
     * Stores the current time in milliseconds under "REVIEW_COUNT", not a count.
     */
    public void saveReviewCount() {
        long newdate = TimeUtils.getNowMillis();
        commonSettings.putLong("REVIEW_COUNT", newdate);
    }

    /**
     * True once saveReviewCount has run earlier on the same day, as judged by TimeUtils.isSameDay.
     * The default of 0 stands for a time that was never saved.
     */
    public boolean isReviewLimitReached() {
        long newdate = TimeUtils.getNowMillis();
        long lastReviewTime = commonSettings.getLong("REVIEW_COUNT", 0);
        if (TimeUtils.isSameDay(newdate, lastReviewTime))
            return true;
        return false;
    }

    /**
     * Integer.MAX_VALUE stands for no limit and is shown as "不限"; any other limit is shown as its
     * digits.
     */
    public String getReviewCountLimitText() {
        int limit = getReviewCountLimit();
        if (limit == Integer.MAX_VALUE) {
            return "不限";
        } else {
            return String.valueOf(limit);

        }
    }

    /**
     * The limit is stored as text and defaults to "50". Text that does not parse, including the
     * "不限" written by setReviewCountLimit, leaves the limit at Integer.MAX_VALUE. A value of 0 or
     * less, or above 300, also becomes unlimited: "120" gives 120, while "301" gives
     * Integer.MAX_VALUE.
     */
    public int getReviewCountLimit() {
        String reviewCountLimit = commonSettings.getString("review_count_limit", "50");
        int limit = Integer.MAX_VALUE;
        try {
            limit = Integer.parseInt(reviewCountLimit);
        } catch (Exception ignored) {
        }
        if (limit <= 0 || limit > 300) {
            limit = Integer.MAX_VALUE;
        }
        return limit;
    }


    /**
     * Integer.MAX_VALUE is written as "不限". getReviewCountLimit cannot parse that text, so it
     * reads back as unlimited.
     */
    public void setReviewCountLimit(int limit) {
        if (limit == Integer.MAX_VALUE) {
            commonSettings.putString("review_count_limit", "不限");
        } else {
            commonSettings.putString("review_count_limit", limit + "");
        }

    }

    /**
     * The text is stored unchecked; getReviewCountLimit validates it when reading.
     */
    public void setReviewCountLimitText(String limit) {
        commonSettings.putString("review_count_limit", limit);
    }

    /**
     * Stored under "random_review_max_count_1" and read back with a default of 50.
     */
    public void setRandomReviewMaxCount(int count) {
        commonSettings.putInt("random_review_max_count_1", count);
    }

    public int getRandomReviewMaxCount() {
        return commonSettings.getInt("random_review_max_count_1", 50);
    }


    public void setSyncQuestionStrategy(boolean sync) {
        commonSettings.putBoolean("sync_question_strategy", sync);
    }

    public boolean isSyncQuestionStrategy() {
        return commonSettings.getBoolean("sync_question_strategy", false);
    }


    public long getInitReviewingWordTableTime() {
        return commonSettings.getLong("init_reviewing_word_table_time", 0);
    }

    public void setInitReviewingWordTableTime(long time) {
        commonSettings.putLong("init_reviewing_word_table_time", time);
    }

    /**
     * The simple card's tab order (comma-separated 0-4, as the tab order dialog stores it) is the
     * mnemonic order.
     */
    public String getSimpleCardTabOrder() {
        return getMnemonic();
    }

    public String getMnemonic() {
        // Holds a comma-separated order of ids in local form, which defaults to "0,1,2,3,4".
        return commonSettings.getString("mnemonic", "0,1,2,3,4");
    }


    public void setMnemonic(String sort) {
        commonSettings.putString("mnemonic", sort);
    }

    /**
     * The list holds ids in remote form; joinMnemonicIds converts them to local form before they
     * are saved.
     */
    public void setMnemonicList(List<Integer> list) {
        setMnemonic(joinMnemonicIds(list));
    }

    /**
     * A null or empty list returns the stored string unchanged. Otherwise each id passes through
     * toLocalTransform, is followed by a comma, and the final comma is then cut off, so two ids a
     * and b give "la,lb" in their local forms.
     */
    public String joinMnemonicIds(List<Integer> list){
        if (CollectionUtils.isEmpty(list)){
            return getMnemonic();
        }
        StringBuilder sb = new StringBuilder();
        for (Integer mnemonic : list){
            sb.append(MnemonicHelper.toLocalTransform(mnemonic)).append(",");
        }
        int inStart = sb.length() - 1;
        return new StringBuilder(sb.substring(0, inStart)).toString();
    }


    /**
     * This reverses joinMnemonicIds: it splits on commas, parses each piece, and maps it through
     * toRemoteTransform. A piece that is not an integer, such as one from an empty stored string,
     * makes Integer.valueOf throw NumberFormatException.
     */
    public List<Integer> getMnemonicIds() {
        String mnemonic = getMnemonic();
        String[] split = mnemonic.split(",");
        List<Integer> list = new ArrayList<>();
        for (String s : split) {
            Integer i = Integer.valueOf(s);
            list.add(MnemonicHelper.toRemoteTransform(i));
        }
        return list;
    }


    /**
     * A null book is ignored. If the book falls in any of the three A/B test groups checked here,
     * the order becomes "3,1,0,2,4"; otherwise the stored order is left as it is.
     */
    public void updateMnemonicByBook(WordBookOverview book) {
        if (book == null) return;
        boolean jcis = book.isK12() && AbTestManager.isMnemonicSortSchoolGroup();
        boolean ci = book.isJuniorHigh() && AbTestManager.isMnemonicSortJuniorGroup();
        boolean k9 = (book.isPrimarySchool() || book.isJuniorHigh()) && AbTestManager.isMnemonicSortK9Group();
        boolean mnemonicSortTest = jcis || ci || k9;
        if (mnemonicSortTest) {
            setMnemonic("3,1,0,2,4");
        }
    }


    /**
     * The stores are built synchronously from the session uuid before observing starts, so getters
     * work as soon as the constructor returns.
     */
    public final void init() {
        initStores(UserSession.getInstance().getUuid());
        // 登录结果需在主线程上监听
        EnvironmentManager.getInstance().getExecutors().mainThread().execute(
                this::observeLoginResult
        );
    }

    /**
     * The same uuid always yields the same two store names, so returning to a user reopens that
     * user's stored values.
     */
    public final void initStores(String uuid) {
        String storeKey = USER_SETTINGS_PREFIX + uuid;
        commonSettings = PreferenceHelper.getInstance(storeKey);
        reviewSettings = PreferenceHelper.getInstance(storeKey + "_for_review_only");
    }
}
