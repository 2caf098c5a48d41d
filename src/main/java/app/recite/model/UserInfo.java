/*
 * Holds the user's profile and session values as public mutable fields on top of BaseModel, with a
 * LoginPlatform enum that maps integer codes to login kinds. copy builds a new UserInfo field by
 * field, and UserInfoEditor changes an existing one through chained setters. In a copy,
 * userRightInfo is the same object as in the original, while the remaining fields are either
 * primitives or immutable strings.
 */
package app.recite.model;

import app.base2.BaseModel;

/**
 * 用户基本数据
 */
public class UserInfo extends BaseModel {

    private static final long serialVersionUID = 1L;

    /**
     * The codes follow no declaration order and skip 1 to 3; fromValue is the lookup from a stored
     * int back to a constant.
     */
    public enum LoginPlatform {
        NoInfo(13),
        Visitor(12),
        Xiaomi(11),//xiaomi
        Unknown(0),
        WXSP(4),//微信小程序
        TxGZH(5),//腾讯公众号
        Wechat(6),//微信app
        QQ(7),//QQ
        Apple(8),//苹果
        MobileQuick(9),
        WEIBO(10);

        public int getValue() {
            return value;
        }

        public int value;

        LoginPlatform(int value) {
            this.value = value;
        }

        /**
         * Linear scan over values(); any code with no constant, such as 2, returns Unknown, the
         * same result as code 0, so callers cannot tell the two cases apart.
         */
        public static LoginPlatform fromValue(int value) {
            for (LoginPlatform loginType : LoginPlatform.values()) {
                if (loginType.getValue() == value) {
                    return loginType;
                }
            }
            return Unknown;
        }
    }

    public String uuid;
    //身份认证sig
    public String sig;
    //身份验证票据
    public String ticket;
    public String phone_number;

    // 头像URL
    public String avatar;
    // 性别
    public int gender;
    // 昵称
    public String nick_name;
    // 英语等级
    public String english_level;
    // 兴趣爱好
    public String interests_hobbies;
    //生日
    public String birthday;
    // 学历
    public String education_background;
    // 工作
    public String career;
    // 想要达成的进度
    public String expected_progresses;

    // 新用户
    public int new_user;
    public int age;
    //uid
    public String uid;
    //个性签名
    public String user_motto;
    public String wmUid;
    //是否是首次匹配 deviceid 标志
    public int match_deviceid = -1;

    // 昵称修改状态
    public int nick_edit_status = 1;

    /**
     * An explicit zero, the same as the int default; match_deviceid and nick_edit_status above
     * start at -1 and 1 instead, and every new UserInfo, including the one UserInfoEditor creates
     * for a null argument, carries these defaults.
     */
    public int identity_code = 0;

    //用户购买生效的权益
    public UserRightInfo userRightInfo;
    public int platformType;

    /**
     * 注册时间
     */
    public String register_time;

    /**
     * 学习天数
     */
    public int total_active_days;

    /**
     * Sets every field declared in this class, including fromhn, which is declared below this
     * method; a field added later must be added here too, or the copy keeps its default. Values
     * held by BaseModel are not copied here.
     */
    public UserInfo copy() {
        UserInfo userInfo = new UserInfo();
        userInfo.uuid = this.uuid;
        userInfo.sig = this.sig;
        userInfo.ticket = this.ticket;
        userInfo.phone_number = this.phone_number;
        userInfo.avatar = this.avatar;
        userInfo.gender = this.gender;
        userInfo.nick_name = this.nick_name;
        userInfo.english_level = this.english_level;
        userInfo.interests_hobbies = this.interests_hobbies;
        userInfo.birthday = this.birthday;
        userInfo.education_background = this.education_background;
        userInfo.career = this.career;
        userInfo.expected_progresses = this.expected_progresses;
        userInfo.new_user = this.new_user;
        userInfo.age = this.age;
        userInfo.fromhn = this.fromhn;
        userInfo.match_deviceid = this.match_deviceid;
        userInfo.nick_edit_status = this.nick_edit_status;
        userInfo.identity_code = this.identity_code;
        userInfo.uid = this.uid;
        userInfo.user_motto = this.user_motto;
        userInfo.wmUid = this.wmUid;
        userInfo.platformType = this.platformType;
        userInfo.total_active_days = this.total_active_days;
        userInfo.register_time = this.register_time;
        // Assigned by reference: the copy and the original share one UserRightInfo, so changes
        // made through either are seen by both.
        userInfo.userRightInfo = this.userRightInfo;
        return userInfo;
    }

    public int fromhn;

    @Override
    public String toString() {
        // Lists every declared field; userRightInfo prints through its own toString, or as null
        // when unset.
        final StringBuilder sb = new StringBuilder();
        sb.append("UserInfo{");
        sb.append("uuid='").append(uuid).append('\'');
        sb.append(", sig='").append(sig).append('\'');
        sb.append(", ticket='").append(ticket).append('\'');
        sb.append(", phone_number='").append(phone_number).append('\'');
        sb.append(", avatar='").append(avatar).append('\'');
        sb.append(", gender=").append(gender);
        sb.append(", nick_name='").append(nick_name).append('\'');
        sb.append(", english_level='").append(english_level).append('\'');
        sb.append(", interests_hobbies='").append(interests_hobbies).append('\'');
        sb.append(", birthday='").append(birthday).append('\'');
        sb.append(", education_background='").append(education_background).append('\'');
        sb.append(", career='").append(career).append('\'');
        sb.append(", expected_progresses='").append(expected_progresses).append('\'');
        sb.append(", new_user=").append(new_user);
        sb.append(", age=").append(age);
        sb.append(", fromhn=").append(fromhn);
        sb.append(", match_deviceid=").append(match_deviceid);
        sb.append(", nick_edit_status=").append(nick_edit_status);
        sb.append(", identity_code=").append(identity_code);
        sb.append(", uid='").append(uid).append('\'');
        sb.append(", user_motto='").append(user_motto).append('\'');
        sb.append(", wmUid='").append(wmUid).append('\'');
        sb.append(", userRightInfo=").append(userRightInfo);
        sb.append(", platformType=").append(platformType);
        sb.append(", total_active_days=").append(total_active_days);
        sb.append(", register_time='").append(register_time).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
