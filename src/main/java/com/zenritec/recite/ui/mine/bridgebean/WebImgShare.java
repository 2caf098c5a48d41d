/*
 * Serializable wrapper carrying the screenshot region for sharing a web image.
 */
package com.zenritec.recite.ui.mine.bridgebean;

import java.io.Serializable;

public class WebImgShare implements Serializable {
    public ScreenShotParam params;
}
