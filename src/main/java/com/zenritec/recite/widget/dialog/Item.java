/*
 * Serializable description of one text entry: its label, a colour resource for the text, a
 * dismissIfClicked flag and a dividerStatus value.
 */
package com.zenritec.recite.widget.dialog;

import androidx.annotation.ColorRes;

import java.io.Serializable;

public class Item implements Serializable {
    public String name;
    public int textColorRes;
    public boolean dismissIfClicked = false;
    public int dividerStatus;

    /**
     * A shortcut that sets dismissIfClicked to true and dividerStatus to 0, unlike the field
     * default of false.
     */
    public static Item of(String name, @ColorRes int textColorRes) {
        return create(name, textColorRes, true, 0);
    }

    public static Item create(String name, @ColorRes int textColorRes, boolean dismissIfClicked, int dividerStatus) {
        Item item = new Item();
        item.name = name;
        item.textColorRes = textColorRes;
        item.dismissIfClicked = dismissIfClicked;
        item.dividerStatus = dividerStatus;
        return item;
    }
}
