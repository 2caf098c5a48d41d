/*
 * User learning summary with an avatar, streak length, learned-word count and a picture list, each
 * bound to a serialized key and reached through plain getters and setters.
 */
package app.learn.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserLearnInfo implements Serializable {
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("continuous_days")
    private int continuousDays;
    /**
     * Key learnt_word_cnt fills learntWordCount here; StudyStatistics binds the same key to
     * learnWordCount.
     */
    @SerializedName("learnt_word_cnt")
    private int learntWordCount;
    @SerializedName("pics")
    private List<String> pics;

    public String getAvatar() {
        return avatar;
    }

    public int getContinuousDays() {
        return continuousDays;
    }

    public int getLearntWordCount() {
        return learntWordCount;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContinuousDays(int continuousDays) {
        this.continuousDays = continuousDays;
    }

    public void setLearntWordCount(int learntWordCount) {
        this.learntWordCount = learntWordCount;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
