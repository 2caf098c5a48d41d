/*
 * Describes a titled group of articles with a description, a thumbnail and an update time, and
 * holds the member Article objects in main_articles as plain serializable data.
 */
package app.article;

import java.io.Serializable;
import java.util.List;

public class ArticleCollection implements Serializable {
    private String desc;
    private List<Article> main_articles;
    private String thumbnail;
    private String title;
    /**
     * Set independently of main_articles; nothing here keeps it equal to that list's size.
     */
    private int total_count;
    private long update_time;
    private String zt_id;

    public String getDesc() {
        return desc;
    }

    public List<Article> getMain_articles() {
        return main_articles;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_count() {
        return total_count;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getZt_id() {
        return zt_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getMain_articles.
     */
    public void setMain_articles(List<Article> main_articles) {
        this.main_articles = main_articles;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setZt_id(String zt_id) {
        this.zt_id = zt_id;
    }
}
