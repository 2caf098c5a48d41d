/*
 * Carries an experiment's test id and its default group as two strings, both null until they are
 * set.
 */
package app.net.model;

import java.io.Serializable;

public class ExperimentInfo implements Serializable {

    private String defaultGroup;
    private String testId;

    public String getDefaultGroup() {
        return defaultGroup;
    }

    public String getTestId() {
        return testId;
    }

    public void setDefaultGroup(String defaultGroup) {
        this.defaultGroup = defaultGroup;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }
}
