/*
 * Keeps one user's word-learning settings in a key-value store named LEARN_PREFIX plus that user's
 * uuid, and swaps the store when the logged-in user changes. Building the singleton through the
 * lazy holder loads the store for the current session uuid at once. It then registers a login
 * observer from a background executor; each Success or Change result reopens the store for the new
 * uuid and clears the cached learn mode. The getters and setters that touch stored values go
 * through getPrefs, so each call hits whichever store prefs points at when it runs. A few values
 * are not plain pairs: dated records joined with a separator and compared with today, keys
 * prefixed with the session uuid, exact-count thresholds for the swipe tips, and the platform
 * type, which lives in UserSession rather than in this store.
 */
package com.zenritec.recite.utils;

import android.text.TextUtils;

import app.base.DatabaseUtils;
import app.config.env.EnvironmentManager;
import app.recite.model.DataChangeResult;
import app.recite.model.UserInfo;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.PreferenceHelper;

/**
 * 单词课程，保存用户单词学习相关的设置
 */
public class ReciteSettings {

    /**
     * The current user's store, replaced by initUserPrefs on every load or login change. It is
     * public and non-final, so a reference taken earlier keeps pointing at the previous user's
     * store after a switch, while getPrefs returns the current one.
     */
    public PreferenceHelper prefs;

    /**
     * Prefix of the store name: uuid "abc" opens the store "learn_abc", and a null uuid gives
     * "learn_null" through string concatenation.
     */
    public static final String LEARN_PREFIX = "learn_";

    /**
     * Plain int states; STATE_LAST aliases STATE_TWO, so STATE_THREE is numerically above the last
     * state.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_LAST = STATE_TWO;

    /**
     * Learn mode held in memory; -1 means nothing is cached and getLearnMode reads the store.
     * initUserPrefs resets it to -1 so a newly loaded user never gets the previous user's cached
     * mode.
     */
    public int cachedLearnMode = -1;

    /**
     * Set once the login observer is registered, so repeated loadUserData calls on this instance
     * add no second observer; each instance has its own flag.
     */
    private boolean loginObserved;

    /**
     * prefs is assigned before the constructor returns; observer registration follows later on the
     * background executor.
     */
    public ReciteSettings() {
        loadUserData();
    }

    /**
     * Lazy holder: instance is built when InstanceHolder is first initialized, and the JVM runs
     * that class initialization once even when the first calls come from several threads.
     */
    public static class InstanceHolder {
        public static final ReciteSettings instance = new ReciteSettings();

        public static ReciteSettings getInstance() {
            return instance;
        }
    }

    /**
     * The first call triggers construction and with it the first load of the user store.
     */
    public static ReciteSettings getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Loads the current session user's store on the calling thread, then registers the login
     * observer from the work executor. The forever-observer is registered only once, so onLoginResult
     * runs once per result.
     */
    public final void loadUserData() {
        // Runs synchronously, so accessors called right after construction already see the session
        // user's store.
        initUserPrefs(UserSession.getInstance().getUuid());
        // Until this task runs on the background executor, a login change is not reflected in
        // prefs.
        EnvironmentManager.getInstance().getExecutors().backgroundExecutor().execute(() -> {
            observeLoginState();
        });
    }

    /**
     * Reopens the store for the given uuid and clears the learn-mode cache. It also moves a
     * login_platform_type value left in the store into UserSession and deletes it. Called from
     * loadUserData and from onLoginResult for each new user.
     */
    public final void initUserPrefs(String uuid) {
        prefs = PreferenceHelper.getInstance(LEARN_PREFIX + uuid);
        cachedLearnMode = -1;
        // contains is checked first, so a store without the key keeps whatever platform type
        // UserSession already has instead of overwriting it with the default 0.
        if (prefs.getPreferences().contains("login_platform_type")) {
            int type = prefs.getInt("login_platform_type", 0);
            UserSession.getInstance().savePlatformType(type);
            // Removing the key makes later loads of the same store skip this branch, so the value
            // moves at most once per store.
            prefs.remove("login_platform_type");
            LogUtil.debug("contains platform, value: " + type + " platformtype: " + UserInfo.LoginPlatform.fromValue(type));
        }
    }

    private void observeLoginState() {
        if (loginObserved) {
            return;
        }
        loginObserved = true;
        // Nothing in this class removes the callback, so it stays for the life of the instance and
        // fires for every later login result.
        UserSession.getInstance().getLoginResult().observeForever(
                loginResult -> onLoginResult(loginResult));
    }

    /**
     * Switches the store to the uuid carried by the result: Success uses getData and Change uses
     * getNewData. A null result or any other result type leaves prefs on the current user.
     */
    private void onLoginResult(DataChangeResult loginResult) {
        LogUtil.debug("init: loginresult: "  + loginResult);
        if (loginResult == null) {
            return;
        }
        if (loginResult instanceof DataChangeResult.Success) {
            initUserPrefs(((DataChangeResult.Success) loginResult).getData().uuid);
        } else if (loginResult instanceof DataChangeResult.Change) {
            initUserPrefs(((DataChangeResult.Change) loginResult).getNewData().uuid);
        }
    }

    /**
     * Because loginObserved is already true on the singleton, this only re-reads the session uuid
     * and reopens the store; it does not add another observer.
     */
    public static void reloadUserSettings() {
        // Reloads the store for the uuid UserSession holds now.
        InstanceHolder.getInstance().loadUserData();
    }

    /**
     * Every stored-value accessor below calls this, so a user switch takes effect on each
     * accessor's next call.
     */
    public PreferenceHelper getPrefs() {
        return prefs;
    }

    /**
     * 翻转发音
     */
    public int invertPhonetic(int phonetic) {
        // 2 maps to 1; every other value, including 1 and 0, maps to 2.
        return phonetic == 2 ? 1 : 2;
    }

    /**
     * 翻转性别
     */
    public int invertSex(int sex) {
        // 1 maps to 2; every other value, including 2 and 0, maps to 1.
        return sex == 1 ? 2 : 1;
    }

    /**
     * @return 获取是否需要恢复之前最后一个单词
     */
    public boolean isNeedRecoverReviewedWord() {
        // Defaults to true, so a fresh store asks for recovery until
        // setNeedRecoverReviewedWord(false) is stored.
        return getPrefs().getBoolean("need_recover_reviewed_current_word", true);
    }

    /**
     * 设置是否需要恢复之前最后一个单词
     *
     * @param need 是否需要恢复
     */
    public void setNeedRecoverReviewedWord(boolean need) {
        getPrefs().putBoolean("need_recover_reviewed_current_word", need);
    }

    /**
     * @return 获取默认发音
     */
    public int getPhoneticType() {
        // Default 2 when nothing is stored; on a fresh store invertPhonetic(getPhoneticType())
        // gives 1.
        return getPrefs().getInt("phonetic_type", 2);
    }

    public void setPhoneticType(int type) {
        getPrefs().putInt("phonetic_type", type);
    }

    /**
     * @return 每日复习限制
     */
    public int getDailyReviewLimit() {
        // Default 80 when nothing is stored; the setter stores any int without a range check.
        return getPrefs().getInt("daily_review_limit", 80);
    }

