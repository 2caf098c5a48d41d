/*
 * Represents one level version of an article, with audio entries, a page URL, a word count and
 * remark summaries, and offers static display labels for levels 0 to 10. The three label maps are
 * filled once in the static initializer and are then only read, each through its own static getter
 * that returns an empty string for an unknown level. fakeForRead builds a minimal instance holding
 * just one audio entry.
 */
package app.article;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一篇文章包含多个level级别的课
 */
public class Lesson implements Serializable {
    private String desc;
    private int exist_cn;
    private String html_url;
    private Mp3Info jymp3;
    private int level;
    private long level_id;
    private String level_name;
    private long main_id;
    private List<Mp3Info> mp3_info;
    private long publish_time;
    /**
     * 评论
     */
    private List<RemarkSummary> remarks;
    private String title;
    private int word_count;

    /**
     * Label tables keyed by level 0 to 10; each is static and shared by every Lesson, and nothing
     * after the static block writes to them.
     */
    private static Map<Integer, String> mLevelListMap = new HashMap<>();
    private static Map<Integer, String> mLevelMap = new HashMap<>();
    private static Map<Integer, String> mLevelFloatMap = new HashMap<>();

    static {
        // Shortest labels: several adjacent levels share a grade name, e.g. levels 2 and 3 both
        // read 高中, and levels 7 and 8 both read 托雅.
        mLevelFloatMap.put(0, "L0 小学");
        mLevelFloatMap.put(1, "L1 初中");
        mLevelFloatMap.put(2, "L2 高中");
        mLevelFloatMap.put(3, "L3 高中");
        mLevelFloatMap.put(4, "L4 四级");
        mLevelFloatMap.put(5, "L5 考研");
        mLevelFloatMap.put(6, "L6 考研");
        mLevelFloatMap.put(7, "L7 托雅");
        mLevelFloatMap.put(8, "L8 托雅");
        mLevelFloatMap.put(9, "L9 GRE");
        mLevelFloatMap.put(10, "L10 GRE");

        // Labels with the grade in parentheses, e.g. level 5 maps to "L5 (考研/六级)".
        mLevelMap.put(0, "L0 (小学)");
        mLevelMap.put(1, "L1 (初中)");
        mLevelMap.put(2, "L2 (高中初级)");
        mLevelMap.put(3, "L3 (高中高级)");
        mLevelMap.put(4, "L4 (四级)");
        mLevelMap.put(5, "L5 (考研/六级)");
        mLevelMap.put(6, "L6 (考研/六级)");
        mLevelMap.put(7, "L7 (专四/托雅)");
        mLevelMap.put(8, "L8 (专八/托雅)");
        mLevelMap.put(9, "L9 (GRE/GMAT)");
        mLevelMap.put(10, "L10 (GRE/GMAT)");

        // Same grades as mLevelMap without the parentheses, e.g. level 5 maps to "L5 考研/六级".
        mLevelListMap.put(0, "L0 小学");
        mLevelListMap.put(1, "L1 初中");
        mLevelListMap.put(2, "L2 高中初级");
        mLevelListMap.put(3, "L3 高中高级");
        mLevelListMap.put(4, "L4 四级");
        mLevelListMap.put(5, "L5 考研/六级");
        mLevelListMap.put(6, "L6 考研/六级");
        mLevelListMap.put(7, "L7 专四/托雅");
        mLevelListMap.put(8, "L8 专八/托雅");
        mLevelListMap.put(9, "L9 GRE/GMAT");
        mLevelListMap.put(10, "L10 GRE/GMAT");
    }

    /**
     * Builds a Lesson whose mp3_info is a new one-element list wrapping url and time, with level
     * set to 1; every other field keeps its default, so title, html_url and remarks are null.
     */
    public static Lesson fakeForRead(String url, int time) {
        Lesson lesson = new Lesson();
        List<Mp3Info> list = new ArrayList<>();
        list.add(new Mp3Info(url, time));
        lesson.setMp3_info(list);
        lesson.setLevel(1);
        return lesson;
    }

    /**
     * Looks the level up in mLevelMap and turns a miss into "", so getDescByLevel(11) or any
     * negative level returns an empty string rather than null.
     */
    public static String getDescByLevel(int level) {
        String levelInfo = mLevelMap.get(level);
        return levelInfo == null ? "" : levelInfo;
    }

    /**
     * Same lookup against mLevelFloatMap, e.g. level 9 gives "L9 GRE"; unknown levels give "".
     */
    public static String getFloatDescByLevel(int level) {
        String levelInfo = mLevelFloatMap.get(level);
        return levelInfo == null ? "" : levelInfo;
    }

    public static String getLevelListByLevel(int level) {
        String levelInfo = mLevelListMap.get(level);
        return levelInfo == null ? "" : levelInfo;
    }


    public String getDesc() {
        return desc;
    }

    public int getExist_cn() {
        return exist_cn;
    }

    public String getHtml_url() {
        return html_url;
    }

    public Mp3Info getJymp3() {
        return jymp3;
    }

    public int getLevel() {
        return level;
    }

    public long getLevel_id() {
        return level_id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public long getMain_id() {
        return main_id;
    }

    public List<Mp3Info> getMp3_info() {
        return mp3_info;
    }

    public long getPublish_time() {
        return publish_time;
    }

    /**
     * remarks has this getter but no setter in the class, so the methods here never fill it.
     */
    public List<RemarkSummary> getRemarks() {
        return remarks;
    }

    public String getTitle() {
        return title;
    }

    public int getWord_count() {
        return word_count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExist_cn(int exist_cn) {
        this.exist_cn = exist_cn;
    }

    public void setHtml_url(String html_url) {
        this.html_url = html_url;
    }

    public void setJymp3(Mp3Info jymp3) {
        this.jymp3 = jymp3;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel_id(long level_id) {
        this.level_id = level_id;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setMain_id(long main_id) {
        this.main_id = main_id;
    }

    public void setMp3_info(List<Mp3Info> mp3_info) {
        this.mp3_info = mp3_info;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }
}
