package com.zenritec.recite.ui.learn.bean;

import java.io.Serializable;

/**
 * A tab of the book detail page: its title and the word state it lists
 * (0 all, 1 not learned, 2 reviewing, 3 mastered, 4 marked familiar).
 */
public class TabInfo implements Serializable {

    public String name;

    public int type;

    public TabInfo(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
