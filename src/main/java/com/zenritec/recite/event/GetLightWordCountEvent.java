/*
 * Serializable event carrying a single count, zero by default.
 */
package com.zenritec.recite.event;

import java.io.Serializable;

public class GetLightWordCountEvent implements Serializable {
    public int count;
}
