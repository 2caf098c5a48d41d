/*
 * Room entity that stores the read main page as one row, with its topic, article and ad lists each
 * kept as a single string column.
 */
package com.zenritec.recite.db.read;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "read_main_page")
public class ReadMain {

    @PrimaryKey
    public int id;

    // topic_list
    @ColumnInfo(name = "topic_list")
    public String topic;

    // article_list
    @ColumnInfo(name = "article_list")
    public String article;

    // ad_list
    @ColumnInfo(name = "ad_list")
    public String ad;

    public String getAd() {
        return ad;
    }

    public String getArticle() {
        return article;
    }

    public int getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
