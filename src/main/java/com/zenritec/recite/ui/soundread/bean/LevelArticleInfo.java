/*
 * Serializable record of one level version of an article: ids, title, description, level, an HTML
 * url, word count, publish time and a list of Mp3Info. The class also keeps three static maps from
 * levels 1 to 10 to display labels in three formats, filled once by the static initializer when
 * the class is loaded. Each static getter looks up one map and returns "" for any level it lacks.
 * Static maps belong to the class, so they are never written out when an instance is serialized.
 */
package com.zenritec.recite.ui.soundread.bean;

import app.article.Mp3Info;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelArticleInfo implements Serializable {

    /**
     * exist_cn is an int defaulting to 0; the accessors pass any value through unchanged.
     */
    public int exist_cn;
    /**
     * main_id is a long here but a String in ArticleInfo.
     */
    public long main_id;
    public long level_id;
    public String title;
    public String desc;
    /**
     * This is the key the static getters below expect; only values 1 to 10 map to a label.
     */
    public int level;
    public String level_name;
    public String html_url;
    public int word_count;
    /**
     * publish_time is a long here, unlike the String publish_time in ArticleInfo.
     */
    public long publish_time;

    /**
     * mp3_info is returned and stored by reference, and serializing it needs Mp3Info to be
     * serializable.
     */
    public List<Mp3Info> mp3_info;
    /**
     * All three maps are shared by every instance and caller, and their keys are autoboxed Integer
     * values.
     */
    public static Map<Integer, String> mLevelMap;
    public static Map<Integer, String> mLevelFloatMap;
    public static Map<Integer, String> mLevelListMap;


    public int getExist_cn() {
        return exist_cn;
    }

    public void setExist_cn(int exist_cn) {
        this.exist_cn = exist_cn;
    }

    public long getMain_id() {
        return main_id;
    }

    public void setMain_id(long main_id) {
        this.main_id = main_id;
    }

    public long getLevel_id() {
        return level_id;
    }

    public void setLevel_id(long level_id) {
        this.level_id = level_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getHtml_url() {
        return html_url;
    }

    public void setHtml_url(String html_url) {
        this.html_url = html_url;
    }

    public int getWord_count() {
        return word_count;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public List<Mp3Info> getMp3_info() {
        return mp3_info;
    }

    public void setMp3_info(List<Mp3Info> mp3_info) {
        this.mp3_info = mp3_info;
    }


    static {
        // Shortest labels: in this map pairs of levels share the text after the Ln prefix, for
        // example 2 and 3, or 9 and 10.
        mLevelFloatMap = new HashMap<>();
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

        // Labels with the text in parentheses, e.g. level 4 maps to "L4 (四级)".
        mLevelMap = new HashMap<>();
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

        // Same text as mLevelMap without parentheses, e.g. level 4 maps to "L4 四级".
        mLevelListMap = new HashMap<>();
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
     * The int is boxed for the lookup; level 0 or 11 finds no entry, get returns null, and the
     * method returns "" instead, so callers never see null.
     */
    public static String getDescByLevel(int level) {
        String desc = mLevelMap.get(level);
        if (desc == null) {
            return "";
        }
        return desc;
    }

    /**
     * Uses the short label map; e.g. level 3 gives "L3 高中" and level 12 gives "".
     */
    public static String getFloatDescByLevel(int level) {
        String desc = mLevelFloatMap.get(level);
        if (desc == null) {
            return "";
        }
        return desc;
    }

    /**
     * Uses the map without parentheses; e.g. level 5 gives "L5 考研/六级".
     */
    public static String getLevelListByLevel(int level) {
        String desc = mLevelListMap.get(level);
        if (desc == null) {
            return "";
        }
        return desc;
    }


}
