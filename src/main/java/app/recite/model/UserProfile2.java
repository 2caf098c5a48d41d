/*
 * Profile request body whose thirteen public fields are all nullable and all carry
 * @Exclude(includeIfNotEmpty = 1), so a caller can fill in only the fields it has and leave the
 * rest null.
 */
package app.recite.model;

import app.base2.ApiRequest;
import com.zenritec.recite.net.helper.Exclude;

public final class UserProfile2 extends ApiRequest {
    public UserProfile2() {
    }

    @Exclude(includeIfNotEmpty = 1)
    public String uid;

    @Exclude(includeIfNotEmpty = 1)
    public String avatar;

    @Exclude(includeIfNotEmpty = 1)
    public String nick_name;

    @Exclude(includeIfNotEmpty = 1)
    public String birthday;

    /**
     * The numeric fields are boxed Integer rather than int, so an unset value stays null instead
     * of defaulting to 0.
     */
    @Exclude(includeIfNotEmpty = 1)
    public Integer gender;

    @Exclude(includeIfNotEmpty = 1)
    public Integer age;

    @Exclude(includeIfNotEmpty = 1)
    public Integer identity_code;

    @Exclude(includeIfNotEmpty = 1)
    public String education_background;

    @Exclude(includeIfNotEmpty = 1)
    public String english_level;

    @Exclude(includeIfNotEmpty = 1)
    public String career;

    @Exclude(includeIfNotEmpty = 1)
    public String expected_progresses;

    @Exclude(includeIfNotEmpty = 1)
    public String interests_hobbies;

    @Exclude(includeIfNotEmpty = 1)
    public String user_motto;
}
