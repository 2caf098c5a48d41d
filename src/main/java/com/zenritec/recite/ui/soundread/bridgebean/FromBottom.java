/*
 * Serializable wrapper holding one boolean flag in the params field.
 */
package com.zenritec.recite.ui.soundread.bridgebean;

import java.io.Serializable;

public class FromBottom implements Serializable {
    public boolean params;
}
