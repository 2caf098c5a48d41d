/*
 * Response holding the user's ticket, identifiers, profile details and status flags on top of
 * BaseResponse.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

public class UserInfo extends BaseResponse {
    public String ticket; // 用户身份票据

    public String uuid; // 用户uuid
    /**
     * Starts at -1, so it keeps that value unless the response sets it.
     */
    public int match_deviceid = -1;

    public String phone_number; // 电话号码
    public String nick_name; // 用户昵称
    public String avatar; // 用户头像
    /**
     * Starts at 1 rather than 0 when nothing sets it.
     */
    public int nick_edit_status = 1;
    public String sig;//用户SIG

    public int gender;
    public int age; // 年龄
    public String birthday;
    public String career; // 工作
    public String education_background; // 教育背景
    public String english_level; // 英文水平
    public String expected_progresses; // 期望进度
    public String interests_hobbies; // 兴趣/爱好

    public int fromhn;
    public int new_user; // 是否为新用户

}
