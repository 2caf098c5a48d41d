/*
 * One ranking entry with a position, amount text, avatar and nickname bound to serialized keys,
 * plus a border color for the avatar.
 */
package app.learn.model;

import androidx.annotation.ColorInt;

import com.google.gson.annotations.SerializedName;

public class RankingItem {
    @SerializedName("ranking")
    private int ranking;
    /**
     * Kept as a string and passed through as given; nothing here parses it as a number.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("user_nickname")
    private String userNickname;

    @ColorInt
    private int headerBorderColor;

    public String getAmount() {
        return amount;
    }

    public int getHeaderBorderColor() {
        return headerBorderColor;
    }

    public int getRanking() {
        return ranking;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setHeaderBorderColor(int headerBorderColor) {
        this.headerBorderColor = headerBorderColor;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
