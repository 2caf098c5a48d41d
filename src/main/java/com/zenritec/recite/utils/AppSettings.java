/*
 * Keeps app-wide settings in a PreferenceHelper store. Most methods read or write one fixed key
 * and return a default (0, "", false or a stated value) when nothing is stored. A few keys include
 * the current UserSession uuid, so the current-unit entries and the keys from buildPlanKey and
 * buildHashKey differ per account. Some accessors apply a rule instead of a plain read: the last
 * launch time only increases, privacy agreement must match a version, speech mode reads as 0 or 1,
 * and the real channel wins over the temporary one. Construction also registers, on a background
 * executor, an observer of UserSession login results that clears the force-logout flag after a
 * successful login or an account change.
 */
package com.zenritec.recite.utils;

import android.text.TextUtils;

import com.zenritec.recite.net.bean.primary.LearnReportRequest;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.PreferenceHelper;
import com.tencent.bugly.crashreport.CrashReport;

import app.config.env.EnvironmentManager;
import app.recite.model.DataChangeResult;

public class AppSettings {
    /**
     * Preference store behind every accessor; it is assigned by init, which the constructor runs
     * before anything else can read or write through it.
     */
    public PreferenceHelper prefs;

    /**
     * Runs init immediately, so a new instance has its store set and its login observer submitted
     * before the constructor returns.
     */
    public AppSettings() {
        init();
    }

    /**
     * Returns the single instance held by InstanceHolder, created the first time InstanceHolder is
     * initialized.
     */
    public static AppSettings getInstance() {
        return AppSettings.InstanceHolder.getInstance();
    }

    /**
     * Declared final, so the call from the constructor cannot reach an override. prefs is set
     * first because accessors may be used while the background task is still pending.
     */
    public final void init() {
        prefs = PreferenceHelper.getInstance(null);
        // observeLoginResult runs on the environment's background executor rather than the
        // constructing thread. Calling UserSession.getInstance() there creates the session if it
        // does not exist yet, which loads its stored user.
        EnvironmentManager.getInstance().getExecutors().backgroundExecutor().execute(() -> {
            observeLoginResult();
        });
    }
    /**
     * Reads the JSON stored under key and parses it into a LearnReportRequest. The key must match
     * the one given to saveLearnData.
     */
    public LearnReportRequest getLearnData(String key){
        try {
            String json = prefs.getString(key, "");
            return GsonUtils.fromJson(json, LearnReportRequest.class);
        } catch (Exception e) {
            // Any Exception from reading or parsing is printed, and the method falls through to
            // return null.
            e.printStackTrace();
        }catch (OutOfMemoryError e){
            // An OutOfMemoryError is not covered by the Exception catch, so it is caught here. It
            // is wrapped and reported through CrashReport, and null is returned as well.
            CrashReport.postCatchedException(new Throwable("can't convert learnData to json", e));
        }
        return null;
    }

    /**
     * Same layout as buildPlanKey with a hash_ prefix, so the two keys never collide. For planId
     * "p7", unitCounter 3 and uuid "u1" it returns "hash_planId=p7_unitId=3_u1".
     */
    public String buildHashKey(String planId, int unitCounter) {
        return "hash_planId="+ planId+ "_unitId="+ unitCounter+ "_"+ UserSession.getInstance().getUuid();
    }

    /**
     * Includes the current user's uuid, so the same plan and unit map to a different key for each
     * account. For example, planId "p7", unitCounter 3 and uuid "u1" give "planId=p7_unitId=3_u1".
     */
    public String buildPlanKey(String planId, int unitCounter) {
        return "planId="+ planId+ "_unitId="+ unitCounter+ "_"+ UserSession.getInstance().getUuid();
    }

    public void saveCurrentUnit(String planId, int unitId) {
        // Only positive unit ids are stored; 0 or a negative id leaves any saved unit unchanged.
        // The key joins the current uuid and planId, so uuid "u1" and planId "p7" give
        // "key_current_unit_u1_p7".
        if (unitId > 0) {
            prefs.putIntSync(("key_current_unit_" + UserSession.getInstance().getUuid() + "_" + planId), unitId);
        }
    }

