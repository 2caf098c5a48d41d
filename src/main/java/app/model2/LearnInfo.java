/*
 * One highlighted point on a short video's timeline: the video id, cover image address, time and
 * hint text. The time is stored in milliseconds and read back in whole seconds.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 图片助记接口数据（短视频）的学习信息实体类
 */
public class LearnInfo implements Serializable {

  /**
   * 视频id
   */
  private int videoId;
  /**
   * 重点图片的cdn地址
   */
  @SerializedName("part_cover")
  private String partCover;
  /**
   * 重点在视频中的时间
   */
  private long time;
  /**
   * 助记提示语
   */
  private String tips;

  public String getPartCover() {
    return partCover;
  }

  /**
   * 视频时间，单位是s
   */
  public long getTime() {
    // Truncating integer division, for example 65432 ms gives 65 seconds; setTime takes
    // milliseconds.
    return time / 1000;
  }

  public String getTips() {
    return tips;
  }

  public int getVideoId() {
    return videoId;
  }

  public void setPartCover(String partCover) {
    this.partCover = partCover;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public void setTips(String content) {
    this.tips = content;
  }

  public void setVideoId(int videoId) {
    this.videoId = videoId;
  }
}
