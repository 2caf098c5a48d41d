package com.zenritec.library.accountsdk.bean.operation;

/**
 * Size of a recommendation card (px) and the scale of the shown image to the card.
 */
public class SvgSizeInfo {
    private int width;
    private int height;
    private float scaleWidth = 1f;
    private float scaleHeight = 1f;

    public SvgSizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getScaleWidth() {
        return scaleWidth;
    }

    public void setScaleWidth(float scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    public float getScaleHeight() {
        return scaleHeight;
    }

    public void setScaleHeight(float scaleHeight) {
        this.scaleHeight = scaleHeight;
    }
}
