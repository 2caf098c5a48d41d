/*
 * Serializable float edges bounding a screenshot region.
 */
package com.zenritec.recite.ui.mine.bridgebean;

import java.io.Serializable;

public class ScreenShotParam implements Serializable {
    public float top;
    public float bottom;
    public float left;
    public float right;
}
