/*
 * Serializable event carrying one hide flag, false by default.
 */
package com.zenritec.recite.event;

import java.io.Serializable;

public class HideSwitchBtn implements Serializable {
    public boolean hide;
}