    /**
     * 设置每日复习限制
     *
     * @param limit
     */
    public void setDailyReviewLimit(int limit) {
        getPrefs().putInt("daily_review_limit", limit);
    }

    /**
     * @return 已经同步过所有已学习的单词
     */
    public boolean isPlanSynced() {
        // Synced means a stored version above 0: the default -1, a stored 0 or any negative
        // version all read as not synced. Example: after setPlanSync(3) this is true, and after
        // setPlanSync(0) it is false again.
        return getPrefs().getInt("plan_sync",
                -1) > 0;
    }

    /**
     * 设置已经同步过所有已学习的单词
     *
     */
    public void setPlanSync(int learnPlanVersion) {
        // Stores the version as given; only values above 0 make isPlanSynced return true.
        getPrefs().putInt("plan_sync", learnPlanVersion);
    }

    /**
     * 当前学习计划是否已经同步
     *
     * @return true表示已经同步，false表示没有同步
     */
    public boolean isCurrentPlanSynced() {
        // Same rule as isPlanSynced on its own key: only a stored version above 0 counts.
        return getPrefs().getInt("current_plan_sync",
                -1) > 0;
    }

    public void setCurrentPlanSync(int version) {
        getPrefs().putInt("current_plan_sync", version);
    }

    /**
     * 保存上次复习过的单词
     *
     * @param currentWord 上次复习过的单词
     */
    public void setLearnCurrentFetchIndex(int currentWord) {
        getPrefs().putInt("key_learn_current_fetch_index", currentWord);
    }

    /**
     * @return 获取上次复习过的单词
     */
    public int getLearnCurrentFetchIndex() {
        // Default 1, not 0, when no index is stored; the setter stores any int.
        return getPrefs().getInt("key_learn_current_fetch_index", 1);
    }

    public int getLearnCurrentFetchPredictIndex() {
        // Default -1 when nothing is stored.
        return getPrefs().getInt("key_learn_current_fetch_predict_index", -1);
    }

    public void setLearnCurrentFetchPredictIndex(int count) {
        getPrefs().putInt("key_learn_current_fetch_predict_index", count);
    }

    /**
     * 标记配置表是否还需要显示mix识别tip
     *
     * @param showTip true展示，false不展示
     */
    public void setMixRecognizeTip(boolean showTip) {
        getPrefs().putBoolean("key_show_mix_recognize_tip", showTip);
    }

    /**
     * 是否还显示配置表mixgrecognize的tip
     *
     * @return true展示，false不展示
     */
    public boolean isMixRecognizeTipShown() {
        // Defaults to true, so the tip shows until setMixRecognizeTip(false) is stored.
        return getPrefs().getBoolean("key_show_mix_recognize_tip", true);
    }

    public void setLearnProcessGuideOnce(boolean b) {
        getPrefs().putBoolean("learn_process_guide_once", b);
    }

    public boolean isFirstEnter() {
        return getPrefs().getBoolean("key_first_enter", true);
    }

    public void setFirstEnter(boolean value) {
        getPrefs().putBoolean("key_first_enter", value);
    }

    public void setSubjectiveTipTime(long time) {
        getPrefs().putLong("key_show_subjective_tip_time", time);
    }

    public long getSubjectiveTipTime() {
        // Stored times default to 0 when never written, as do the other tip times in this class.
        return getPrefs().getLong("key_show_subjective_tip_time", 0);
    }

    public void setLastBrushChooseCe(int type) {
        getPrefs().putInt("last_brush_choose_ce", type);
    }

    public int getLastBrushChooseCe() {
        return getPrefs().getInt("last_brush_choose_ce", 0);
    }

    /**
     * Default 2 when nothing is stored, which also blocks saveCollectTip on a fresh store.
     */
    public int getCollectTip() {
        return getPrefs().getInt("key_collect_tip", 2);
    }

    /**
     * Writes only while the stored value is below 2; at 2 or more, including the default on a
     * fresh store, calls are ignored. Example: stored 0, saveCollectTip(1) stores 1; stored 2,
     * saveCollectTip(0) changes nothing. saveCollectTipState writes without this check.
     */
    public void saveCollectTip(int state) {
        if (getCollectTip() >= 2) {
            return;
        }
        getPrefs().putInt("key_collect_tip", state);
    }

    public void saveCollectTipState(int state) {
        getPrefs().putInt("key_collect_tip", state);
    }

    public void setSubjectiveFlow(String tempFlow) {
        getPrefs().putString("key_subjective_flow", tempFlow);
    }

    public String getSubjectiveFlow() {
        // Default "subjective" when no flow is stored.
        return getPrefs().getString("key_subjective_flow", "subjective");
    }

    public long getShowResultViewTime() {
        return getPrefs().getLong("key_show_result_view", 0);
    }

    public void setShowResultViewTime(long time) {
        getPrefs().putLong("key_show_result_view", time);
    }

    public void setObjectiveTipTime(long time) {
        getPrefs().putLong("key_show_objective_tip_time", time);
    }

    public long getObjectiveTipTime() {
        return getPrefs().getLong("key_show_objective_tip_time", 0);
    }

    public void setOpenSubjectiveTipTime(long time) {
        getPrefs().putLong("key_open_subjective_tip_time", time);
    }

    public long getOpenSubjectiveTipTime() {
        return getPrefs().getLong("key_open_subjective_tip_time", 0);
    }

    public int getOpenSubjectiveTipCount() {
        return getPrefs().getInt("key_open_subjective_tip_count", 0);
    }

    public void setOpenSubjectiveTipCount(int count) {
        getPrefs().putInt("key_open_subjective_tip_count", count);
    }

    public int getAttendanceState() {
        return getPrefs().getInt("key_attendance_state", 0);
    }

    public void setAttendanceState(int state) {
        getPrefs().putInt("key_attendance_state", state);
    }

    public void setEverydayLearnCount(int count) {
        getPrefs().putInt("everyday_learn_count", count);
    }

    public int getEverydayLearnCount() {
        // Default comes from ConfigConstants.PAGE_SIZE_DEFAULT when no count is stored.
        return getPrefs().getInt("everyday_learn_count", ConfigConstants.PAGE_SIZE_DEFAULT);
    }

    public boolean isRemindEnabled() {
        // The UserSettings fallback is evaluated on every call, even when this store holds the
        // key; it decides the result only for a store without a value.
        return getPrefs().getBoolean("recite.remind", UserSettings.getInstance().isRemindOn());
    }

    public void setRemind(boolean isRemind) {
        getPrefs().putBoolean("recite.remind", isRemind);
    }

    public String getRemindTimeSetting() {
        // Kept as a string with default "20:20"; nothing here parses it.
        return getPrefs().getString("recite.remind.time", "20:20");
    }

    public void setRemindTime(String remindTimeStr) {
        getPrefs().putString("recite.remind.time", remindTimeStr);
    }

    public boolean isTipSignInHome() {
        return getPrefs().getBoolean("tip_sign_in_home", true);
    }

    public void setTipSignInHome(boolean isTipSignInHome) {
        getPrefs().putBoolean("tip_sign_in_home", isTipSignInHome);
    }

