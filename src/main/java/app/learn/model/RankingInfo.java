/*
 * Ranking result holding the caller's own RankingItem under key myRanking and the ranked list
 * under key rank, exposed through plain getters and setters.
 */
package app.learn.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RankingInfo implements Serializable {
    @SerializedName("myRanking")
    private RankingItem myRanking;
    @SerializedName("rank")
    private ArrayList<RankingItem> rank;

    public RankingItem getMyRanking() {
        return myRanking;
    }

    public ArrayList<RankingItem> getRank() {
        return rank;
    }

    public void setMyRanking(RankingItem myRanking) {
        this.myRanking = myRanking;
    }

    public void setRank(ArrayList<RankingItem> rank) {
        this.rank = rank;
    }
}
