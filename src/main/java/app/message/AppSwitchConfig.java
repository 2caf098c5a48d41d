/*
 * Gson model for a server switch configuration: an int switcher, an image and count for news, a
 * default image and a link. The fields have no SerializedName, so their snake_case names must
 * match the JSON keys exactly, and renaming a field changes which key Gson reads.
 */
package app.message;

import app.base2.BaseModel;

public class AppSwitchConfig extends BaseModel {

    private int  switcher;
    private String  news_img;
    private int  news_count;
    private String  default_img;
    private String dump_link;



    public String getDefault_img() {
        return default_img;
    }

    public String getDump_link() {
        return dump_link;
    }

    public int getNews_count() {
        return news_count;
    }

    public String getNews_img() {
        return news_img;
    }

    public int getSwitcher() {
        return switcher;
    }

    public void setDefault_img(String default_img) {
        this.default_img = default_img;
    }

    public void setDump_link(String dump_link) {
        this.dump_link = dump_link;
    }

    public void setNews_count(int news_count) {
        this.news_count = news_count;
    }

    public void setNews_img(String news_img) {
        this.news_img = news_img;
    }

    public void setSwitcher(int switcher) {
        this.switcher = switcher;
    }
}
