/*
 * Response type extending BaseResponse that adds five public fields, each with a plain getter and
 * setter and no logic, so reading a field directly or through its getter gives the same value.
 * Setters store the argument as given with no range check, so switcher can hold values other than
 * 1 and 0, and news_count can be negative.
 */
package com.zenritec.recite.net.bean.message;

import com.zenritec.recite.net.bean.BaseResponse;

/**
 * 主页-功能区域请求数据的返回数据
 */
public class MainFunctionResponse extends BaseResponse {
    /**
     * 配置的图片地址
     */
    public String default_img;
    /**
     * 跳转的H5页面
     */
    public String dump_link;
    /**
     * 未读消息的数量
     */
    public int news_count;
    /**
     * 未读消息的图标地址
     */
    public String news_img;


    /**
     * 1 代表显示，0 代表不显示
     */
    public int switcher;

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
