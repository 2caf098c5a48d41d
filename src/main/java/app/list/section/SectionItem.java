/*
 * Wraps any object as either a header or a child row for a sectioned list adapter; getItemType
 * reports -99 for headers and the stored childType for children, while headType is only stored and
 * returned to callers.
 */
package app.list.section;

import java.io.Serializable;

/**
 * 区域列表项
 */
public class SectionItem extends com.chad.library.adapter.base.entity.JSectionEntity implements Serializable {

    private boolean isHeader;
    private Object object;
    /**
     * Stays -1 for a child row until setChildType is called.
     */
    private int childType = -1;
    private int headType;

    public SectionItem(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int getItemType() {
        if (isHeader()) return -99;
        return childType;
    }

    public int getHeadType() {
        return headType;
    }

    public Object getObject() {
        return object;
    }

    public void setChildType(int childType) {
        this.childType = childType;
    }


    public void setHeadType(int headType) {
        this.headType = headType;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
