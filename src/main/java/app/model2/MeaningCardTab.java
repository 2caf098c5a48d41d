/*
 * Fixed set of card tabs, each with a display label and a numeric tab type running from 10 to 70
 * in steps of ten; MeaningCardTabInfo copies both values.
 */
package app.model2;

import java.io.Serializable;

public enum MeaningCardTab implements Serializable {
    Phrase("词组",10),
    WordRoot("词根",20),
    Derivative("派生词",30),
    Inspiration("助记",40),
    Collins("柯林斯",50),
    VIP("VIP",60),
    WORD_ORDER("词序",70);
    private String name;
    private int tabType;

    MeaningCardTab(String name,int tabType) {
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
        // Joins type and label with a hyphen, so Phrase prints as 10, a hyphen, then its label.
        return tabType + "-"+ name ;
    }
}
