/*
 * Integer play-mode ids; PlayDataSettings.defaultInterval compares its mode with three of them.
 * Instance fields hold a mode's id, name and interval in seconds.
 */
package playdata;

public final class PlayMode {

    /**
     * 单词
     */
    public static final int MODE_WORD = 1;
    /**
     * 中文解释
     */
    public static final int MODE_CN_EXPLAIN = 2;
    /**
     * 英文解释
     */
    public static final int MODE_EN_EXPLAIN = 3;
    /**
     * 英文例句
     */
    public static final int MODE_EN_SENTENCE = 4;
    /**
     * 中文例句
     */
    public static final int MODE_CN_SENTENCE = 5;
    /**
     * 播放模式id(public static final 中某种集合的id)
     */
    private int modeID;
    /**
     * 播放模式名
     */
    private String modeName;
    /**
     * 间隔时间(单位:秒)
     */
    private int intervalSeconds;
}
