/*
 * Serializable unit record with a name, content and a selection flag that starts false.
 */
package app.question;

import java.io.Serializable;

/**
 * 单元实体类
 */
public class UnitItem implements Serializable, Cloneable {
    public String unitName;
    public String unitContent;
    /**
     * 是否被选中
     */
    public boolean isSelected = false;

    public UnitItem(String unitName, String unitContent) {
        this.unitName = unitName;
        this.unitContent = unitContent;
    }

    /**
     * Leaves name and content null.
     */
    public UnitItem() {
    }

}