    public boolean isReviewTip() {
        return getPrefs().getBoolean("review.tip", false);
    }

    public void setReviewTip(boolean isTipReview) {
        getPrefs().putBoolean("review.tip", isTipReview);
    }

    public boolean isTokenRefreshed() {
        return getPrefs().getBoolean("key_token_refreshed", false);
    }

    public void setTokenRefreshed(boolean isRefresh) {
        getPrefs().putBoolean("key_token_refreshed", isRefresh);
    }

    public boolean isAnkiAllUpdate() {
        return getPrefs().getBoolean("key_anki_all_update", true);
    }

    public void setAnkiAllUpdate(boolean isUpdate) {
        getPrefs().putBoolean("key_anki_all_update", isUpdate);
    }

    public void setPlanSync109(int version) {
        getPrefs().putInt("plan_sync_109",
                version);
    }

    public boolean isPlanSynced109() {
        // Only a version above 0 counts, as in isPlanSynced; default -1 reads as not synced.
        return getPrefs().getInt("plan_sync_109",
                -1) > 0;
    }

    /**
     * Defaults are 4 here and in getOrderTypeToMaster, and 9 in getOrderType.
     */
    public int getOrderTypeToLearn() {
        return getPrefs().getInt("order_type_to_learn", 4);
    }

    public void setOrderTypeToLearn(int type) {
        getPrefs().putInt("order_type_to_learn", type);
    }

    public int getOrderTypeToMaster() {
        return getPrefs().getInt("order_type_to_master", 4);
    }

    public void setOrderTypeToMaster(int type) {
        getPrefs().putInt("order_type_to_master", type);
    }

    public int getOrderType() {
        return getPrefs().getInt("order_type", 9);
    }

    public void setOrderType(int type) {
        getPrefs().putInt("order_type", type);
    }

    public void setMigrationGuideShown(boolean isShown) {
        // Writes the key that shouldShowMigrationGuide reads; that getter defaults to true, so the
        // guide shows until false is stored.
        getPrefs().putBoolean("key_should_show_migration_guide", isShown);
    }

    public boolean shouldShowMigrationGuide() {
        return getPrefs().getBoolean("key_should_show_migration_guide", true);
    }

    public boolean isBookListSynced() {
        // Only a list version above 0 counts as synced; the default -1 does not.
        return getPrefs().getInt("book_list_sync", -1) > 0;
    }

    public void setBookListSync(int listVersion) {
        getPrefs().putInt("book_list_sync", listVersion);
    }

    public void setShouldRecreateTodayData(boolean shouldShow) {
        getPrefs().putBoolean("key_should_show_recreate_today_data", shouldShow);
    }

    public boolean isRecreateTodayDataNeeded() {
        return getPrefs().getBoolean("key_should_show_recreate_today_data", false);
    }

    public void setResetPlanProcessing(boolean resetPlanProcessing) {
        getPrefs().putBoolean("reset_plan_processing", resetPlanProcessing);
    }

    public boolean isResetPlanProcessing() {
        // Default true on a fresh store.
        return getPrefs().getBoolean("reset_plan_processing", true);
    }

    public void setVideoLog(String log) {
        getPrefs().putString("video_log", log);
    }

    public String getVideoLog() {
        return getPrefs().getString("video_log", "");
    }

    public int getLastReadDynamicId() {
        return getPrefs().getInt("key_last_read_dynamic_id", 0);
    }

    public void setLastReadDynamicId(int id) {
        getPrefs().putInt("key_last_read_dynamic_id", id);
    }

    public String getEntranceOrder() {
        // The default is a comma-separated list kept as one string; nothing in this class parses
        // it.
        return getPrefs().getString("key_entrance_order", "1,6,9,3,2,4,0");
    }

    public void setEntranceOrder(String value) {
        getPrefs().putString("key_entrance_order", value);
    }

    /**
     * Reads the same key as isEvaluateDailyGuideEnabled, so the two always return the same value,
     * default true.
     */
    public boolean isEvaluateDailyGuideShown() {
        return getPrefs().getBoolean("evaluate_daily_guide", true);
    }

    public boolean isEvaluateDailyGuideEnabled() {
        return getPrefs().getBoolean("evaluate_daily_guide", true);
    }

    public void setEvaluateDailyGuide(boolean show) {
        getPrefs().putBoolean("evaluate_daily_guide", show);
    }

    /**
     * Same write as setEvaluateDailyGuide(false).
     */
    public void disableEvaluateDailyGuide() {
        getPrefs().putBoolean("evaluate_daily_guide", false);
    }

    public int getSentenceEvaluateMode() {
        return getPrefs().getInt("key_sentence_evaluate_mode", 1);
    }

    public void setSentenceEvaluateMode(int mode) {
        getPrefs().putInt("key_sentence_evaluate_mode", mode);
    }

    public int getEvaluateMode360() {
        return getPrefs().getInt("key_evaluate_mode_360", 0);
    }

    public void setEvaluateMode360(int mode) {
        getPrefs().putInt("key_evaluate_mode_360", mode);
    }

    public int getEvaluateFreeCount() {
        return getPrefs().getInt("key_evaluate_free_count", 0);
    }

    public void setEvaluateFreeCount(int count) {
        getPrefs().putInt("key_evaluate_free_count", count);
    }

    public boolean hasShownExtraReviewTip() {
        return getPrefs().getBoolean("has_shown_extra_review_tip", false);
    }

    public void setHasShownExtraReviewTip(boolean hasShown) {
        getPrefs().putBoolean("has_shown_extra_review_tip", hasShown);
    }

    public String getPrivacyVersion() {
        return getPrefs().getString("privacy_version", "");
    }

    public long getLearnTimeLength() {
        return getPrefs().getLong("learn_time_length", 0);
    }

    public void setLearnTimeLength(long learnTimeLength) {
        getPrefs().putLong("learn_time_length", learnTimeLength);
    }

    public long getReviewTimeLength() {
        return getPrefs().getLong("review_time_length", 0);
    }

    public void setReviewTimeLength(long reviewTimeLength) {
        getPrefs().putLong("review_time_length", reviewTimeLength);
    }

    public String getReviewScope() {
        // The default comes from AppSettings and is evaluated on every call; the speech and listen
        // scopes below follow the same pattern with their own AppSettings getters.
        return getPrefs().getString("review_scope", AppSettings.getInstance().getReviewScope());
    }

    public void setReviewScope(String reviewScope) {
        getPrefs().putString("review_scope", reviewScope);
    }

    public String getSpeechResourceScope() {
        return getPrefs().getString("speech_resource_scope", AppSettings.getInstance().getSpeechResourceScope());
    }

    public void setSpeechResourceScope(String speechResourceScope) {
        getPrefs().putString("speech_resource_scope", speechResourceScope);
    }

    public String getListenResourceScope() {
        return getPrefs().getString("listen_resource_scope", AppSettings.getInstance().getListenResourceScope());
    }

    public void setListenResourceScope(String listenResourceScope) {
        getPrefs().putString("listen_resource_scope", listenResourceScope);
    }

