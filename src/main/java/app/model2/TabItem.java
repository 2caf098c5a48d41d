/*
 * Describes one tab by name and numeric type, plus an icon and a learning flag set afterwards
 * through setters. Identity rests on the name alone: equals compares only tabName and hashCode
 * uses only tabName, so collections treat two tabs with the same name as duplicates even when
 * their types differ.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TabItem implements Serializable {

    private String tabName;
    /**
     * Only the type has a SerializedName ("tab_type"); the name is read from the key "tabName".
     */
    @SerializedName("tab_type")
    private int tabType;
    private String icon; // 图标.
    private boolean isInLearning; // 单词是否正在学习中.
    /**
     * Leaves icon null and isInLearning false.
     */
    public TabItem(String tabName, int tabType) {
        this.tabName = tabName;
        this.tabType = tabType;
    }

    /**
     * Copies only the name and type from the WordDetailTab; icon and isInLearning keep their
     * defaults.
     */
    public TabItem(WordDetailTab cardTabType) {
        tabName = cardTabType.getName();
        tabType = cardTabType.getTabType();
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

    public boolean isInLearning() {
        return isInLearning;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInLearning(boolean inLearning) {
        isInLearning = inLearning;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TabItem that = (TabItem) o;
        // Type, icon and learning flag are ignored, so "Roots"/1 equals "Roots"/2.
        return tabName.equals(that.tabName);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals compares, and uses 0 for a null name.
        return tabName != null ? tabName.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Leaves out isInLearning.
        return "MeaningCardTabInfo{" +
            "tabName='" + tabName + '\'' +
            ", tabType=" + tabType +
            ", icon='" + icon + '\'' +
            '}';
    }
}
