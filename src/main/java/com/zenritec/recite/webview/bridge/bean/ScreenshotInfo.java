package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

/**
 * Page request for a screenshot of a region (dp) of the page.
 */
public class ScreenshotInfo implements Serializable {

    public int left;
    public int top;
    public int width;
    public int height;
    public boolean showResultTip;

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isShowResultTip() {
        return showResultTip;
    }
}
