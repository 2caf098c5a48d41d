/*
 * Holds one A/B test assignment as a serializable bean with an alias, a group name and a test id;
 * AbTestManager fills it by parsing a config's JSON and reads its group name back.
 */
package abtest;

import java.io.Serializable;

public class AbTestGroup implements Serializable {
    private String alias;
    private String groupName;
    private String testId;

    public String getAlias() {
        return alias;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getTestId() {
        return testId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }
}
