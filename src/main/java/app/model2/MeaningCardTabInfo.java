/*
 * Mutable tab descriptor holding a label, a numeric tab type and an icon. It can be built from a
 * MeaningCardTab constant, copying that constant's label and type, or from a raw label and type.
 * The icon is only ever filled in afterwards through setIcon. Equality and hashing use all three
 * fields, so an instance stored in a set or used as a map key must not be changed while it is
 * stored there.
 */
package app.model2;

import java.io.Serializable;
import java.util.Objects;

public class MeaningCardTabInfo implements Serializable {

    private String tabName;
    private int tabType;
    private String icon;

    /**
     * Leaves icon null, and throws NullPointerException if cardTabType is null.
     */
    public MeaningCardTabInfo(MeaningCardTab cardTabType){
        tabName = cardTabType.getName();
        tabType = cardTabType.getTabType();
    }

    public MeaningCardTabInfo(String tabName, int tabType){
        this.tabName = tabName;
        this.tabType = tabType;
    }

    public String getIcon() {
        return icon;
    }

    public String getTabName() {
        return tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof MeaningCardTabInfo))
            return false;
        MeaningCardTabInfo info = (MeaningCardTabInfo) obj;
        // Objects.equals treats two null labels, or two null icons, as equal.
        return tabType == info.tabType &&
                Objects.equals(this.tabName, info.tabName) &&
                Objects.equals(this.icon, info.icon);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tabName, tabType, icon);
    }

    @Override
    public String toString() {
        return "MeaningCardTabInfo{" +
                "tabName='" + tabName + '\'' +
                ", tabType=" + tabType +
                ", icon='" + icon + '\'' +
                '}';
    }

}
