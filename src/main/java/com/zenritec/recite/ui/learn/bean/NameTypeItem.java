/*
 * Pairs a display name with an int type; number is not set by the constructor and stays null until
 * assigned.
 */
package com.zenritec.recite.ui.learn.bean;

public class NameTypeItem {
    public String name;
    public int type;

    public NameTypeItem(String name, int type) {
        this.name = name;
        this.type = type;
    }
    public String number;
}
