/*
 * Gson-mapped totals of likes and follows, read from total_like_count and total_follow_count.
 */
package livedata;

import com.google.gson.annotations.SerializedName;

import app.base2.BaseModel;

/**
 * 关注和点赞总数
 */
public class LikeFollowStats extends BaseModel {
    /** 点赞总数 */
    @SerializedName("total_like_count")
    private int totalLikeCount;
    /** 关注总数 */
    @SerializedName("total_follow_count")
    private int totalFollowCount;

    /**
     * Both totals are int fields, so a missing key leaves 0, which cannot be told apart from a
     * real 0.
     */
    public int getTotalFollowCount() {
        return totalFollowCount;
    }

    public int getTotalLikeCount() {
        return totalLikeCount;
    }

    public void setTotalFollowCount(int totalFollowCount) {
        this.totalFollowCount = totalFollowCount;
    }

    public void setTotalLikeCount(int totalLikeCount) {
        this.totalLikeCount = totalLikeCount;
    }
}
