/*
 * Request body for a word thumbs-up: id, uid and word go out under their own names and thumbsUp
 * under the key thumbs_up. Only thumbsUp has a getter.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import app.base2.ApiRequest;

public class WordLikeBean extends ApiRequest {
    private int id;
    private String uid;
    private String word;
    @SerializedName("thumbs_up")
    private int thumbsUp;

    public int getThumbsUp() {
        return this.thumbsUp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setThumbsUp(int thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