    /**
     * Returns 0 when no unit was saved for this user and plan. saveCurrentUnit never writes 0, so
     * 0 means none.
     */
    public int getCurrentUnit(String planId) {
        return prefs.getInt("key_current_unit_" + UserSession.getInstance().getUuid() + "_" + planId, 0);
    }

    public void removeCurrentUnit(String planId) {
        // Must build the key exactly as saveCurrentUnit does, so it removes only the current
        // user's entry for this plan.
        prefs.removeSync("key_current_unit_" + UserSession.getInstance().getUuid() + "_" + planId);
    }

    public void removeKey(String key){
        prefs.remove(key);
    }

    public void saveString(String key, String value){
        prefs.putStringSync(key, value);
    }
    public String getString(String key){
        // Returns "" when the key is absent.
        return prefs.getString(key, "");
    }
    public void saveLearnData(String key, LearnReportRequest learnReportRequest){
        // Serializes with GsonUtils.toJsonSafe; getLearnData reads the value back from the same
        // key.
        prefs.putStringSync(key, GsonUtils.toJsonSafe(learnReportRequest));
    }
    public void setElapsedTime(long elapsedTime){
        prefs.putLong("elapsed_time", elapsedTime);
    }
    public long getElapsedTime(){
        return prefs.getLong("elapsed_time", 0);
    }
    /**
     * Stored under server_time, independent of elapsed_time; both getters return 0 when never set.
     */
    public void setServerTime(long elapsedTime){
        prefs.putLong("server_time", elapsedTime);
    }
    public long getServerTime(){
        return prefs.getLong("server_time", 0);
    }

    public void markLoginDescriptionShown(){
        // Like the other mark methods here, this only ever writes true; nothing in this class sets
        // the key back to false.
        prefs.putBoolean("key_login_description_show", true);
    }

    public boolean isLoginDescriptionShown() {
        return prefs.getBoolean("key_login_description_show", false);
    }

    public void markSummaryTipShown() {
        // Writes key_show_summary_tip, which shouldShowSummaryTip reads. This is a different key
        // from has_shown_summary_tip, which setSummaryTipShown and isSummaryTipShown use.
        prefs.putBooleanSync("key_show_summary_tip", true);
    }

    public boolean shouldShowSummaryTip() {
        return prefs.getBoolean("key_show_summary_tip", false);
    }

    public void setVideoTabs(String tabs){
        prefs.putString("key_video_tabs", tabs);
    }

    public String getVideoTabs(){
       return prefs.getString("key_video_tabs", "");
    }

    public String getVideoTabFirstPage(int tabId){
        // Keeps one entry per tab because the id is appended to the key: tabId 2 uses
        // "key_video_tab_first_page2". Returns "" when that tab has nothing stored.
        return prefs.getString("key_video_tab_first_page"+tabId, "");
    }

    public void setVideoTabFirstPage(int tabId, String content){
        prefs.putString("key_video_tab_first_page"+tabId, content);
    }

    public void saveLastLaunchTime(long lastAppLaunchTime) {
        // Reads the stored time first so the value only moves forward. With 1000 stored, 900 is
        // ignored and 1200 replaces it.
        long lastLaunchTime = getLastLaunchTime();
        if (lastAppLaunchTime > lastLaunchTime){
            prefs.putLong("last_recent_app_launch_time", lastAppLaunchTime);
        }
    }

    public void markSubjectVideoListTipShown() {
        prefs.putBoolean("subject_video_list_tip", true);
    }


    public boolean isSubjectVideoListTipShown() {
        return prefs.getBoolean("subject_video_list_tip", false);
    }

    public void setData(String data) {
        prefs.putString("data", data);
    }

    public String getData() {
        return  prefs.getString("data", "");
    }

    public void setAuthenticationId(String authenticationId){
        prefs.putString("authentication_id", authenticationId);
    }

    public String getAuthenticationId(){
        return  prefs.getString("authentication_id", "");
    }

    public void setAppAuthenticationId(String appAuthenticationId){
        prefs.putString("app_authentication_id", appAuthenticationId);
    }

    public String getAppAuthenticationId(){
        return  prefs.getString("app_authentication_id", "");
    }

    public void setReviewingPlanId(String planId){
        prefs.putString("reviewing_plan_id", planId);
    }

    public void setReviewingPlanType(String planType){
        prefs.putString("reviewing_plan_type", planType);
    }

