/*
 * Mutable description of a category group: its name, whether it can be expanded, and whether it is
 * a recommended group. The flags default to false and the name to null.
 */
package app.learn3;

public class CategoryGroup {
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    private String groupName;


    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    private boolean expandable;

    // 是否为推荐类
    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    private boolean recommend;


}
