/*
 * Wraps a UserInfo and changes it in place through chained setters; apply then returns that same
 * object, not a copy. String setters keep the old value whenever StringUtils.isEmpty reports the
 * input empty, so no text field can be cleared through this class. Int setters always assign, and
 * userRightInfo skips only null. A typical use is new
 * UserInfoEditor(info).nickName(name).age(age).apply().
 */
package app.recite.model;

import android.util.Log;

import com.torlalin.enviornment.utils.StringUtils;

/**
 * 用于编辑用户信息
 */
public class UserInfoEditor {
    /**
     * The caller's own object, so each setter's change is visible to the caller at once, before
     * apply is called.
     */
    private UserInfo userInfo;

    /**
     * A null argument is logged and replaced by a fresh UserInfo with default values, which the
     * caller only receives through apply.
     */
    public UserInfoEditor(UserInfo userInfo) {
        if (userInfo == null) {
            Log.e("UserInfoEditor", "userinfo null");
            this.userInfo = new UserInfo();
        } else {
            this.userInfo = userInfo;
        }
    }

    /**
     * Same guard as every String setter here: null or empty input leaves the field as it was, so
     * passing "" never clears the uuid.
     */
    public UserInfoEditor uuid(String uuid) {
        if (!StringUtils.isEmpty(uuid)) {
            userInfo.uuid = uuid;
        }
        return this;
    }

    public UserInfoEditor sig(String sig) {
        if (!StringUtils.isEmpty(sig)) {
            userInfo.sig = sig;
        }
        return this;
    }

    public UserInfoEditor ticket(String ticket) {
        if (!StringUtils.isEmpty(ticket)) {
            userInfo.ticket = ticket;
        }
        return this;
    }

    public UserInfoEditor phoneNumber(String phoneNumber) {
        if (!StringUtils.isEmpty(phoneNumber)) {
            userInfo.phone_number = phoneNumber;
        }
        return this;
    }

    public UserInfoEditor avatar(String avatar) {
        if (!StringUtils.isEmpty(avatar)) {
            userInfo.avatar = avatar;
        }
        return this;
    }

    /**
     * Int setters have no guard or range check: 0 or a negative value is written like any other.
     */
    public UserInfoEditor gender(int gender) {
        userInfo.gender = gender;
        return this;
    }

    public UserInfoEditor nickName(String nickName) {
        if (!StringUtils.isEmpty(nickName)) {
            userInfo.nick_name = nickName;
        }
        return this;
    }

    public UserInfoEditor englishLevel(String englishLevel) {
        if (!StringUtils.isEmpty(englishLevel)) {
            userInfo.english_level = englishLevel;
        }
        return this;
    }

    public UserInfoEditor interestsHobbies(String interestsHobbies) {
        if (!StringUtils.isEmpty(interestsHobbies)) {
            userInfo.interests_hobbies = interestsHobbies;
        }
        return this;
    }

    public UserInfoEditor birthday(String birthday) {
        if (!StringUtils.isEmpty(birthday)) {
            userInfo.birthday = birthday;
        }
        return this;
    }

    public UserInfoEditor educationBackground(String educationBackground) {
        if (!StringUtils.isEmpty(educationBackground)) {
            userInfo.education_background = educationBackground;
        }
        return this;
    }

    public UserInfoEditor career(String career) {
        if (!StringUtils.isEmpty(career)) {
            userInfo.career = career;
        }
        return this;
    }

    public UserInfoEditor expectedProgresses(String expectedProgresses) {
        if (!StringUtils.isEmpty(expectedProgresses)) {
            userInfo.expected_progresses = expectedProgresses;
        }
        return this;
    }

    public UserInfoEditor newUser(int newUser) {
        userInfo.new_user = newUser;
        return this;
    }

    public UserInfoEditor age(int age) {
        userInfo.age = age;
        return this;
    }

    public UserInfoEditor uid(String uid) {
        if (!StringUtils.isEmpty(uid)) {
            userInfo.uid = uid;
        }
        return this;
    }

    public UserInfoEditor fromhn(int fromhn) {
        userInfo.fromhn = fromhn;
        return this;
    }

    /**
     * Overwrites the -1 default of match_deviceid with any int, with no validation.
     */
    public UserInfoEditor matchDeviceId(int id) {
        userInfo.match_deviceid = id;
        return this;
    }
    /**
     * An empty motto is ignored, so a user's signature cannot be removed through this method.
     */
    public UserInfoEditor userMotto(String sign){
        if(!StringUtils.isEmpty(sign)){
            userInfo.user_motto = sign;
        }
        return this;
    }

    public UserInfoEditor nickEditStatus(int nick_edit_status) {
        userInfo.nick_edit_status = nick_edit_status;
        return this;
    }

    public UserInfoEditor totalActiveDays(int total_active_days) {
        userInfo.total_active_days = total_active_days;
        return this;
    }

    public UserInfoEditor identityCode(int identity_code) {
        userInfo.identity_code = identity_code;
        return this;
    }

    /**
     * Null is ignored, making this the only non-String setter with a guard; the given object is
     * stored by reference, not copied.
     */
    public UserInfoEditor userRightInfo(UserRightInfo userRightInfo){
        if(userRightInfo != null) {
            userInfo.userRightInfo = userRightInfo;
        }
        return this;
    }

    public UserInfoEditor platformType(int platformType){
        userInfo.platformType = platformType;
        return this;
    }

    public UserInfoEditor wmUid(String wmUid){
        if (!StringUtils.isEmpty(wmUid)){
            userInfo.wmUid = wmUid;
        }
        return this;
    }

    public UserInfoEditor registerTime(String registerTime){
        if (!StringUtils.isEmpty(registerTime)){
            userInfo.register_time = registerTime;
        }
        return this;
    }

    /**
     * Returns the wrapped object itself; later calls on this editor still change the returned
     * instance, and repeated calls return the same one.
     */
    public UserInfo apply() {
        return userInfo;
    }
}