    // Red/yellow/green memory-score counts (JSON) of the words due for review; without force2Change
    // a stored status is kept.
    public void setRygStatus(String rygStatus, boolean force2Change){
        // TextUtils.isEmpty counts a missing or empty value as unset, so with nothing stored the
        // status is written even when force2Change is false.
        if (force2Change || TextUtils.isEmpty(prefs.getString("ryg_status", ""))) {
            prefs.putString("ryg_status", rygStatus);
        }
    }

    // Default listen/practice scopes (ResourceScopeBean JSON) for new words, collections and long-short words.
    public String getNewWordDefaultScope(){
        return prefs.getString("new_word_default_scope", "");
    }

    public void setNewWordDefaultScope(String scope){
        prefs.putString("new_word_default_scope", scope);
    }

    public String getCollectDefaultScope(){
        return prefs.getString("collect_default_scope", "");
    }

    public void setCollectDefaultScope(String scope){
        prefs.putString("collect_default_scope", scope);
    }

    public String getLongShortDefaultScope(){
        return prefs.getString("long_short_default_scope", "");
    }

    public void setLongShortDefaultScope(String scope){
        prefs.putString("long_short_default_scope", scope);
    }

    public void setWalleChannelInfo(String walleChannelInfo) {
        prefs.putString("walle_channel_info", walleChannelInfo);
    }

    public String getWalleChannelInfo() {
        return prefs.getString("walle_channel_info", "");
    }

    public void setAndroidId(String androidId) {
        prefs.putString("app_androidid_key", androidId);
    }

    public String getAndroidId() {
        return prefs.getString("app_androidid_key", "");
    }

    public void setChannelInfo(String channelInfo) {
        prefs.putString("channel_info", channelInfo);
    }

    public String getChannelInfo() {
        return prefs.getString("channel_info", "");
    }

    public void setSyncCollect(boolean shouldSyncCollect) {
        // Stored under key_has_sync_collect and read back by hasSyncCollect, which returns false
        // until this is called.
        prefs.putBoolean("key_has_sync_collect", shouldSyncCollect);
    }

    public boolean hasSyncCollect() {
        return prefs.getBoolean("key_has_sync_collect", false);
    }

    public void setClipBoardInfo(String clipBoardInfo) {
        prefs.putString("clip_board_info", clipBoardInfo);
    }

    public String getClipBoardInfo() {
        return prefs.getString("clip_board_info", "");
    }

    public void setVideoPartGuide(String data) {
        prefs.putString("video_part_guide", data);
    }

    public String getVideoPartGuide(){
       return  prefs.getString("video_part_guide", "");
    }

    public void setMakeTeamEnterUrl(String url) {
        prefs.putString("key_make_team_enter_url", url);
    }

    public String getMakeTeamEnterUrl() {
        return prefs.getString("key_make_team_enter_url", "");
    }

    public void setSearchTipShown(boolean shown) {
        // has_shown_search_tip is also the key that hasShownSearchTip reads.
        prefs.putBoolean("has_shown_search_tip", shown);
    }

    public void setSummaryTipShown(boolean shown) {
        prefs.putBoolean("has_shown_summary_tip", shown);
    }

    public boolean isSummaryTipShown() {
        return prefs.getBoolean("has_shown_summary_tip", false);
    }

    public void setShowPhraseTip(boolean show) {
        prefs.putBoolean("show_phrase_tip", show);
    }

    public void setShowWriterTip(boolean show) {
        prefs.putBoolean("show_writer_tip", show);
    }

    public boolean hasShownSearchTip(){
        return prefs.getBoolean("has_shown_search_tip", false);
    }

    /**
     * 复习是否只取当前计划内的单词
     */
    public boolean isPlanMode() {
        return prefs.getBoolean("key_plan_mode", false);
    }

    public void setLearnRoundDone(boolean done) {
        prefs.putBoolean("key_learn_round_done", done);
    }

    public long getLastLaunchTime() {
        return prefs.getLong("last_recent_app_launch_time", 0);
    }

    public void setOpenNotificationDialogExpiration(long showOpenNotificationDialogExpirationTimestamp) {
        // The timestamp is stored as given; getOpenNotificationDialogExpiration returns 0 when it
        // was never set.
        prefs.putLong("key_open_notification_dialog_expiration_timestamp", showOpenNotificationDialogExpirationTimestamp);
    }

