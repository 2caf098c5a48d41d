package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

/**
 * Page request for an A/B test group, with the group to use when none is stored.
 */
public class AbTestInfo implements Serializable {

    public String testId;
    public String defaultGroup;

    public String getTestId() {
        return testId;
    }

    public String getDefaultGroup() {
        return defaultGroup;
    }
}
