/*
 * Holds the counts shown on one home menu item, and passes the layout value to the HomeItemBean
 * constructor.
 */
package com.zenritec.recite.ui.tabmain.bean;

public class MenuItemMean extends HomeItemBean {
    /**灵感总数*/
    public int totalInspirationCount;
    /**新灵感数*/
    public int newInspirationCount;
    /** 词单数*/
    public int wordListCount;
    /** 配音数*/
    public int dubCount;
    public int paintingCount;

    public MenuItemMean(int layout) {
        super(layout);
    }
}
