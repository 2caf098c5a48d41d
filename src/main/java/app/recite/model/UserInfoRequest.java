/*
 * Request made of optional user-profile fields. Each field is marked @Exclude(includeIfNotEmpty =
 * 2), so a new field meant to be handled the same way needs that annotation.
 */
package app.recite.model;

import com.zenritec.recite.net.helper.Exclude;

import java.util.Map;

public class UserInfoRequest extends BaseRequest2 {

    @Exclude(includeIfNotEmpty = 2)
    public String avatar;

    @Exclude(includeIfNotEmpty = 2)
    public String nick_name;

    @Exclude(includeIfNotEmpty = 2)
    public String sig;

    @Exclude(includeIfNotEmpty = 2)
    public Integer gender;

    @Exclude(includeIfNotEmpty = 2)
    public String english_level;

    @Exclude(includeIfNotEmpty = 2)
    public String career;

    @Exclude(includeIfNotEmpty = 2)
    public String education_background;

    @Exclude(includeIfNotEmpty = 2)
    public String interests_hobbies;

    @Exclude(includeIfNotEmpty = 2)
    public String phone_number;

    @Exclude(includeIfNotEmpty = 2)
    public String birthday;

    @Exclude(includeIfNotEmpty = 2)
    public String expected_progresses;

    @Exclude(includeIfNotEmpty = 2)
    public String ticket;

    @Exclude(includeIfNotEmpty = 2)
    public String uid;

    /**
     * Returns build() of the given request, not of this instance, so the receiver's own fields
     * play no part. A null argument throws NullPointerException.
     */
    public Map<String, Object> newInstance(UserInfoRequest request) {
        return request.build();
    }
}
