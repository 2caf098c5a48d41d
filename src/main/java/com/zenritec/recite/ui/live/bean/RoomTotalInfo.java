/*
 * Response carrying two totals, follows and likes, which Gson reads from total_follow_count and
 * total_like_count.
 */
package com.zenritec.recite.ui.live.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.net.bean.BaseResponse;

public class RoomTotalInfo extends BaseResponse {

    /**
     * total_follow_count : 0
     * total_like_count : 0
     */

    @SerializedName("total_follow_count")
    public int totalFollowCount;
    /**
     * Both totals are int, while RoomInfo and RoomList keep like counts as long.
     */
    @SerializedName("total_like_count")
    public int totalLikeCount;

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
