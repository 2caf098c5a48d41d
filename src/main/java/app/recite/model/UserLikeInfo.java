/*
 * Carries the user's total like count as a string, read from the user_like_cnt key.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserLikeInfo implements Serializable {

    @SerializedName("user_like_cnt")
    private String userLikeCnt;

    /**
     * Empty constructor. With no setter, userLikeCnt stays null unless it is filled by reflection,
     * as Gson does.
     */
    public UserLikeInfo(){

    }

    /**
     * 获取用户获赞总数
     */
    public String getUserLikeCnt() {
        return userLikeCnt;
    }
}