    public long getOpenNotificationDialogExpiration() {
        return prefs.getLong("key_open_notification_dialog_expiration_timestamp", 0);
    }

    public void setDicVersionCode(int versionCode) {
        // getDicVersionCode returns 0 when this was never set. The patch version, time and info
        // below use their own dotted keys, with defaults 0, 0 and "".
        prefs.putInt("dic_version_code", versionCode);
    }

    public int getDicVersionCode() {
        return prefs.getInt("dic_version_code", 0);
    }

    public void setDicPatchVersion(int patchVersion) {
        prefs.putInt("dic.patch.version", patchVersion);
    }

    public void setDicPatchTime(long serverTime) {
        prefs.putLong("dic.patch.time", serverTime);
    }

    public long getDicPatchTime(){
        return prefs.getLong("dic.patch.time", 0);
    }

    public int getDicPatchVersion(){
        return prefs.getInt("dic.patch.version", 0);
    }

    public void setDicPatchInfo(String patchInfo) {
        prefs.putString("dic.patch.info", patchInfo);
    }

    public String getDicPatchInfo() {
        return prefs.getString("dic.patch.info", "");
    }

    public void setShowUpdateFrequency(int showUpdateFrequency){
        prefs.putInt("key_show_update_frequency", showUpdateFrequency);
    }

    public int getShowUpdateFrequency(){
        return prefs.getInt("key_show_update_frequency", 0);
    }

    public void setPendingShowSecondLevelTip(boolean b) {
        // The pending flag, the first-launch flag and the counter below are separate keys. Only
        // their setters change them, so the caller must store each new counter value itself.
        prefs.putBoolean("KEY_PENDING_SHOW_SECOND_LEVEL_TIP", b);
    }

    public boolean isPendingShowSecondLevelTip() {
        return prefs.getBoolean("KEY_PENDING_SHOW_SECOND_LEVEL_TIP", false);
    }

    public void setHasShownSecondLevelForFirstLaunch(boolean b) {
        prefs.putBoolean("KEY_HAS_SHOWN_SECOND_LEVEL_FOR_FIRST_LAUNCH", b);
    }

    public boolean hasShownSecondLevelForFirstLaunch() {
        return prefs.getBoolean("KEY_HAS_SHOWN_SECOND_LEVEL_FOR_FIRST_LAUNCH", false);
    }

    public void setSecondLevelTipCounter(int counter) {
        prefs.putInt("key_show_second_level_tip_counter", counter);
    }

    public int getSecondLevelTipCounter() {
        return prefs.getInt("key_show_second_level_tip_counter", 0);
    }

    public boolean isForceLogoutBefore200(){
        // Defaults to true, so the flag reads as set before any login result arrives.
        // onLoginResult turns it off after a successful login or an account change.
        return prefs.getBoolean("force_logout_before_2_0_0", true);
    }

    public void setForceLogoutBefore200(boolean isForceLogoutBefore200){
         prefs.putBoolean("force_logout_before_2_0_0", isForceLogoutBefore200);
    }

    private void onLoginResult(DataChangeResult dataChangeResult) {
        LogUtil.debug("init: loginresult: " + dataChangeResult);
        // Only Success and Change clear the flag; Error and Logout results leave the stored value
        // as it is, and nothing in this class sets it back to true.
        if (dataChangeResult instanceof DataChangeResult.Success || dataChangeResult instanceof DataChangeResult.Change) {
            setForceLogoutBefore200(false);
        }
    }

    private void observeLoginResult() {
       // Registers onLoginResult for later results. The registration lasts for the life of this
       // instance, since nothing here removes it.
       UserSession.getInstance().getLoginResult().observeForever(this::onLoginResult);
    }

    public boolean isTextNeizhiUsed(){
       return prefs.getBoolean("key_text_neizhi_used", false);
    }

    public void setTextNeizhiUsed(boolean isTextNeizhiUsed) {
        prefs.putBoolean("key_text_neizhi_used", isTextNeizhiUsed);
    }

    public boolean isInterceptHorizontal() {
        return prefs.getBoolean("key_has_intercept_horizontal", false);
    }

