/*
 * Serializable record of one article, built from public fields that plain getters and setters read
 * and write directly, so both routes see the same values. It links to per-level versions through
 * default_article and level_articles, which hold LevelArticleInfo objects. Java serialization only
 * succeeds when every stored object, including the concrete List implementations, is itself
 * serializable. Unset fields stay null, with 0 for read_time and read_finished.
 */
package com.zenritec.recite.ui.soundread.bean;

import java.io.Serializable;
import java.util.List;

public class ArticleInfo implements Serializable {

    public String html;
    /**
     * main_id is a String here but a long in LevelArticleInfo, so matching an article to its
     * levels needs a conversion.
     */
    public String main_id;
    public long read_time;
    public String thumb_img;
    /**
     * tags is kept by reference, so whoever built the list still shares it with this object.
     */
    public List<String> tags;
    public String source;
    public String title;
    public String type;
    public String history_id;
    /**
     * read_finished is an int rather than a boolean; the accessors store and return whatever value
     * they are given.
     */
    public int read_finished;
    public String label;
    public String author;
    public String auto_pub_date;
    public String default_idx;
    public String default_level_name;
    /**
     * Nothing here keeps default_article, default_idx or default_level_name consistent with each
     * other or with an entry of level_articles.
     */
    public LevelArticleInfo default_article;
    public List<LevelArticleInfo> level_articles;
    /**
     * publish_time is a String here, while LevelArticleInfo stores its own publish_time as a long.
     */
    public String publish_time;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getMain_id() {
        return main_id;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }

    public long getRead_time() {
        return read_time;
    }

    public void setRead_time(long read_time) {
        this.read_time = read_time;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this article.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHistory_id() {
        return history_id;
    }

    public void setHistory_id(String history_id) {
        this.history_id = history_id;
    }

    public int getRead_finished() {
        return read_finished;
    }

    public void setRead_finished(int read_finished) {
        this.read_finished = read_finished;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuto_pub_date() {
        return auto_pub_date;
    }

    public void setAuto_pub_date(String auto_pub_date) {
        this.auto_pub_date = auto_pub_date;
    }

    public String getDefault_idx() {
        return default_idx;
    }

    public void setDefault_idx(String default_idx) {
        this.default_idx = default_idx;
    }

    public String getDefault_level_name() {
        return default_level_name;
    }

    public void setDefault_level_name(String default_level_name) {
        this.default_level_name = default_level_name;
    }

    public LevelArticleInfo getDefault_article() {
        return default_article;
    }

    public void setDefault_article(LevelArticleInfo default_article) {
        this.default_article = default_article;
    }

    /**
     * Like getTags, this hands out the live list rather than a copy.
     */
    public List<LevelArticleInfo> getLevel_articles() {
        return level_articles;
    }

    public void setLevel_articles(List<LevelArticleInfo> level_articles) {
        this.level_articles = level_articles;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
