/*
 * Request holding optional profile fields, each marked with the same @Exclude setting,
 * includeIfNotEmpty = 2.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.helper.Exclude;

import java.util.Map;

public class UserInfoRequest extends BaseRequest {

    @Exclude(includeIfNotEmpty = 2)
    public String uid; // 用户id

    @Exclude(includeIfNotEmpty = 2)
    public String phone_number; // 电话号码


    @Exclude(includeIfNotEmpty = 2)
    public String nick_name; // 用户昵称
    
    @Exclude(includeIfNotEmpty = 2)
    public String avatar; // 用户头像

    /**
     * Boxed Integer, so gender can be left null like the string fields instead of defaulting to 0.
     */
    @Exclude(includeIfNotEmpty = 2)
    public Integer gender;

    @Exclude(includeIfNotEmpty = 2)
    public String birthday;

    @Exclude(includeIfNotEmpty = 2)
    public String interests_hobbies; // 兴趣/爱好

    @Exclude(includeIfNotEmpty = 2)
    public String career; // 工作

    @Exclude(includeIfNotEmpty = 2)
    public String education_background; // 教育背景

    @Exclude(includeIfNotEmpty = 2)
    public String english_level; // 英文水平

    @Exclude(includeIfNotEmpty = 2)
    public String expected_progresses; // 期望进度

    @Exclude(includeIfNotEmpty = 2)
    public String ticket;

    @Exclude(includeIfNotEmpty = 2)
    public String sig;

    /**
     * Uses only its argument and not this instance, returning the map that the argument's build()
     * produces.
     */
    public Map<String, Object> newInstance(UserInfoRequest request) {
        Map<String, Object> mapParams = request.build();
        return mapParams;
    }
}