    public void setInterceptHorizontal(boolean isInterceptHorizontal) {
        prefs.putBoolean("key_has_intercept_horizontal", isInterceptHorizontal);
    }

    public boolean isInterceptVertical() {
        return prefs.getBoolean("key_has_intercept_vertical", false);
    }

    public void setInterceptVertical(boolean isInterceptVertical) {
         prefs.putBoolean("key_has_intercept_vertical", isInterceptVertical);
    }

    public void setAnimationShown(boolean isAnimationShown) {
        prefs.putBoolean("key_has_shown_animation", isAnimationShown);
    }

    public boolean hasShownAnimation() {
        return prefs.getBoolean("key_has_shown_animation", false);
    }

    public int getSpeechMode(){
        // Defaults to 1 when unset.
        int mode = prefs.getInt("speech.MODE", 1);
        // Any stored value other than 0 is reported as 1, so callers only see 0 or 1: a stored 2
        // or -1 returns 1.
        if (mode != 0){
            mode = 1;
        }
        return mode;
    }

    public void setWordCardDropCloseTipCounter(int counter){
        // The counter is stored exactly as given and getWordCardDropCloseTipCounter returns 0
        // until set; incrementing it is left to the caller.
        prefs.putInt("key_show_word_card_drop_close_tip_counter", counter);
    }

    /** Where the word cards were last opened from (10: the home page's second floor). */
    public void setWordCardSource(int source) {
        prefs.putInt("word_card_source", source);
    }

    public int getWordCardDropCloseTipCounter() {
        return prefs.getInt("key_show_word_card_drop_close_tip_counter", 0);
    }

    public boolean isWordCardDropCloseTipShown() {
        // Kept apart from the counter: this flag turns true only through
        // markWordCardDropCloseTipShown, whatever the counter holds.
        return prefs.getBoolean("key_word_card_drop_close_tip_shown", false);
    }

    public void markWordCardDropCloseTipShown() {
        prefs.putBoolean("key_word_card_drop_close_tip_shown", true);
    }

    public void setContextArticleUsed(boolean isUsed) {
        prefs.putBoolean("key_context_article_used", isUsed);
    }

    public boolean isContextArticleUsed() {
        return prefs.getBoolean("key_context_article_used", false);
    }

    public void markWordCardLikeTipShown() {
        prefs.putBoolean("key_word_card_like_tip_shown", true);
    }

    public boolean isWordCardLikeTipShown() {
        return prefs.getBoolean("key_word_card_like_tip_shown", false);
    }

    public void setToastFamiliarSubmit(boolean toastFamiliarSubmit){
        prefs.putBoolean("toast_familiar_submit", toastFamiliarSubmit);
    }

    public boolean isToastFamiliarSubmit(){
        // Defaults to true, unlike most flags here, so it reads true until set to false.
        return prefs.getBoolean("toast_familiar_submit", true);
    }

    public boolean shouldShowPrivacy() {
        return prefs.getBoolean("should_show_privacy", false);
    }

    public void setShouldShowPrivacy(boolean shouldShowPrivacy) {
        prefs.putBoolean("should_show_privacy", shouldShowPrivacy);
    }

    public String getNewPrivacyVersion() {
        // A string under privacy_new_version. It is distinct from the int privacy_version that
        // isPrivacyAgreed compares.
        return prefs.getString("privacy_new_version", "");
    }

    public void setPrivacyNewVersion(String newVersion) {
        prefs.putString("privacy_new_version", newVersion);
    }

    public boolean isPrivacyAgreed(int nowVersion) {
        // Needs both the agree flag and a stored version equal to nowVersion. Agreeing at version
        // 2 and then asking about 3 returns false. With nothing stored, the version reads -1 and
        // the flag reads false.
        return prefs.getBoolean("key_privacy_had_agree", false) && prefs.getInt("privacy_version", -1) == nowVersion;
    }

    public void setPrivacyAgreed(int nowVersion) {
        // Writes the flag and the version together, so a later isPrivacyAgreed(nowVersion) returns
        // true for this exact version only.
        prefs.putBoolean("key_privacy_had_agree", true);
        prefs.putInt("privacy_version", nowVersion);
    }

