/*
 * Enumerates the tabs of the meaning card, each pairing a display label with an integer tab code;
 * toString renders them as code-dash-label, for example 5-关联词.
 */
package com.zenritec.recite.ui.video.learn.bean;

import java.io.Serializable;

public enum MeaningCardTabType implements Serializable {

    Example("应用", 1),Collins("柯林斯", 2),Inspiration("助记", 3),
    Association("关联词", 5),WordOrder("词序", 6),RealQuestion("真题", 7),
    SmartRoot("智慧词根", 8),Derivative("派生词", 9);


    private String name;

    private int tabType;

    MeaningCardTabType(String name, int tabType) {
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

    /**
     * Maps the tab code passed in, not this constant's own code, to a fixed lowercase name; codes
     * with no case, such as 4 or 0, break out of the switch and yield an empty string.
     */
    public String getDFPointName(int tabType) {
        switch (tabType) {
            case 1:
                return "application";

            case 2:
                return "collins";

            case 3:
                return "help";

            case 5:
                return "correlation";

            case 6:
                return "order";

            case 7:
                return "oldexam";

            case 8:
                return "derivate";

            case 9:
                return "root";
            default:
                break;
        }
        return "";
    }
}