    public void setPrivacyVersion(String version) {
        getPrefs().putString("privacy_version", version);
    }

    public int getLearntCount() {
        return getPrefs().getInt("learnt_count", 0);
    }

    public void setLearntCount(int count) {
        getPrefs().putInt("learnt_count", count);
    }

    public int getLearntDays() {
        return getPrefs().getInt("learnt_days", 0);
    }

    public void setLearntDays(int count) {
        getPrefs().putInt("learnt_days", count);
    }

    public int getSummaryWordCount() {
        return getPrefs().getInt("summary_word_count", 0);
    }

    /**
     * Prefers the extra-plan count and falls back to the plain summary count only when the extra
     * one is exactly 0. Example: extra 0 and summary 120 gives 120; extra 150 gives 150 whatever
     * summary holds; a negative extra is returned as is.
     */
    public int getSummaryWordCountWithExtra() {
        int count = getPrefs().getInt("summary_word_count_extra_plan", 0);
        if (count == 0) {
            return getPrefs().getInt("summary_word_count", 0);
        }
        return count;
    }

    public void setSummaryWordCountExtraPlan(int count) {
        getPrefs().putInt("summary_word_count_extra_plan", count);
    }

    public void setSummaryWordCount(int count) {
        getPrefs().putInt("summary_word_count", count);
    }

    public boolean hasShownSummary() {
        return getPrefs().getBoolean("recite.has_shown_summary", false);
    }

    public boolean isExampleSentence() {
        return getPrefs().getBoolean("key_example_sentence", true);
    }

    public void setExampleSentence(boolean value) {
        getPrefs().putBoolean("key_example_sentence", value);
    }

    public boolean isFastLearnTip() {
        return getPrefs().getBoolean("key_fast_learn_tip", false);
    }

    public void setFastLearnTip(boolean value) {
        getPrefs().putBoolean("key_fast_learn_tip", value);
    }

    public boolean isPhraseFoldStatus() {
        return getPrefs().getBoolean("key_phrase_fold_status", true);
    }

    public void setPhraseFoldStatus(boolean value) {
        getPrefs().putBoolean("key_phrase_fold_status", value);
    }

    /**
     * Writes the key hasShownSummary reads; that getter defaults to false.
     */
    public void setHasShownSummary(boolean value) {
        getPrefs().putBoolean("recite.has_shown_summary", value);
    }

    public boolean isDoubleTopGuide() {
        return getPrefs().getBoolean("key_double_top_guide", false);
    }

    public void setDoubleTopGuide(boolean hasShow) {
        getPrefs().putBoolean("key_double_top_guide", hasShow);
    }

    public boolean isUpdatePlanTipShown() {
        return getPrefs().getBoolean("key_show_update_plan_tip", true);
    }

    public void setUpdatePlanTip(boolean flag) {
        getPrefs().putBoolean("key_show_update_plan_tip", flag);
    }

    public void setTextNeizhiName(String webText) {
        getPrefs().putString("key_text_neizhi_name", webText);
    }

    /**
     * 获取学课文网页名称
     */
    public String getTextNeizhiName() {
        // Default name when none is stored; the URL and new-flag getters below default to "".
        return getPrefs().getString("key_text_neizhi_name", "学课文");
    }

    public void setTextNeizhiUrl(String webUrl) {
        getPrefs().putString("key_text_neizhi_url", webUrl);
    }

    /**
     * 获取学课文网页链接
     */
    public String getTextNeizhiUrl() {
        return getPrefs().getString("key_text_neizhi_url", "");
    }

    public void setTextNeizhiNew(String isNew) {
        getPrefs().putString("key_text_neizhi_new", isNew);
    }

    /**
     * 获取学课文是否有new标志
     */
    public String getTextNeizhiNew() {
        return getPrefs().getString("key_text_neizhi_new", "");
    }

    public boolean isLearningWordMainProcessTest() {
        return getPrefs().getBoolean("key_learning_word_main_process_test", false);
    }

    public void setLearningWordMainProcessTest(boolean isTest) {
        getPrefs().putBoolean("key_learning_word_main_process_test", isTest);
    }

    public boolean isGymNewOn() {
        return getPrefs().getBoolean("key_gym_new_on", true);
    }

    public void setGymNewOn(boolean newOn) {
        getPrefs().putBoolean("key_gym_new_on", newOn);
    }

    public String getLastRecordCollectLearnData() {
        return getPrefs().getString("last_record_collect_learn_data", "");
    }

    public void setLastRecordCollectLearnData(String data) {
        getPrefs().putString("last_record_collect_learn_data", data);
    }

    public void setLastRecordLearnData(String data) {
        getPrefs().putString("last_record_learn_data", data);
    }

    public String getLastRecordLearnData() {
        return getPrefs().getString("last_record_learn_data", "");
    }

    public void setBriefMeaningSyncAll(boolean isSyncAll) {
        getPrefs().putBoolean("key_brief_meaning_sync_all", isSyncAll);
    }

    public boolean isBriefMeaningSyncPending() {
        // Pending if the flag is stored true or the overlay version from AppSettings fails
        // DatabaseUtils.isValidVersion; with the flag true the version is never read, because ||
        // short-circuits.
        return getPrefs().getBoolean("key_brief_meaning_sync_all", false) ||
                !DatabaseUtils.isValidVersion(AppSettings.getInstance().getOverlayVersion());
    }

    public String getVideoSubjectLearnList() {
        return getPrefs().getString("key_video_subject_learn_list", "");
    }

    public void setVideoSubjectLearnList(String list) {
        getPrefs().putString("key_video_subject_learn_list", list);
    }

    public boolean isThoughtCoverShown() {
        return getPrefs().getBoolean("show_thought_cover", true);
    }

    public void setThoughtCover(boolean cover) {
        getPrefs().putBoolean("show_thought_cover", cover);
    }

    public int getThoughtTipsCount() {
        return getPrefs().getInt("show_thought_tips_count", 0);
    }

    public void setThoughtTipsCount(int count) {
        getPrefs().putInt("show_thought_tips_count", count);
    }

    public void setTodayReviewDelayedWordTime(long time) {
        getPrefs().putLong("today_review_delayed_word_time", time);
    }

    public long getTodayReviewDelayedWordTime() {
        // The default is the day start of the current time, computed on each call, so a store
        // without the key reports a different default on each day.
        return getPrefs().getLong("today_review_delayed_word_time",
                TimeUtils.getDayStart(TimeUtils.getNowMillis()));
    }

    public void setLearnType(int type) {
        getPrefs().putInt("key_learn_type", type);
    }

    public int getLearnType() {
        return getPrefs().getInt("key_learn_type", 0);
    }

    public void setHasUseChangeLearnMethod(boolean value) {
        getPrefs().putBoolean("has_use_change_learn_method", value);
    }

    public boolean isHasUsedChangeLearnMethod() {
        return getPrefs().getBoolean("has_use_change_learn_method", false);
    }

    public void setLearnMethodChangeFromConsolidation(boolean value) {
        getPrefs().putBoolean("KEY_LEARN_METHOD_CHANGE_FROM_CONSILIDATION", value);
    }

