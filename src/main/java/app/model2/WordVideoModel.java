/*
 * Adds to SuperPlayerModel an id, a local cover resource id, horizontal and vertical cover URLs
 * that start empty rather than null, and LearnInfo entries.
 */
package app.model2;

import com.tencent.liteav.demo.play.SuperPlayerModel;

import java.util.List;

public class WordVideoModel extends SuperPlayerModel {
    public int id;

    public int localCoverResourceId;

    public String cover_horizontal = "";

    public String cover_vertical = "";

    public List<LearnInfo> keyFrameDescInfoList;

    public LearnInfo lastLearnInfo;
}
