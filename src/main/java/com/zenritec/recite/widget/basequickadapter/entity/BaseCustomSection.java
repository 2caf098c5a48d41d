/*
 * A sectioned list item that stores its header flag and payload in its own public fields and also
 * passes them to SectionItem.
 */
package com.zenritec.recite.widget.basequickadapter.entity;

import app.list.section.SectionItem;

import java.io.Serializable;

public class BaseCustomSection extends SectionItem implements Serializable {
    public boolean isHeader;
    public Object object;

    public int headType;
    public int childType;

    public BaseCustomSection(boolean isHeader, Object object) {
        super(isHeader, object);
        this.isHeader = isHeader;
        this.object = object;
    }

    /**
     * Headers always report -99. Other items report childType, so childType must be set before the
     * list asks for types.
     */
    @Override
    public int getItemType() {
        if (isHeader) {
            return -99;
        }
        return childType;
    }
}
