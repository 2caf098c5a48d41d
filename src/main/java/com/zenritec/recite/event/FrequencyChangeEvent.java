/*
 * Serializable event carrying an integer min and max, with no check on their order.
 */
package com.zenritec.recite.event;

import java.io.Serializable;

public class FrequencyChangeEvent implements Serializable {
    public int min;
    public int max;
}
