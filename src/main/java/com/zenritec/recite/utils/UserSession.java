/*
 * Keeps the signed-in user's UserInfo in memory and persists it as one serialized object under
 * "user_info_entity" in the "user_info" preference store. Construction loads that object, copies
 * older per-field keys into its empty fields, removes them and writes the object back. Login,
 * avatar and platform changes update userInfo and queue a write on the RxJava io scheduler;
 * persistUserInfo drops any write for a user who is no longer current. Login outcomes go out
 * through loginResultLiveData, which AppSettings observes. Logout clears the store, keeps a copy
 * of the old user in lastUserInfo so the next login is reported as a change, and starts a new
 * empty user.
 */
package com.zenritec.recite.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenritec.recite.utils.mylivedata.ObserveFutureLiveData;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.PreferenceHelper;
import com.torlalin.enviornment.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.recite.model.DataChangeResult;
import app.recite.model.UserInfo;
import app.recite.model.UserInfoEditor;
import app.config2.SpeechRecorder;

public class UserSession {

    /**
     * Set only by logout, to a copy of the user being signed out. It is never reset to null here,
     * so after the first logout every later login is reported as a Change.
     */
    public UserInfo lastUserInfo = null;
    /**
     * The current user; the getters read its fields directly. logout replaces it with a new empty
     * UserInfo rather than null.
     */
    public UserInfo userInfo = null;
    /**
     * The most recent pending write from saveUserInfo; logout disposes it.
     */
    public Disposable subscription;

    /**
     * Publishes login outcomes: Success, Change, Error and Logout. AppSettings observes it to
     * clear its force-logout flag.
     */
    public ObserveFutureLiveData<DataChangeResult> loginResultLiveData = new ObserveFutureLiveData<>();
    /**
     * Holds both the serialized user object and any legacy per-field keys still waiting to be
     * migrated.
     */
    public PreferenceHelper prefs;

    public UserSession() {
        // prefs must be set before loadUserInfo, which reads through it.
        prefs = PreferenceHelper.getInstance("user_info");
        loadUserInfo();
    }

