/*
 * Serializable topic record holding a description, an update_time long, a title, a zt_id, a list
 * of ArticleInfo as main_articles and a thumbnail. Getters and setters read and write the public
 * fields directly, so both routes see the same data.
 */
package com.zenritec.recite.ui.soundread.bean;

import java.io.Serializable;
import java.util.List;

public class TopicInfo implements Serializable {

    /**
     * desc : 主题描述
     * update_time : 更新时间
     * title : 标题
     * zt_id : 专题id
     * main_articles: 主要文章的信息
     */

    public String desc;
    /**
     * update_time is a long, while ArticleInfo keeps its dates as Strings.
     */
    public long update_time;
    public String title;
    public String zt_id;
    /**
     * Each ArticleInfo is Serializable, so a topic can be serialized together with its articles as
     * long as the list implementation is serializable too.
     */
    public List<ArticleInfo> main_articles;
    public String thumbnail;


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getZt_id() {
        return zt_id;
    }

    public void setZt_id(String zt_id) {
        this.zt_id = zt_id;
    }

    /**
     * Returns the live list, so changes through it alter this topic.
     */
    public List<ArticleInfo> getMain_articles() {
        return main_articles;
    }

    public void setMain_articles(List<ArticleInfo> main_articles) {
        this.main_articles = main_articles;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
