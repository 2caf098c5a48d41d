/*
 * Response holding word_list, the star-level entries as StarLevelWordInfoBean objects.
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class StarLevelResponse implements Serializable {
    public ArrayList<StarLevelWordInfoBean> word_list;
}
