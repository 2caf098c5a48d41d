/*
 * Extends the player's model with the cover images, key-frame tips, last learning record, an id
 * and a local cover resource for one video.
 */
package com.zenritec.recite.ui.video.learn.bean;

import com.tencent.liteav.demo.play.SuperPlayerModel;

import java.util.List;

public class PWPlayerModel extends SuperPlayerModel {
    //学习记录
    public VideoPartTipInfo lastLearnInfo;

    /**
     * Both covers start as empty strings rather than null.
     */
    public String cover_horizontal="";

    public String cover_vertical="";

    public List<VideoPartTipInfo> keyFrameDescInfoList;

    public int id;

    public int localCoverResourceId;
}
