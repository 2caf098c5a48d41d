/*
 * Plain holder for one web group's display data: its name plus the expandable and recommend flags.
 * Both flags are false and the name is null until set.
 */
package com.zenritec.recite.ui.helper.bean;

public class HelperWebGroupInfo {
    public boolean expandable;
    public String groupName;
    public boolean recommend;

    public String getGroupName() {
        return this.groupName;
    }

    public boolean isExpandable() {
        return this.expandable;
    }

    public boolean isRecommend() {
        return this.recommend;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
