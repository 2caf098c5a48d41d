/*
 * Enumerates the tabs of the simple word card, each with a display label and a tab code stepping
 * by ten from 10 to 60; toString renders them as code-dash-label.
 */
package com.zenritec.recite.ui.video.learn.bean;

import java.io.Serializable;

public enum SimpleCardTabType implements Serializable {

    Phrase("词组", 10),WordRoot("词根", 20),Derivative("派生词",30),
    Inspiration("助记",40),Collins("柯林斯",50),VIP("VIP", 60);
    private String name;

    private int tabType;

    SimpleCardTabType(String name, int tabType) {
        this.name = name;
        this.tabType = tabType;
    }

    public String getName() {
        return name;
    }

    public int getTabType() {
        return tabType;
    }

    @Override
    public String toString() {
        return tabType + "-" + name;
    }
}
