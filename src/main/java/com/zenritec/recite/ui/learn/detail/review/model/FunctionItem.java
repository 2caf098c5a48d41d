/*
 * Mutable holder for one function card. Every field keeps its Java default, 0 or null, until its
 * setter is called, and each getter returns the last value set.
 */
package com.zenritec.recite.ui.learn.detail.review.model;

/**
 * One card of the gym's other functions: icon, name and description.
 */
public class FunctionItem {
    private int imageRes;
    private String name;
    private String des;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
