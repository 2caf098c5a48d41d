/*
 * Serializable data holder for one word book, with each private field read and written through
 * plain public getters and setters. No setter checks or converts its value, and no field is
 * derived from another, so an instance holds exactly what callers last set.
 */
package app.book;

import java.io.Serializable;

/**
 * 单词本实体，使用public set/get方法
 */
public class Book implements Serializable {
    /**
     * 词本id
     */
    private String id;


    /**
     * 用户收藏词本id
     */
    private String collectBookId;

    public String getCollectBookId() {
        return collectBookId;
    }

    /**
     * Stores the value as given, null included; nothing here ties it to id.
     */
    public void setCollectBookId(String collectBookId) {
        this.collectBookId = collectBookId;
    }

    /**
     * 词本类型
     */
    private int type;
    /**
     * 词本名字
     */
    private String name;

    /**
     * 词本底图
     */
    private String cover;

    /**
     * Marked deprecated, yet the getter and setter further down still read and write it and carry
     * no deprecation mark of their own.
     */
    @Deprecated
    private int lastBrushWordIndex;

    /**
     * 已完成
     */
    private boolean finished;

    /**
     * 一共的单词数
     */
    private int total;

    /**
     * A plain int with no range check here; which values mean which order is left to callers.
     */
    private int sortType;//词本排序规则

    private int totalLearnTime;


    /**
     * A new Book reports false until set, since boolean fields start false.
     */
    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getLastBrushWordIndex() {
        return lastBrushWordIndex;
    }

    public void setLastBrushWordIndex(int lastBrushWordIndex) {
        this.lastBrushWordIndex = lastBrushWordIndex;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Accepts any int, negative included; nothing compares it with an actual word list.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getTotalLearnTime() {
        return totalLearnTime;
    }

    public void setTotalLearnTime(int totalLearnTime) {
        this.totalLearnTime = totalLearnTime;
    }
}
