/*
 * Serializable bean for one painting. It holds an id and order, bilingual names and descriptions,
 * the image url and size, author data, a colour string, a fragment list and two timestamps. Apart
 * from isCollecting, every field has a snake_case name and a plain getter and setter that do no
 * checks.
 */
package com.zenritec.recite.ui.jigsaw.bean;

import com.google.gson.annotations.JsonAdapter;
import com.zenritec.recite.utils.json.LongTypeAdapter;

import java.io.Serializable;
import java.util.List;

public class PaintingEntity implements Serializable {
    public String author_avatar;
    public String author_name;
    public String color_value;
    /**
     * Placed after public, the annotation still applies to the field. create_time, like
     * update_time below, is converted by LongTypeAdapter instead of Gson's default long handling.
     */
    public @JsonAdapter(LongTypeAdapter.class)
    long create_time;
    /**
     * Entries are Integer objects, so they can be null, and the list is null until set. The setter
     * stores the given instance, so the caller and this bean share it.
     */
    public List<Integer> fragment_rand_set;
    /**
     * width and height are plain ints that stay 0 until set. Nothing here checks that they are
     * positive.
     */
    public int height;
    /**
     * Starts false on every new instance. Unlike the other fields it has a camel-case name and no
     * counterpart among the snake_case data.
     */
    public boolean isCollecting = false;
    public int orders;
    public String pic_desc_cn;
    public String pic_desc_en;
    public int pic_id;
    public String pic_name_cn;
    public String pic_name_en;
    public String pic_url;
    public int show_status;
    public @JsonAdapter(LongTypeAdapter.class)
    long update_time;
    public int width;

    public String getAuthor_avatar() {
        return this.author_avatar;
    }

    public String getAuthor_name() {
        return this.author_name;
    }

    public String getColor_value() {
        return this.color_value;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public List<Integer> getFragment_rand_set() {
        return this.fragment_rand_set;
    }

    public int getHeight() {
        return this.height;
    }

    public int getOrders() {
        return this.orders;
    }

    public String getPic_desc_cn() {
        return this.pic_desc_cn;
    }

    public String getPic_desc_en() {
        return this.pic_desc_en;
    }

    public int getPic_id() {
        return this.pic_id;
    }

    public String getPic_name_cn() {
        return this.pic_name_cn;
    }

    public String getPic_name_en() {
        return this.pic_name_en;
    }

    public String getPic_url() {
        return this.pic_url;
    }

    public int getShow_status() {
        return this.show_status;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Together with setCollecting, this forms the boolean property pair
     * isCollecting()/setCollecting(boolean) over the isCollecting field.
     */
    public boolean isCollecting() {
        return this.isCollecting;
    }

    public void setAuthor_avatar(String author_avatar) {
        this.author_avatar = author_avatar;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setCollecting(boolean collecting) {
        this.isCollecting = collecting;
    }

    public void setColor_value(String color_value) {
        this.color_value = color_value;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFragment_rand_set(List<Integer> fragment_rand_set) {
        this.fragment_rand_set = fragment_rand_set;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setPic_desc_cn(String pic_desc_cn) {
        this.pic_desc_cn = pic_desc_cn;
    }

    public void setPic_desc_en(String pic_desc_en) {
        this.pic_desc_en = pic_desc_en;
    }

    public void setPic_id(int pic_id) {
        this.pic_id = pic_id;
    }

    public void setPic_name_cn(String pic_name_cn) {
        this.pic_name_cn = pic_name_cn;
    }

    public void setPic_name_en(String pic_name_en) {
        this.pic_name_en = pic_name_en;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