    public boolean isLearnMethodChangeFromConsolidation() {
        return getPrefs().getBoolean("KEY_LEARN_METHOD_CHANGE_FROM_CONSILIDATION", true);
    }

    public void setChangeLearnMethodConsolidationTimes(int value) {
        getPrefs().putInt("change_learn_method_consolidation_times", value);
    }

    public int getChangeLearnMethodConsolidationTimes() {
        return getPrefs().getInt("change_learn_method_consolidation_times", 0);
    }

    public void setChangeLearnMethodConsolidationDay(long value) {
        getPrefs().putLong("change_learn_method_consolidation_day", value);
    }

    public long getChangeLearnMethodConsolidationDay() {
        return getPrefs().getLong("change_learn_method_consolidation_day", 0);
    }

    public void setChangeLearnMethodSpiralTimes(int value) {
        getPrefs().putInt("change_learn_method_spiral_times", value);
    }

    public int getChangeLearnMethodSpiralTimes() {
        return getPrefs().getInt("change_learn_method_spiral_times", 0);
    }

    public void setChangeLearnMethodSpiralDay(long value) {
        getPrefs().putLong("change_learn_method_spiral_day", value);
    }

    public long getChangeLearnMethodSpiralDay() {
        return getPrefs().getLong("change_learn_method_spiral_day", 0);
    }

    public boolean isChangeModeRedTip() {
        return getPrefs().getBoolean("key_change_mode_red_tip", true);
    }

    public void setChangeModeRedTip(boolean isTip) {
        getPrefs().putBoolean("key_change_mode_red_tip", isTip);
    }

    public String getMeaningCardAdRootCloseTime() {
        return getPrefs().getString("meaning_card_ad_root_close_time", "");
    }

    public void setMeaningCardAdRootCloseTime(String value) {
        getPrefs().putString("meaning_card_ad_root_close_time", value);
    }

    public String getMeaningCardAdDerivativeCloseTime() {
        return getPrefs().getString("meaning_card_ad_derivative_close_time", "");
    }

    public void setMeaningCardAdDerivativeCloseTime(String value) {
        getPrefs().putString("meaning_card_ad_derivative_close_time", value);
    }

    /**
     * 获取功能试用的展示时间
     */
    public long getTrialTime(String funcType) {
        // Maps each of three function types to its own key; any other type returns 0. equals is
        // called on funcType, so a null type throws NullPointerException.
        if (funcType.equals("smart_root")) {
            return getPrefs().getLong("key_show_root_trial_time", 0L);
        }
        if (funcType.equals("derive_word")) {
            return getPrefs().getLong("key_show_derivative_trial_time", 0L);
        }
        if (funcType.equals("collins")) {
            return getPrefs().getLong("key_show_collins_trial_time", 0L);
        }
        return 0L;
    }

    /**
     * 记录功能试用的展示时间为当前时间
     */
    public void saveTrialTime(String funcType) {
        // Uses the same three mappings as getTrialTime; an unknown type writes nothing. Each
        // branch reads the clock itself at the time of the write.
        if (funcType.equals("smart_root")) {
            getPrefs().putLong("key_show_root_trial_time", TimeUtils.getNowMillis());
        }
        if (funcType.equals("derive_word")) {
            getPrefs().putLong("key_show_derivative_trial_time", TimeUtils.getNowMillis());
        }
        if (funcType.equals("collins")) {
            getPrefs().putLong("key_show_collins_trial_time", TimeUtils.getNowMillis());
        }
    }

    public boolean isListenWordTipped() {
        return getPrefs().getBoolean("key_is_listen_word_tipped", false);
    }

    public void setListenWordTipped(boolean isTipped) {
        getPrefs().putBoolean("key_is_listen_word_tipped", isTipped);
    }

    public boolean isSimpleCardTipped() {
        return getPrefs().getBoolean("key_simple_card_tipped", false);
    }

    public boolean isReviewScopeTipShown() {
        return getPrefs().getBoolean("showed_review_scope_tips", false);
    }

    public void setReviewScopeTipShown(boolean isShown) {
        getPrefs().putBoolean("showed_review_scope_tips", isShown);
    }

    public void setSimpleCardTipped(boolean isTipped) {
        getPrefs().putBoolean("key_simple_card_tipped", isTipped);
    }

    public boolean isSimpleCardSentenceTippedNew() {
        return getPrefs().getBoolean("key_simple_card_sentence_tipped_new", false);
    }

    public void setSimpleCardSentenceTippedNew(boolean isTipped) {
        getPrefs().putBoolean("key_simple_card_sentence_tipped_new", isTipped);
    }

    public int getSimpleCardSentenceTippedNewCount() {
        return getPrefs().getInt("key_simple_card_sentence_tipped_new_count", 0);
    }

    public void setSimpleCardSentenceTippedNewCount(int count) {
        getPrefs().putInt("key_simple_card_sentence_tipped_new_count", count);
    }

    public boolean isSimpleCardMeaningTippedNew() {
        return getPrefs().getBoolean("key_simple_card_meaning_tipped_new", false);
    }

    public void setSimpleCardMeaningTippedNew(boolean isTipped) {
        getPrefs().putBoolean("key_simple_card_meaning_tipped_new", isTipped);
    }

    public int getSimpleCardMeaningTippedNewCount() {
        return getPrefs().getInt("key_simple_card_meaning_tipped_new_count", 0);
    }

    public void setSimpleCardMeaningTippedNewCount(int count) {
        getPrefs().putInt("key_simple_card_meaning_tipped_new_count", count);
    }

    public boolean isSimpleCardPhoneticTipped() {
        // The key is the session uuid plus a suffix, read at call time, inside a store already
        // named after a uuid; get and set reach the same entry only while UserSession returns the
        // same uuid.
        String key = UserSession.getInstance().getUuid() +
                "_key_simple_card_phonetic_tipped";
        return getPrefs().getBoolean(key, false);
    }

    public void setSimpleCardPhoneticTipped(boolean value) {
        String key = UserSession.getInstance().getUuid() +
                "_key_simple_card_phonetic_tipped";
        getPrefs().putBoolean(key, value);
    }

    public boolean isQuestionTypeSettingTipNeeded() {
        return getPrefs().getBoolean("need_show_question_type_setting_tip", true);
    }

    public void setQuestionTypeSettingTip(boolean show) {
        getPrefs().putBoolean("need_show_question_type_setting_tip", show);
    }

    /**
     * Serves the cache when set; otherwise reads the store with default 1 without filling the
     * cache, so only saveLearnMode and setLearnModeCache populate it.
     */
    public int getLearnMode() {
        if (cachedLearnMode != -1) {
            return cachedLearnMode;
        }
        return getPrefs().getInt("key_learn_mode", 1);
    }

    /**
     * Writes store and cache, then asks UserSettingsManager to upload the default settings;
     * setLearnModeCache does the same without the upload.
     */
    public void saveLearnMode(int learnMode) {
        getPrefs().putInt("key_learn_mode", learnMode);
        cachedLearnMode = learnMode;
        UserSettingsManager.getInstance().uploadDefaultSettings();
    }