    public static UserSession getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Runs getObject, then restoreUserInfo, then persistUserInfo, so values taken from legacy keys
     * removed during migration are written into the stored object in the same pass.
     */
    public void loadUserInfo() {
        try {
            // If getObject throws, the error is only logged, restoreUserInfo is skipped and
            // userInfo keeps its previous value, or becomes an empty UserInfo when it had none.
            userInfo = (UserInfo) prefs.getObject("user_info_entity");
            restoreUserInfo();
            // userInfo is the current object here, so the identity check in persistUserInfo passes
            // and the write happens. If the write throws, the catch keeps the migrated userInfo in
            // memory.
            persistUserInfo(userInfo);
            LogUtil.debug("current user info: " + userInfo);
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
            // Keeps a non-null user after a failure, so the getters that read userInfo fields have
            // an object to read.
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
    }

    /**
     * Writes only when the argument is still the current userInfo, so a write queued by
     * saveUserInfo for a user since replaced by login or logout is dropped. It is synchronized
     * with logout, so a write and the clear do not interleave.
     */
    private synchronized void persistUserInfo(UserInfo userInfo) throws Exception {
        if (userInfo == this.userInfo) {
            prefs.putObject("user_info_entity", userInfo);
        }
    }

    /**
     * 将旧版按字段单独保存的用户信息迁移到用户信息对象中，并删除旧字段。
     */
    public final void restoreUserInfo() {
        LogUtil.debug("mCurrUserInfo: " + userInfo);
        // Creates an empty user when nothing was stored, so migration has an object to fill.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        SharedPreferences preferences = prefs.getPreferences();
        LogUtil.debug("sp old all: " + preferences.getAll().keySet());
        // A legacy key is copied only while the object field is still empty or at its default, and
        // it is removed only when copied. Values already in the object win, and a second run does
        // nothing for keys already migrated. Migrated values are stored by loadUserInfo once
        // restoring finishes.
        if (preferences.contains("uuid") && StringUtils.isEmpty(userInfo.uuid)) {
            userInfo.uuid = prefs.getString("uuid", "");
            prefs.remove("uuid");
        }
        // Some legacy key names differ from their fields: phone maps to phone_number,
        // expected_progress to expected_progresses, key_manifesto to user_motto, from_hn to fromhn
        // and last_login_device to match_deviceid.
        if (preferences.contains("phone") && StringUtils.isEmpty(userInfo.phone_number)) {
            userInfo.phone_number = prefs.getString("phone", "");
            prefs.remove("phone");
        }
        if (preferences.contains("sig") && StringUtils.isEmpty(userInfo.sig)) {
            userInfo.sig = prefs.getString("sig", "");
            prefs.remove("sig");
        }
        if (preferences.contains("ticket") && StringUtils.isEmpty(userInfo.ticket)) {
            userInfo.ticket = prefs.getString("ticket", "");
            prefs.remove("ticket");
        }
        if (preferences.contains("avatar") && StringUtils.isEmpty(userInfo.avatar)) {
            userInfo.avatar = prefs.getString("avatar", "");
            prefs.remove("avatar");
        }
        if (preferences.contains("gender") && userInfo.gender == 0) {
            userInfo.gender = prefs.getInt("gender", 0);
            prefs.remove("gender");
        }
        if (preferences.contains("nick_name") && StringUtils.isEmpty(userInfo.nick_name)) {
            userInfo.nick_name = prefs.getString("nick_name", "");
            prefs.remove("nick_name");
        }
        if (preferences.contains("english_level") && StringUtils.isEmpty(userInfo.english_level)) {
            userInfo.english_level = prefs.getString("english_level", "");
            prefs.remove("english_level");
        }
        if (preferences.contains("interests_hobbies") && StringUtils.isEmpty(userInfo.interests_hobbies)) {
            userInfo.interests_hobbies = prefs.getString("interests_hobbies", "");
            prefs.remove("interests_hobbies");
        }
        if (preferences.contains("birthday") && StringUtils.isEmpty(userInfo.birthday)) {
            userInfo.birthday = prefs.getString("birthday", "");
            prefs.remove("birthday");
        }
        if (preferences.contains("register_time") && StringUtils.isEmpty(userInfo.register_time)) {
            userInfo.register_time = prefs.getString("register_time", "");
            prefs.remove("register_time");
        }
        if (preferences.contains("education_background") && StringUtils.isEmpty(userInfo.education_background)) {
            userInfo.education_background = prefs.getString("education_background", "");
            prefs.remove("education_background");
        }
        if (preferences.contains("identity_code") && userInfo.identity_code == 0) {
            userInfo.identity_code = prefs.getInt("identity_code", 0);
            prefs.remove("identity_code");
        }
        if (preferences.contains("career") && StringUtils.isEmpty(userInfo.career)) {
            userInfo.career = prefs.getString("career", "");
            prefs.remove("career");
        }
        if (preferences.contains("expected_progress") && StringUtils.isEmpty(userInfo.expected_progresses)) {
            userInfo.expected_progresses = prefs.getString("expected_progress", "");
            prefs.remove("expected_progress");
        }
        if (preferences.contains("key_manifesto") && StringUtils.isEmpty(userInfo.user_motto)) {
            userInfo.user_motto = prefs.getString("key_manifesto", "");
            prefs.remove("key_manifesto");
        }
        if (preferences.contains("age") && userInfo.age == 0) {
            userInfo.age = prefs.getInt("age", 0);
            prefs.remove("age");
        }

        if (preferences.contains("new_user") && userInfo.new_user == 0) {
            userInfo.new_user = prefs.getInt("new_user", 0);
            prefs.remove("new_user");
        }
        if (preferences.contains("from_hn") && userInfo.fromhn == 0) {
            userInfo.fromhn = prefs.getInt("from_hn", 0);
            prefs.remove("from_hn");
        }

        // match_deviceid treats -1 as unset and nick_edit_status below treats 1 as unset, so these
        // are copied only while the field still holds that value. The other fields use 0 or an
        // empty string.
        if (preferences.contains("last_login_device") && userInfo.match_deviceid == -1) {
            userInfo.match_deviceid = prefs.getInt("last_login_device", -1);
            prefs.remove("last_login_device");
        }

        if (preferences.contains("total_active_days") && userInfo.total_active_days == 0) {
            userInfo.total_active_days = prefs.getInt("total_active_days", 0);
            prefs.remove("total_active_days");
        }

        if (preferences.contains("nick_edit_status") && userInfo.nick_edit_status == 1) {
            userInfo.nick_edit_status = prefs
                    .getInt("nick_edit_status", 1);
            prefs.remove("nick_edit_status");
        }

        LogUtil.debug("after restore, mCurrUserInfo: " + userInfo);
    }

    /**
     * 登录账号相关操作:
     * 1. 从未登录 >> 成功登录;
     * 2. 登出后再登录 >> 切换账号。
     */
    public void updateLoginUserInfo(UserInfo newUserInfo) {
        // A null newUserInfo is ignored: no result is published and nothing is saved.
        if (newUserInfo != null) {
            // lastUserInfo is non-null only after a logout. So the first login ever publishes
            // Success(new user), while signing in after a logout publishes Change(previous, new),
            // even when the same account signs in again.
            if (lastUserInfo == null) {
                loginResultLiveData.setValue(new DataChangeResult.Success(newUserInfo));
                userInfo = newUserInfo;
                LogUtil.debug("login success: " + newUserInfo.toString());
            } else {
                userInfo = newUserInfo;
                LogUtil.debug("login account changed, old user info: "
                        + lastUserInfo
                        + " \nnew login user info: "
                        + userInfo);
                loginResultLiveData.setValue(new DataChangeResult.Change(lastUserInfo, userInfo));
            }
            // Queues the write for the new user. Because userInfo already points at it, the
            // identity check in persistUserInfo lets the write through.
            saveUserInfo();
        }
    }

    /**
     * 更新头像
     */
    public void updateAvatar(String newAvatar) {
        // A null or empty avatar is ignored, as is a call with no current user. The change is made
        // in place on the current object and then saved.
        if (!StringUtils.isEmpty(newAvatar) && userInfo != null) {
            userInfo.avatar = newAvatar;
            saveUserInfo();
        }
    }

    /**
     * 保存登录平台
     *
     * @param platform 平台值
     */
    public void savePlatformType(int platform) {
        // Follows the same pattern as updateAvatar: it changes the current object in place, then
        // queues a save.
        if (userInfo != null) {
            userInfo.platformType = platform;
            saveUserInfo();
        }
    }

    public void saveUserInfo() {
        if (userInfo != null) {
            // The write runs on the Schedulers.io() scheduler. Each call replaces subscription, so logout
            // can dispose only the most recent pending write.
            subscription = Observable.just(userInfo)
                    .observeOn(Schedulers.io())
                    .subscribe(this::persistUserInfo);
        }
    }

    public UserInfo.LoginPlatform getPlatformType() {
        return UserInfo.LoginPlatform.fromValue(userInfo.platformType);
    }

    public void notifyLoginError(int code, String errMsg) {
        LogUtil.debug("notifyLoginError: code: " + code + " msg: " + errMsg);
        // AppSettings.onLoginResult ignores Error results, so a failed login leaves its
        // force-logout flag unchanged.
        loginResultLiveData.postValue(new DataChangeResult.Error(code, errMsg));
    }

    /**
     * 退出登录：
     * 退出登录时：清空一切保存的信息
     */
    public synchronized void logout() {
        //1. 清空
        prefs.clear();
        SpeechRecorder.getInstance().clearCache();
        //2. 分发退出
        loginResultLiveData.postValue(new DataChangeResult.Logout());
        //3. 释放存储
        if (subscription != null && !subscription.isDisposed()) {
            // Disposed after the clear; persistUserInfo also skips any write whose user is no
            // longer the current one, so the old user does not land in the cleared store.
            subscription.dispose();
        }

        //4。记录上次，
        LogUtil.debug("logout, " + userInfo);
        // Copies the old user before replacing it, so the next updateLoginUserInfo reports a
        // Change against it. The new empty userInfo is not persisted here, so the cleared store
        // stays empty until the next save.
        lastUserInfo = userInfo.copy();
        userInfo = new UserInfo();
    }

    /**
     * Bugly is set up with the other SDKs only once the privacy policy is agreed (as
     * ThirdPartySdkManager checks it), so caught exceptions are reported only then.
     */
    public static boolean isCrashReportEnabled() {
        // True only when the stored agree flag is set and the stored privacy version equals 3.
        return AppSettings.getInstance().isPrivacyAgreed(3);
    }

    public static boolean isLoggedIn() {
        // Needs both a non-empty uuid and a non-empty sig, so a user with a uuid but no sig counts
        // as signed out.
        return !TextUtils.isEmpty(InstanceHolder.getInstance().getUuid()) && !TextUtils.isEmpty(InstanceHolder.getInstance().getSig());
    }

    /**
     * The signed-in user's id (the uuid), "" when signed out.
     */
    public String getUid() {
        return userInfo != null && userInfo.uuid != null ? userInfo.uuid : "";
    }

    /**
     * The signed-in user's request token (sig), "" when signed out.
     */
    public String getToken() {
        return userInfo != null && userInfo.sig != null ? userInfo.sig : "";
    }

    public String getUuid() {
        // Unlike getUid, this returns the field as it is and does not substitute "" for null.
        // AppSettings builds its per-user keys from this value.
        return userInfo.uuid;
    }

    public ObserveFutureLiveData<DataChangeResult> getLoginResult() {
        return loginResultLiveData;
    }

    public UserInfoEditor getUserInfoEditor() {
        return new UserInfoEditor(userInfo);
    }

    public String getAvatar() {
        return userInfo.avatar;
    }

    public String getNickName() {
        return userInfo.nick_name;
    }

    public int getGender() {
        return userInfo.gender;
    }

    public String getInterestsHobbies() {
        return userInfo.interests_hobbies;
    }

    public String getEnglishLevel() {
        return userInfo.english_level;
    }

    public String getBirthday() {
        return userInfo.birthday;
    }

    public String getRegisterTime() {
        return userInfo.register_time;
    }

    public String getEducationBackground() {
        return userInfo.education_background;
    }

    public int getIdentityCode() {
        return userInfo.identity_code;
    }

    public String getUserMotto() {
        return userInfo.user_motto;
    }

    public int getAge() {
        return userInfo.age;
    }

    public String getCareer() {
        return userInfo.career;
    }

    public String getPhoneNumber() {
        return userInfo.phone_number;
    }

    public String getExpectedProgresses() {
        return userInfo.expected_progresses;
    }

    public String getSig() {
        return userInfo.sig;
    }

    public String getTicket() {
        return userInfo.ticket;
    }

    public int getNewUser() {
        return userInfo.new_user;
    }

    public boolean isFromHn() {
        // True only for the value 1; any other stored value, including 0, returns false.
        return userInfo.fromhn == 1;
    }

    public boolean isDeviceNotMatched() {
        // True only for 0, so the -1 that migration treats as unset returns false.
        return userInfo.match_deviceid == 0;
    }

    public int getTotalActiveDays() {
        return userInfo.total_active_days;
    }

    public boolean canEditNick() {
        // True only for 1, the value that migration treats as the default.
        return userInfo.nick_edit_status == 1;
    }

    public static final class InstanceHolder {
        /**
         * Created on first use of InstanceHolder. That first use runs the UserSession constructor,
         * which loads and migrates the stored user.
         */
        public static UserSession instance = new UserSession();

        public static UserSession getInstance() {
            return instance;
        }
    }
}
