/*
 * Plain mutable holder of user profile values with no logic; gender and age are ints, the rest are
 * strings.
 */
package com.zenritec.recite.net.bean;

public final class FormUserInfoRequest {

    public String uid;
    public String nick_name;
    public String avatar;
    public int gender;
    public int age;
    public String birthday;
    public String career;
    public String english_level;//英语基础
    public String education_background;//学历
    public String interests_hobbies;//兴趣
    public String expected_progresses;//进展期待
}