    public void setLearnModeCache(int learnMode) {
        getPrefs().putInt("key_learn_mode", learnMode);
        cachedLearnMode = learnMode;
    }

    public String getGymScopeHistory() {
        return getPrefs().getString("key_gym_scope_history", "");
    }

    public void setGymScopeHistory(String history) {
        getPrefs().putString("key_gym_scope_history", history);
    }

    public void saveGymScope(String resourceScope) {
        // The date comes from the business-day anchor of now, not the calendar day, and
        // getGymScope compares against the same anchor.
        String date = TimeUtils.formatDate(TimeUtils.getBusinessDayAnchorMillis(TimeUtils.getNowMillis()));
        // Example: scope "cet4" is stored as the formatted date, then "___", then "cet4".
        String value = date + "___" + resourceScope;
        getPrefs().putString("gym_reource_scope", value);
    }

    /**
     * 注意，这里取到的gym_reource_scope为 date + "___" + scope 这种格式
     */
    public String getGymScope(boolean readHistory) {
        String gymResourceScope = getPrefs().getString("gym_reource_scope", "");
        if (TextUtils.isEmpty(gymResourceScope)) {
            return "";
        }
        try {
            String currentDate = TimeUtils.formatDate(TimeUtils.getBusinessDayAnchorMillis(TimeUtils.getNowMillis()));
            // String.split drops trailing empty strings, so an empty scope saved as date plus
            // "___" yields a single item; items[1] then throws, is caught, and the result is "". A
            // value without the separator fails the same way.
            String[] items = gymResourceScope.split("___");
            // A record from the current business day returns its scope; an older record returns it
            // only when readHistory is true, otherwise the method falls through to "".
            if (currentDate.equals(items[0])) {
                return items[1];
            } else if (readHistory) {
                return items[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Removes the key from the current user's store only.
     */
    public void removePref(String key) {
        getPrefs().remove(key);
    }

    /**
     * Acts on the store prefs points at now, which belongs to the uuid loaded last.
     */
    public void clearPrefs() {
        getPrefs().clear();
    }

    public int getUserCredit() {
        return getPrefs().getInt("uer_credit", 0);
    }

    public void setUserCredit(int userCredit) {
        getPrefs().putInt("uer_credit", userCredit);
    }

    public int getOrderTypeToLifeWord() {
        return getPrefs().getInt("order_type_to_life_word", 1);
    }

    public void setOrderTypeToLifeWord(int type) {
        getPrefs().putInt("order_type_to_life_word", type);
    }

    public String getLifeWordAnswerCount() {
        return getPrefs().getString("key_life_word_answer_count", "");
    }

    public void setLifeWordAnswerCount(String tempLifeWordAnswerCount) {
        getPrefs().putString("key_life_word_answer_count", tempLifeWordAnswerCount);
    }

    public boolean isSingleSpellNewOn() {
        return getPrefs().getBoolean("key_single_spell_new_on", true);
    }

    public void setSingleSpellNewOn(boolean newOn) {
        getPrefs().putBoolean("key_single_spell_new_on", newOn);
    }

    public boolean isGymTipped() {
        return getPrefs().getBoolean("key_gym_tipped", false);
    }

    public void setGymTipped(boolean isTipped) {
        getPrefs().putBoolean("key_gym_tipped", isTipped);
    }

    public boolean isVideoLearnSearchTipShown() {
        return getPrefs().getBoolean("key_video_learn_search_tip", false);
    }

    public void setVideoLearnSearchTip(boolean isShown) {
        getPrefs().putBoolean("key_video_learn_search_tip", isShown);
    }

    public String getNextForget() {
        return getPrefs().getString("key_next_forget", "");
    }

    public void setNextForget(String tempForget) {
        getPrefs().putString("key_next_forget", tempForget);
    }

    public String getNextVague() {
        return getPrefs().getString("key_next_vague", "");
    }

    public void setNextVague(String tempVague) {
        getPrefs().putString("key_next_vague", tempVague);
    }

    public boolean isExampleVideoCnOpen() {
        return getPrefs().getBoolean("key_example_video_cn_open", false);
    }

    public void setExampleVideoCnOpen(boolean isOpen) {
        getPrefs().putBoolean("key_example_video_cn_open", isOpen);
    }

    public boolean isMainTabPlanWordListShown() {
        return getPrefs().getBoolean("MainTabPlanWordListAndSecondFloor", false);
    }

    public void setMainTabPlanWordListShown(boolean isShown) {
        getPrefs().putBoolean("MainTabPlanWordListAndSecondFloor", isShown);
    }

    public boolean isMainTabListenWordTipShown() {
        // Stays 0 unless the register time parses as a long and is greater than the value from
        // TimeUtils.parseTime. Any exception from either parse also leaves it at 0.
        int isOldUser = 0;
        try {
            String registerTime = UserSession.getInstance().getRegisterTime();
            isOldUser = Long.parseLong(registerTime) > TimeUtils.parseTimeMillis("yyyy-MM-dd", "2023-2-29") ? 1 : 0;
        } catch (Exception e) {
            // 注册时间无法解析时按 0 处理
        }
        // When the registration check gives 1, the stored flag is not read and the tip counts as
        // shown whatever setMainTabListenWordTipped stored.
        return isOldUser != 0 ||
                getPrefs().getBoolean("key_tab_main_is_listen_word_tipped", false);
    }

    public void setMainTabListenWordTipped(boolean isTipped) {
        getPrefs().putBoolean("key_tab_main_is_listen_word_tipped", isTipped);
    }

    public boolean isReviewMeaningTipped() {
        return getPrefs().getBoolean("key_review_meaning_tipped", false);
    }

    public void setReviewMeaningTipped(boolean isTipped) {
        getPrefs().putBoolean("key_review_meaning_tipped", isTipped);
    }

    /**
     * Writes the same key as setReviewMeaningTipped.
     */
    public void setReviewMeaningTippedState(boolean isTipped) {
        getPrefs().putBoolean("key_review_meaning_tipped", isTipped);
    }

    public boolean isNewUserGuide() {
        return getPrefs().getBoolean("key_new_user_guide", false);
    }

    public void setNewUserGuide(boolean userGuide) {
        getPrefs().putBoolean("key_new_user_guide", userGuide);
    }

    public boolean isNewUserLearn() {
        return getPrefs().getBoolean("key_new_user_learn", false);
    }

    public void setNewUserLearn(boolean userLearn) {
        getPrefs().putBoolean("key_new_user_learn", userLearn);
    }

    @Deprecated
    public boolean isNewUserLearnGuide() {
        return getPrefs().getBoolean("key_new_user_learn_guide", false);
    }

    @Deprecated
    public void setNewUserLearnGuide(boolean flag) {
        getPrefs().putBoolean("key_new_user_learn_guide", flag);
    }

    public boolean isWordInspirationUsefulTip() {
        return getPrefs().getBoolean("word_inspriation_userful_tip", true);
    }

    public void setWordInspirationUsefulTip(boolean isTip) {
        getPrefs().putBoolean("word_inspriation_userful_tip", isTip);
    }

    public boolean isWordSentenceUsefulTip() {
        return getPrefs().getBoolean("word_sentence_userful_tip", true);
    }

    public void setWordSentenceUsefulTip(boolean isTip) {
        getPrefs().putBoolean("word_sentence_userful_tip", isTip);
    }

    public String getVodRecord() {
        return getPrefs().getString("key_vod_record", "");
    }

    public void setVodRecord(String record) {
        getPrefs().putString("key_vod_record", record);
    }

    public boolean isKnowReturn() {
        return getPrefs().getBoolean("know_return", true);
    }

    public void setKnowReturn(boolean isReturn) {
        getPrefs().putBoolean("know_return", isReturn);
    }

    public boolean isUpdatePlanChangeBookTip() {
        return getPrefs().getBoolean("update_plan_change_book_tip", true);
    }

    public void setUpdatePlanChangeBookTip(boolean isTip) {
        getPrefs().putBoolean("update_plan_change_book_tip", isTip);
    }

    public int getCet6PronounceTipWordCount() {
        return getPrefs().getInt("show_cet6_group_pronounce_tip_count", 0);
    }

    public void setCet6PronounceTipWordCount(int count) {
        getPrefs().putInt("show_cet6_group_pronounce_tip_count", count);
    }

    public long getCet6PronounceTipTime() {
        return getPrefs().getLong("show_cet6_group_pronounce_tip", 0);
    }

    public void setCet6PronounceTipTime(long time) {
        getPrefs().putLong("show_cet6_group_pronounce_tip", time);
    }

    public int getCet6PronounceTipCount2() {
        return getPrefs().getInt("show_cet6_group_pronounce_tip_count_2", 0);
    }

    public void setCet6PronounceTipCount2(int count) {
        getPrefs().putInt("show_cet6_group_pronounce_tip_count_2", count);
    }

    public String getCet6PronounceTipWord2() {
        return getPrefs().getString("show_cet6_group_pronounce_tip_word_2", "");
    }

    public void setCet6PronounceTipWord2(String word) {
        getPrefs().putString("show_cet6_group_pronounce_tip_word_2", word);
    }

    public long getCet6PronounceTipTime2() {
        return getPrefs().getLong("show_cet6_group_pronounce_tip_2", 0);
    }

    public void setCet6PronounceTipTime2(long time) {
        getPrefs().putLong("show_cet6_group_pronounce_tip_2", time);
    }

    public boolean isFollowSpeechResultShown() {
        return getPrefs().getBoolean("key_follow_speech_result_show", false);
    }

    public void markFollowSpeechResultShown() {
        getPrefs().putBoolean("key_follow_speech_result_show", true);
    }

    public boolean isSpellQuestionGuideShown() {
        return getPrefs().getBoolean("key_spell_question_guide_show", false);
    }

    public void markSpellQuestionGuideShown() {
        getPrefs().putBoolean("key_spell_question_guide_show", true);
    }

    public boolean isReadEnglishTipShown() {
        long showTime = getPrefs().getLong("learn_read_english_tip_show", 0);
        // Shown means the stored time falls on the current day per TimeUtils.isSameDay; an earlier
        // day gives false.
        if (TimeUtils.isSameDay(showTime, TimeUtils.getNowMillis())) {
            return true;
        }
        return false;
    }

    public void setLearnReadEnglishTipTime(long showTime) {
        getPrefs().putLong("learn_read_english_tip_show", showTime);
    }

    public int getBadNetShowTime() {
        return getPrefs().getInt("key_bad_net_show_time", 0);
    }

    public void setBadNetShowTime(int times) {
        getPrefs().putInt("key_bad_net_show_time", times);
    }

    public long getBadNetShowTimesDay() {
        return getPrefs().getLong("key_bad_net_show_times_day", 0);
    }

    public void setBadNetShowTimesDay(long days) {
        getPrefs().putLong("key_bad_net_show_times_day", days);
    }

    public int getOpenLeftSwipeTipTimes() {
        // Default 3; both left-swipe checks compare their stored count against this value.
        return getPrefs().getInt("open_left_swipe_tip_times", 3);
    }

    public void setOpenLeftSwipeTipTimes(int times) {
        getPrefs().putInt("open_left_swipe_tip_times", times);
    }

    public int getSwipeLeftTipTimes() {
        // This is the count shouldShowLeftSwipeTip reads; storing Integer.MAX_VALUE turns that tip
        // off for good.
        return getPrefs().getInt("SHOW_OPEN_LEFT_SWIPE_TIP_TIMES", 0);
    }

    public void setSwipeLeftTipTimes(int times) {
        getPrefs().putInt("SHOW_OPEN_LEFT_SWIPE_TIP_TIMES", times);
    }

    /**
     * Shows the tip only when the stored count equals the threshold exactly; Integer.MAX_VALUE
     * marks it as dismissed. Example with threshold 3: count 3 gives true, while 2 or 4 gives
     * false.
     */
    public boolean shouldShowLeftSwipeTip() {
        int  times = getPrefs().getInt("SHOW_OPEN_LEFT_SWIPE_TIP_TIMES", 0);
        // 已经忽略过了
        if (times == Integer.MAX_VALUE) {
            return false;
        }
        // The threshold is read through the singleton, not this, so a separately constructed
        // instance still compares against the singleton's store.
        if (times == InstanceHolder.getInstance().getOpenLeftSwipeTipTimes()) {
            return true;
        } else {
            return false;
        }
    }

    public int getReviewLeftSwipeTipTimes() {
        return getPrefs().getInt("show_review_open_left_swipe_tip_times", 0);
    }

    public void setReviewLeftSwipeTipTimes(int times) {
        getPrefs().putInt("show_review_open_left_swipe_tip_times", times);
    }

    /**
     * Same rule as shouldShowLeftSwipeTip on the review count, with the same threshold key.
     */
    public boolean shouldShowReviewLeftSwipeTip() {
        int  times = getPrefs().getInt("show_review_open_left_swipe_tip_times", 0);
        // 已经忽略过了
        if (times == Integer.MAX_VALUE) {
            return false;
        }
        if (times == InstanceHolder.getInstance().getOpenLeftSwipeTipTimes()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSummaryTest() {
        return getPrefs().getBoolean("key_is_summary_test", false);
    }

    public void setSummaryTest(boolean summaryTest) {
        getPrefs().putBoolean("key_is_summary_test", summaryTest);
    }

    public boolean isSubjectiveLearnEnabled() {
        return getPrefs().getBoolean("key_subjective_Learn_enabled", false);
    }

    public void setSubjectiveLearnEnabled(boolean subjectiveLearn) {
        getPrefs().putBoolean("key_subjective_Learn_enabled", subjectiveLearn);
    }

    public boolean isSpiralLearnAllRightTip() {
        // The key is prefixed with the session uuid read at call time, like the phonetic tip key;
        // the spiral and summary tips below follow the same rule.
        String key = UserSession.getInstance().getUuid() +
                "_key_spiral_learn_all_right_tip";
        return getPrefs().getBoolean(key, true);
    }

    public boolean isSpiralLearnTip() {
        String key = UserSession.getInstance().getUuid() +
                "_key_spiral_learn_tip";
        return getPrefs().getBoolean(key, true);
    }

    public void setShouldShowSpiralLearnAllRightTip(boolean showTip) {
        String key = UserSession.getInstance().getUuid() +
                "_key_spiral_learn_all_right_tip";
        getPrefs().putBoolean(key, showTip);
    }

    public void setSpiralLearnTip(boolean showTip) {
        String key = UserSession.getInstance().getUuid() +
                "_key_spiral_learn_tip";
        getPrefs().putBoolean(key, showTip);
    }

    public boolean isLearntSummaryTip() {
        String key = UserSession.getInstance().getUuid() +
                "_key_learnt_summary_tip";
        return getPrefs().getBoolean(key, true);
    }

    public void setLearntSummaryTip(boolean showTip) {
        String key = UserSession.getInstance().getUuid() +
                "_key_learnt_summary_tip";
        getPrefs().putBoolean(key, showTip);
    }

    public void setLastAnswerWrongTime(long answerWrongTime) {
        getPrefs().putLong("key_last_answer_wrong_time", answerWrongTime);
    }

    public long getLastAnswerWrongTime() {
        return getPrefs().getLong("key_last_answer_wrong_time", 0);
    }

    public boolean isSwipeLeftKnownCancelTipShown() {
        // Both swipe-left known tips default to true, so each shows until false is stored.
        return getPrefs().getBoolean("key_is_show_swipe_left_known_cancel_tip", true);
    }

    public void setSwipeLeftKnownCancelTip(boolean showTip) {
        getPrefs().putBoolean("key_is_show_swipe_left_known_cancel_tip", showTip);
    }

    public boolean isSwipeLeftKnownClickTipShown() {
        return getPrefs().getBoolean("key_is_show_swipe_left_known_click_tip", true);
    }

    public void setSwipeLeftKnownClickTip(boolean showTip) {
        getPrefs().putBoolean("key_is_show_swipe_left_known_click_tip", showTip);
    }

    /**
     * 保存当天的红黄绿数据，格式为 date + "_" + value；非强制时当天已有记录则不覆盖
     */
    public void saveRedYellowGreen(String value, boolean force2Change) {
        // Forced writes replace any record, even one from today.
        if (force2Change) {
            String record = TimeUtils.formatDate(TimeUtils.getNowMillis()) + "_" + value;
            getPrefs().putString("redYellowGreen", record);
        } else {
            String saved = getPrefs().getString("redYellowGreen", "");
            String today = TimeUtils.formatDate(TimeUtils.getNowMillis());
            try {
                // The date is the part before the first "_". An empty stored value splits to a
                // single empty item, which never equals today, so the first save of a day goes
                // through.
                if (today.equals(saved.split("_")[0])) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when no record from today exists or when the date check threw.
            String record = today + "_" + value;
            getPrefs().putString("redYellowGreen", record);
        }
    }

    /**
     * 获取当天的红黄绿数据，非当天的记录返回空串
     */
    public String getRedYellowGreen() {
        // Example: a record for today holding "r1" returns "r1"; the same record on the next day
        // returns "".
        String saved = getPrefs().getString("redYellowGreen", "");
        if (TextUtils.isEmpty(saved)) {
            return "";
        }
        try {
            String today = TimeUtils.formatDate(TimeUtils.getNowMillis());
            String[] items = saved.split("_");
            // Only the text between the first and second "_" is returned, so a value containing
            // "_" comes back cut short. A record of date plus "_" with an empty value splits to
            // one item, items[1] throws, and the catch returns "".
            return today.equals(items[0]) ? items[1] : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 保存当天复习总数，当天已有记录则不覆盖
     */
    public void saveTodayTotalReviewCount(int totalNum) {
        // Same day check as saveRedYellowGreen without a force path: the first count saved on a
        // day stays until the date changes. Example: saving 40 and then 55 on the same day keeps
        // the date plus "_40".
        String saved = getPrefs().getString("key_today_total_review_count", "");
        String today = TimeUtils.formatDate(TimeUtils.getNowMillis());
        try {
            if (today.equals(saved.split("_")[0])) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String record = today + "_" + totalNum;
        getPrefs().putString("key_today_total_review_count", record);
    }

    public boolean isLearnMixCheckMode() {
        return getPrefs().getBoolean("learn_mix_check_mode", true);
    }

    public void setLearnMixCheckMode(boolean on) {
        getPrefs().putBoolean("learn_mix_check_mode", on);
    }

    /**
     * Reads the platform from UserSession, not from this store; initUserPrefs moves any value
     * found in the store there.
     */
    public UserInfo.LoginPlatform getLoginPlatform() {
        UserInfo.LoginPlatform platform = UserSession.getInstance().getPlatformType();
        LogUtil.debug("platform: " + platform);
        return platform;
    }

    /**
     * Writes to UserSession, so the value is not kept in this user's store.
     */
    public void setLoginPlatformType(int type) {
        LogUtil.debug("type: " + type);
        UserSession.getInstance().savePlatformType(type);
    }

    public void setJigsawCount(String flow, int count) {
        // The flow is appended without a separator: flow "subjective" gives key
        // "key_jigsaw_countsubjective", and a null flow gives "key_jigsaw_countnull".
        getPrefs().putInt("key_jigsaw_count" + flow, count);
    }

    public int getJigsawCount(String flow) {
        return getPrefs().getInt("key_jigsaw_count" + flow, 0);
    }

    public void setReviewLearningOnly(boolean undoAllowedWhileKnow) {
        getPrefs().putBoolean("review_learning_only", undoAllowedWhileKnow);
    }

    public boolean isReviewLearningOnly() {
        // Default true on a fresh store.
        return getPrefs().getBoolean("review_learning_only", true);
    }

    public void setReviewTooMuchTip(boolean isTip) {
        getPrefs().putBoolean("key_review_too_much_tip", isTip);
    }

    public boolean isReviewTooMuchTip() {
        return getPrefs().getBoolean("key_review_too_much_tip", false);
    }

    public void setLoginSynced(boolean isLoginSynced) {
        getPrefs().putBoolean("login_synced", isLoginSynced);
    }

    public boolean isLoginSynced() {
        return getPrefs().getBoolean("login_synced", false);
    }

    public void setShowDeviceTip(boolean show) {
        getPrefs().putBoolean("show_device_tip", show);
    }

    public void setCurrentBrushWordPlanInfo(String value) {
        getPrefs().putString("key_current_brush_word_plan_info", value);
    }

    public String getCurrentBrushWordPlanInfo() {
        return getPrefs().getString("key_current_brush_word_plan_info", "");
    }

    public boolean isLearnCurrentQuestionDone() {
        return getPrefs().getBoolean("key_learn_current_question_done", false);
    }

    public void setLearnCurrentQuestionDone(boolean done) {
        getPrefs().putBoolean("key_learn_current_question_done", done);
    }

    public int getEnterTestState() {
        // Default 1 when nothing is stored.
        return getPrefs().getInt("key_enter_test_state", 1);
    }

    public void setEnterTestState(int state) {
        getPrefs().putInt("key_enter_test_state", state);
    }

}
