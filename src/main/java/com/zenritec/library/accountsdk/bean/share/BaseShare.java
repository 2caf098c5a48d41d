/*
 * Base content for the share subclasses: title, description, app name, an extra int defaulting to
 * 2, and a scene chosen from the three constants, defaulting to the session scene. Fields are
 * public and also have plain getters and setters with no checks.
 */
package com.zenritec.library.accountsdk.bean.share;

import java.io.Serializable;

public class BaseShare implements Serializable {
    public static final int WXSceneSession = 0;
    public static final int WXSceneTimeline = 1;
    public static final int WXSceneFavorite = 2;

    public int scene = WXSceneSession;
    public String title;
    public String descritp;

    public String appName;
    public int extInt = 2;

    /**
     * Returns the current time in milliseconds alone for a null type, otherwise the type followed
     * by it, e.g. "img" and 123 give "img123".
     */
    protected String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public String getAppName() {
        return appName;
    }

    public String getDescritp() {
        return descritp;
    }

    public int getExtInt() {
        return extInt;
    }

    public int getScene() {
        return scene;
    }

    public String getTitle() {
        return title;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDescritp(String descritp) {
        this.descritp = descritp;
    }

    public void setExtInt(int extInt) {
        this.extInt = extInt;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
