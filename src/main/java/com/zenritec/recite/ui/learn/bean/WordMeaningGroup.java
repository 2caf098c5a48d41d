/*
 * Groups WordDetail entries under one meanCnGroup string and adds clicked and expand flags that a
 * list can toggle per group. Both flags start false. The WordDetail list is public and also
 * exposed through a getter and setter, and every path shares the same reference.
 */
package com.zenritec.recite.ui.learn.bean;

import java.io.Serializable;
import java.util.List;

public class WordMeaningGroup implements Serializable {
    private String meanCnGroup;
    public  List<WordDetail> wordAffixInfoList;
    /**
     * Kept per group, so toggling one group's clicked or expand flag leaves the other groups
     * untouched.
     */
    private boolean clicked;
    private boolean expand;

    public String getMeanCnGroup() {
        return meanCnGroup;
    }

    public List<WordDetail> getWordAffixInfoList() {
        return wordAffixInfoList;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setMeanCnGroup(String meanCnGroup) {
        this.meanCnGroup = meanCnGroup;
    }

    public void setWordAffixInfoList(List<WordDetail> wordAffixInfoList) {
        this.wordAffixInfoList = wordAffixInfoList;
    }
}
