/*
 * Describes one short mnemonic video and how its viewing is scripted: book, lesson order, word,
 * covers, playback URL and the lists of timeline highlights and timed actions. Gson fills it from
 * JSON through the SerializedName keys, and fromJson and toJson convert it to and from a string.
 * Duration is stored in milliseconds. getActualDuration returns that raw value, while getDuration
 * returns truncated seconds, so callers must pick the getter that matches their unit. The nested
 * LearnInfo and VideoAction entries apply the same millisecond-to-second conversion to their own
 * times.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.base2.BaseModel;
import com.torlalin.enviornment.utils.GsonUtils;

/**
 * 图片助记接口数据（短视频）
 */
public class TheatreVideoMnemonicInfo extends BaseModel {

  /**
   * One shared instance with all default values; because the class has setters, a change made to
   * it is seen by every holder.
   */
  public static final TheatreVideoMnemonicInfo EMPTY_OBJECT = new TheatreVideoMnemonicInfo();

  /**
   * Has no SerializedName, so it is read from the key "id", as are order, tag, actions and
   * duration.
   */
  private int id;
  /**
   * 视频发布时间
   */
  @SerializedName("publish_time")
  private String publishTime;
  /**
   * 所属书籍id
   */
  @SerializedName("book_id")
  private int bookId;
  /**
   * 所属书籍名称
   */
  @SerializedName("book_name")
  private String bookName;
  /**
   * 视频内容所属的单词
   */
  @SerializedName("word")
  private String word;
  /**
   * 单词词性 释义 例句等。
   */
  private WordExplanation video_word_summary;
  /**
   * 所属书籍第几课
   */
  private int order;
  /**
   * Read from "order_frequency" and returned as is; no meaning is applied to it here.
   */
  @SerializedName("order_frequency")
  private int orderFrequency;
  /**
   * 视频在当前部分的内容
   */
  @SerializedName("part_timeline")
  private List<LearnInfo> partTimeline;
  /**
   * 当前视频内容讲解的单词
   */
  @SerializedName("video_word")
  private String videoWord;
  /**
   * Free text passed through unchanged.
   */
  private String tag;
  /**
   * 视频短剧的json配置
   */
  private List<VideoAction> actions;


  /**
   * 视频水平封面图
   */
  @SerializedName("cover_horizontal")
  private String coverHorizontal;
  /**
   * 视频垂直封面图
   */
  @SerializedName("cover_vertical")
  private String coverVertical;
  /**
   * 视频短剧链接
   */
  @SerializedName("url")
  private String url;
  /**
   * 视频类型
   */
  @SerializedName("video_type")
  private int videoType;
  /**
   * 视频的时长，单位（毫秒）
   */
  private long duration;
  /**
   * 是否已经学完
   */
  @SerializedName("is_finish")
  private boolean isFinish;

  /**
   * 是否为最后一个视频
   */
  private boolean lastVideo = false;

  /**
   * The timed actions played over the video, each giving its trigger time in seconds through
   * VideoAction.getActionTime.
   */
  public List<VideoAction> getActions() {
    return actions;
  }

  /**
   * 视频真实的时长，单位是 毫秒
   */
  public long getActualDuration() {
    // Unconverted milliseconds, for example 90500.
    return duration;
  }

  public int getBookId() {
    return bookId;
  }

  public String getBookName() {
    return bookName;
  }

  public String getCoverHorizontal() {
    return coverHorizontal;
  }

  public String getCoverVertical() {
    return coverVertical;
  }

  /**
   * 视频的时长，单位是 s
   */
  public long getDuration() {
    // Integer division truncates, so 90500 ms gives 90 and anything under 1000 ms gives 0.
    return duration / 1000;
  }

  public int getId() {
    return id;
  }

  public int getOrder() {
    return order;
  }

  public int getOrderFrequency() {
    return orderFrequency;
  }

  /**
   * Highlight points whose getTime also returns seconds.
   */
  public List<LearnInfo> getPartTimeline() {
    return partTimeline;
  }

  public String getPublishTime() {
    return publishTime;
  }

  public String getTag() {
    return tag;
  }

  public String getUrl() {
    return url;
  }

  public int getVideoType() {
    return videoType;
  }

  public String getVideoWord() {
    return videoWord;
  }

  /**
   * Word details read from the key "video_word_summary", which is also the field name.
   */
  public WordExplanation getVideo_word_summary() {
    return video_word_summary;
  }

  public String getWord() {
    return word;
  }

  public boolean isFinish() {
    return isFinish;
  }

  public boolean isLastVideo() {
    return lastVideo;
  }

  public void setActions(List<VideoAction> actions) {
    this.actions = actions;
  }

  public void setBookId(int bookId) {
    this.bookId = bookId;
  }

  public void setBookName(String bookName) {
    this.bookName = bookName;
  }

  public void setCoverHorizontal(String coverHorizontal) {
    this.coverHorizontal = coverHorizontal;
  }

  public void setCoverVertical(String coverVertical) {
    this.coverVertical = coverVertical;
  }

  /**
   * Takes milliseconds, the unit that getActualDuration returns.
   */
  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setFinish(boolean finish) {
    isFinish = finish;
  }

  public void setId(int id) {
    this.id = id;
  }

  /**
   * lastVideo has no SerializedName, so JSON uses the key "lastVideo" and it stays false when that
   * key is absent.
   */
  public void setLastVideo(boolean lastVideo) {
    this.lastVideo = lastVideo;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public void setOrderFrequency(int orderFrequency) {
    this.orderFrequency = orderFrequency;
  }

  public void setPartTimeline(List<LearnInfo> partTimeline) {
    this.partTimeline = partTimeline;
  }

  public void setPublishTime(String publishTime) {
    this.publishTime = publishTime;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setVideoType(int videoType) {
    this.videoType = videoType;
  }

  public void setVideoWord(String videoWord) {
    this.videoWord = videoWord;
  }

  public void setVideo_word_summary(
      WordExplanation video_word_summary) {
    this.video_word_summary = video_word_summary;
  }

  public void setWord(String word) {
    this.word = word;
  }

  /**
   * Delegates parsing of the string to GsonUtils.fromJson with this class as the target type.
   */
  public static TheatreVideoMnemonicInfo fromJson(String nextSpData) {
    return GsonUtils.fromJson(nextSpData, TheatreVideoMnemonicInfo.class);
  }

  public String toJson(){
    // Counterpart of fromJson, written through GsonUtils.toJsonSafe.
    return GsonUtils.toJsonSafe(this);
  }
}
