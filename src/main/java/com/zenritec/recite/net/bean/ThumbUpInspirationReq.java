/*
 * Request naming a word, a uid and an id together with a thumbs-up value.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;
import com.torlalin.netlib.bean.NewBaseRequest;

public class ThumbUpInspirationReq extends NewBaseRequest {
    public String word;
    public String uid;
    public int id;

    public int getThumbsUp() {
        return thumbsUp;
    }

    public void setThumbsUp(int thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    /**
     * Sent and read under the JSON key thumbs_up, while the other fields keep their own names.
     */
    @SerializedName("thumbs_up")
    public int thumbsUp;

    public void setWord(String word) {
        this.word = word;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setId(int id) {
        this.id = id;
    }
}