    public void setDevicePrivacyNum(int num) {
        // device_privacy_num (int, default 0) and device_privacy_version (string, default "") are
        // stored independently of the app privacy keys above.
        prefs.putInt("device_privacy_num", num);
    }

    public int getDevicePrivacyNum() {
        return prefs.getInt("device_privacy_num", 0);
    }

    public void setDevicePrivacyVersion(String version) {
        prefs.putString("device_privacy_version", version);
    }

    public String getDevicePrivacyVersion() {
        return  prefs.getString("device_privacy_version", "");
    }

    public void setFirstDownload(boolean firstDownload) {
        prefs.putBoolean("first_download", firstDownload);
    }

    public boolean isFirstDownload() {
        // Defaults to true, so it reads as a first download until set to false.
        return prefs.getBoolean("first_download", true);
    }

    public void setDisMode(int disMode) {
        prefs.putIntSync("dis_mode", disMode);
    }

    public int getDisMode() {
        return prefs.getInt("dis_mode", 0);
    }

    /**
     * Synchronized on this instance together with getOverlayVersion, so these two calls do not run
     * at the same time. The other accessors are not synchronized.
     */
    public synchronized void saveOverlayVersion(int newVersion){
        prefs.putInt("overlay_version_code", newVersion);
    }

    public synchronized int getOverlayVersion() {
        return prefs.getInt("overlay_version_code", 0);
    }

    public void markCourseTabNew() {
        prefs.putBoolean("is_course_tab_new", true);
    }

    public boolean isCourseTabNew() {
        return prefs.getBoolean("is_course_tab_new", false);
    }

    public void setCourseTabDisabled(boolean isCourseTabDisabled) {
        prefs.putBoolean("key_disable_course_tab", isCourseTabDisabled);
    }

    public boolean isCourseTabDisabled() {
        return prefs.getBoolean("key_disable_course_tab", false);//默认展示
    }

    public void setFollowSysDisMode(boolean followSysDisMode) {
        prefs.putBooleanSync("follow_sys_dis_mode", followSysDisMode);
    }

    public boolean isFollowSysDisMode() {
        return prefs.getBoolean("follow_sys_dis_mode",  false);
    }

    public void setUploadAudioSwitcher(int uploadAudioSwitch) {
        prefs.putInt("upload_audio_switcher", uploadAudioSwitch);
    }

    public int getUploadAudioSwitcher() {
        return prefs.getInt("upload_audio_switcher", 0);
    }

    public String getTtsUrl(){
        return prefs.getString("ttsUrl", "");
    }

    public void setTtsUrl(String ttsUrl) {
        prefs.putString("ttsUrl", ttsUrl);
    }

    public String getReviewScope(){
       // review_scope, listen_resource_scope and speech_resource_scope are separate string keys,
       // each "" when unset.
       return prefs.getString("review_scope", "");
    }

    public void setReviewScope(String scope) {
        prefs.putString("review_scope", scope);
    }

    public String getListenResourceScope(){
        return prefs.getString("listen_resource_scope", "");
    }

    public void setListenSpeedMode(float speedMode) {
        prefs.putFloat("tts.listen.SPEED_MODE", speedMode);
    }

    public float getListenSpeedMode() {
        // Returns -1 when never set, while getSpeechSpeedMode defaults to 1.0.
        return prefs.getFloat( "tts.listen.SPEED_MODE", -1f);
    }

    public void setListenResourceScope(String scope) {
        prefs.putString("listen_resource_scope", scope);
    }

    public void setSpeechMode(int speechMode) {
        prefs.putInt("speech.MODE", speechMode);
    }

    public float getSpeechSpeedMode(){
        return prefs.getFloat("speech.SPEED_MODE", 1.0f);
    }

    public void setSpeechSpeedMode(float speedMode) {
        prefs.putFloat("speech.SPEED_MODE", speedMode);
    }

    public void saveGuideVideoPath(String path){
        // Sets the shown flag and records which path it applies to; isGuideVideoShown needs both.
        prefs.putBoolean("key_show_guide_video", true);
        prefs.putString("key_guide_video_path", path);
    }

