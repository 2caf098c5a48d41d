/*
 * One star-level entry; word, level and create_timestamp are all kept as strings.
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;

public class StarLevelWordInfoBean implements Serializable {
    public String create_timestamp;
    public String level;
    public String word;
}
