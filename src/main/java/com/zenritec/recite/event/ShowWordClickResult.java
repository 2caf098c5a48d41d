/*
 * Serializable event carrying a word and its float bounds: left, top, width and height.
 */
package com.zenritec.recite.event;

import java.io.Serializable;

public class ShowWordClickResult implements Serializable {
    public float width;
    public float height;
    public float left;
    public float top;
    public String word;
}
