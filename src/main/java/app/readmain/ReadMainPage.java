/*
 * Room entity for the table read_main_page, with one int primary key and three string columns
 * whose getters and setters use list names for the fields ad, topic and article.
 */
package app.readmain;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "read_main_page")
public class ReadMainPage implements Serializable {

    @PrimaryKey
    private int id;

    @ColumnInfo(name = "ad_list")
    private String ad;

    @ColumnInfo(name = "topic_list")
    private String topic;

    @ColumnInfo(name = "article_list")
    private String article;

    public String getAdList() {
        return ad;
    }

    public String getArticleList() {
        return article;
    }

    public int getId() {
        return id;
    }

    public String getTopicList() {
        return topic;
    }

    public void setAdList(String adList) {
        this.ad = adList;
    }

    public void setArticleList(String articleList) {
        this.article = articleList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTopicList(String topicList) {
        this.topic = topicList;
    }
}
