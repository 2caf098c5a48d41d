/*
 * Serializable word-frequency range described by long min and max values.
 */
package com.zenritec.recite.ui.soundread.bridgebean;

import java.io.Serializable;

//词频
public class Frequency implements Serializable {
    public long max;
    public long min;
}
