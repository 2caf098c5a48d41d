package com.zenritec.recite.ui.learn.wordmnemonic.model;

import app.recite.model.InspirationItem;

import java.io.Serializable;

/**
 * A list item type with no SerializedName annotations, so order and count map by field name.
 */
public class InspirationRoomHeader implements Serializable, InspirationItem {
    public int order;
    public int count;
}