    public boolean isGuideVideoShown(String currentGuideVideoPath) {
        // A null or empty path is treated as not shown before the store is read.
        if (TextUtils.isEmpty(currentGuideVideoPath)){
            return false;
        }

        // True only when the flag is set and the stored path equals the current one. A different
        // guide video path reads as not shown until saveGuideVideoPath records it.
        return prefs.getBoolean("key_show_guide_video", false)
                && currentGuideVideoPath.equals( prefs.getString("key_guide_video_path", ""));
    }

    public String getSpeechResourceScope(){
        return prefs.getString("speech_resource_scope", "");
    }

    public void setSpeechResourceScope(String scope) {
        prefs.putString("speech_resource_scope", scope);
    }

    public void setSpeechAuto(boolean auto) {
        prefs.putBoolean("speech.AUTO", auto);
    }

    public boolean isSpeechAuto(){
        // Defaults to true when unset.
        return prefs.getBoolean("speech.AUTO", true);
    }

    public void setSpeechGuide(boolean guide) {
        prefs.putBoolean("speechGuide", guide);
    }

    public boolean isSpeechGuideShown(){
        return prefs.getBoolean("speechGuide", false);
    }

    public void setGotChannel(boolean gotChannel) {
        prefs.putBoolean("got_channel", gotChannel);
    }

    public boolean hasGotChannel() {
        return prefs.getBoolean("got_channel", false);
    }

    // Channel from the install: a temporary code read once from the clipboard, replaced by the
    // real channel the server maps it to.
    public void setTempChannel(String channel) {
        prefs.putString("temp_channel", channel);
    }

    public void setRealChannel(String channel) {
        prefs.putString("real_channel", channel);
    }

    /**
     * The real channel when the server has given one, else the temporary clipboard code, else "".
     */
    public String getChannel() {
        String real = prefs.getString("real_channel", "");
        // For example, real "" with temp "c1" returns "c1", and real "r9" returns "r9" whatever
        // temp holds.
        if (real != null && !real.isEmpty()) {
            return real;
        }
        return prefs.getString("temp_channel", "");
    }

    public void setClipboardRead(boolean read) {
        prefs.putBoolean("clipboard_read", read);
    }

    public boolean isClipboardRead() {
        return prefs.getBoolean("clipboard_read", false);
    }

    public void setListenRepeatMode(int mode) {
        prefs.putInt("listen_repeat_mode", mode);
    }

    public int getListenRepeatMode() {
        return prefs.getInt("listen_repeat_mode", 0);
    }

    public void setListenContentShow(boolean show) {
        prefs.putBoolean("listen_content_show", show);
    }

    public boolean isListenContentShow() {
        // Defaults to true when unset.
        return prefs.getBoolean("listen_content_show", true);
    }

    /** JSON list of the video parts already learned. */
    public void setLearnedPartIndexes(String json) {
        prefs.putString("learned_part_indexes", json);
    }

    public String getLearnedPartIndexes() {
        return prefs.getString("learned_part_indexes", "");
    }

    /** JSON of the video channel tabs. */
    public void setChannelsJson(String json) {
        prefs.putString("video_channels", json);
    }

    public String getChannelsJson() {
        return prefs.getString("video_channels", "");
    }

    /** JSON of the last upgrade info. */
    public void setUpgradeInfo(String json) {
        prefs.putString("upgrade_info", json);
    }

    public String getUpgradeInfo() {
        return prefs.getString("upgrade_info", "");
    }

    /** JSON of the last video learn list (timelines). */
    public void setLastLearnList(String json) {
        prefs.putString("last_learn_list", json);
    }

    public String getLastLearnList() {
        return prefs.getString("last_learn_list", "");
    }

    /** JSON list of the recorded part times. */
    public void setRecordedTimes(String json) {
        prefs.putString("recorded_times", json);
    }

    public String getRecordedTimes() {
        return prefs.getString("recorded_times", "");
    }

    /**
     * Free uses left of a card that is gated for users without a membership. No file keeps such a
     * count, so none is left and the limit holds.
     */
    public boolean hasQuota() {
        return false;
    }

    public static class InstanceHolder{
        /**
         * Created when InstanceHolder is first initialized. The JVM runs that initialization once,
         * even with concurrent callers, so getInstance always returns this same object.
         */
        public static final AppSettings instance = new AppSettings();
        public static AppSettings getInstance(){
              return instance;
        }
    }
}
